/*
 * Pairs a Paginator with a list of WxArtical, without Parcelable support.
 */
package com.dorradex.xxlc.bean;

import java.util.ArrayList;

public class WxArticalClaz {
    public Paginator paginator;
    public ArrayList<WxArtical> list;
}
