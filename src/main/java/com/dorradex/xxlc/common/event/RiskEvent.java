/*
 * Pairs a survey type string with an int score; both are stored exactly as passed.
 */
package com.dorradex.xxlc.common.event;

public class RiskEvent {
    public String surveyType;//风险类型
    public int score;//分数

    public RiskEvent(String surveyType, int score) {
        this.surveyType = surveyType;
        this.score = score;
    }
}
