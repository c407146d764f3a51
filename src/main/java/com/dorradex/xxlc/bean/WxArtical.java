/*
 * Plain holder of public fields declared several per line, with no methods.
 */
package com.dorradex.xxlc.bean;

public class WxArtical {
    public int id, siteId, status, isTop, sort, mark, hits, updateuserId, userId;
    public long updatetime, addtime;
    public boolean author, isJump;
    public String jumpurl, publish, articleSource, article_source, updateip, addip, name, summary, content;
}
