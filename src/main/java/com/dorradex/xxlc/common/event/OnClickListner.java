package com.dorradex.xxlc.common.event;

import android.view.View;

/**
 * The JumpManger dialogs act only when pos is 1.
 */
public interface OnClickListner {
    /**
     * 点击某个按钮
     *
     * @param pos
     *            按钮的位置
     */
    void onClick(int pos, View view);
}
