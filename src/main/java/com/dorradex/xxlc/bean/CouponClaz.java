/*
 * One page of coupons together with the paginator describing that page.
 */
package com.dorradex.xxlc.bean;

import java.util.ArrayList;

/**
 * @ClassName CouponClaz
 */

public class CouponClaz {
    public ArrayList<Coupon> list;
    public Paginator paginator;
}
