/*
 * Bundles a Paginator with two lists of InverstPlus records and parcels them as paginator,
 * coupons, then tickets. The Parcel constructor reads them in that same order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InverstPlusClaz implements Parcelable {
    public Paginator paginator;
    public ArrayList<InverstPlus> coupons;
    public ArrayList<InverstPlus> tickets;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paginator, flags);
        // Both lists share the element type, so swapping these writes or the reads would silently
        // exchange the lists rather than fail.
        dest.writeTypedList(this.coupons);
        dest.writeTypedList(this.tickets);
    }

    public InverstPlusClaz() {
    }

    /**
     * A list written as null comes back null, not empty.
     */
    protected InverstPlusClaz(Parcel in) {
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.coupons = in.createTypedArrayList(InverstPlus.CREATOR);
        this.tickets = in.createTypedArrayList(InverstPlus.CREATOR);
    }

    public static final Parcelable.Creator<InverstPlusClaz> CREATOR = new Parcelable.Creator<InverstPlusClaz>() {
        @Override
        public InverstPlusClaz createFromParcel(Parcel source) {
            return new InverstPlusClaz(source);
        }

        @Override
        public InverstPlusClaz[] newArray(int size) {
            return new InverstPlusClaz[size];
        }
    };
}
