/*
 * Holds one public Project reference, stored as given, so it may be null.
 */
package com.dorradex.xxlc.common.event;

import com.dorradex.xxlc.bean.Project;

/**
 * 项目推荐触发的事件
 */
public class RecommandEvent {
    public Project project;

    public RecommandEvent(Project project) {
        this.project = project;
    }
}
