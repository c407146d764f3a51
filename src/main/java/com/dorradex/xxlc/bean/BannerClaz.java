/*
 * One page of banners with its paginator; unlike AdvertisementClaz it is not Parcelable.
 */
package com.dorradex.xxlc.bean;

import java.util.ArrayList;

public class BannerClaz {
    public ArrayList<Banner> list;
    public Paginator paginator;
}
