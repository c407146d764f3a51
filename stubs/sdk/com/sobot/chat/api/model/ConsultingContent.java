// Stand-in for ConsultingContent of the sobot chat SDK (com.sobot.chat), which no registry serves:
// the goods card shown at the top of a chat.
package com.sobot.chat.api.model;

public class ConsultingContent {
    private String title;
    private String imgUrl;
    private String fromUrl;
    private String describe;
    private String lable;

    public String getSobotGoodsTitle() {
        return title;
    }

    public void setSobotGoodsTitle(String title) {
        this.title = title;
    }

    public void setSobotGoodsImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSobotGoodsFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public void setSobotGoodsDescribe(String describe) {
        this.describe = describe;
    }

    public void setSobotGoodsLable(String lable) {
        this.lable = lable;
    }
}
