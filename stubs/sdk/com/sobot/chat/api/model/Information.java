// Stand-in for Information of the sobot chat SDK (com.sobot.chat), which no registry serves: the
// settings of a chat session. It keeps the app key, user id, phone numbers and consulting content;
// the routing and voice options are accepted and ignored.
package com.sobot.chat.api.model;

public class Information {
    private String appkey;
    private String uid;
    private String tel;
    private String phone;
    private ConsultingContent consultingContent;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ConsultingContent getConsultingContent() {
        return consultingContent;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }

    public void setTranReceptionistFlag(int flag) {
    }

    public void setReceptionistId(String receptionistId) {
    }

    public void setSkillSetId(String skillSetId) {
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
    }

    public void setUseRobotVoice(boolean useRobotVoice) {
    }

    public void setArtificialIntelligenceNum(int num) {
    }

    public void setUseVoice(boolean useVoice) {
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
    }
}
