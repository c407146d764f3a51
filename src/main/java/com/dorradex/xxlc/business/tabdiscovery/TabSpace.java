package com.dorradex.xxlc.business.tabdiscovery;

/**
 * One entry of the discovery grid: bundled icon and title, the server's icon url (null: the
 * bundled one) and the screen it opens (null: the online chat).
 */
public class TabSpace {
    public int iconRes;
    public int titleRes;
    public String url;
    public Class<?> activityClass;

    public TabSpace(int iconRes, int titleRes, String url, Class<?> activityClass) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.url = url;
        this.activityClass = activityClass;
    }
}
