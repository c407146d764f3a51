/*
 * Holds one record of amount, time and status values in public fields and flattens it to and from
 * an Android Parcel. writeToParcel emits all seventeen fields in declaration order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InverstPlus implements Parcelable{

    public int id;
    public int userId;
    public String couponName;
    public int couponType;
    public String way;
    public String amount;
    public long expiredTime;
    public String useTime;
    public int status;
    public String requireAmount;
    public long addtime;
    public String addip;
    public int investId;
    public String maxAmount;
    public int maxDay;
    public int requireItemCycle;
    public int isAvailable;

    /**
     * Sets only id, couponName and couponType, and every other field keeps its default (0 or null)
     * until assigned. There is no no-argument constructor, so code building one outside a parcel
     * must supply these three.
     */
    public InverstPlus(int id, String couponName, int couponType) {
        this.couponName = couponName;
        this.id = id;
        this.couponType = couponType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read in the same position of the Parcel constructor. The
        // two sequences must change together, or every later field is misread.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.couponName);
        dest.writeInt(this.couponType);
        dest.writeString(this.way);
        dest.writeString(this.amount);
        dest.writeLong(this.expiredTime);
        dest.writeString(this.useTime);
        dest.writeInt(this.status);
        dest.writeString(this.requireAmount);
        dest.writeLong(this.addtime);
        dest.writeString(this.addip);
        dest.writeInt(this.investId);
        dest.writeString(this.maxAmount);
        dest.writeInt(this.maxDay);
        dest.writeInt(this.requireItemCycle);
        dest.writeInt(this.isAvailable);
    }

    /**
     * Reads back in writeToParcel's order, and null strings come back as null.
     */
    protected InverstPlus(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.couponName = in.readString();
        this.couponType = in.readInt();
        this.way = in.readString();
        this.amount = in.readString();
        this.expiredTime = in.readLong();
        this.useTime = in.readString();
        this.status = in.readInt();
        this.requireAmount = in.readString();
        this.addtime = in.readLong();
        this.addip = in.readString();
        this.investId = in.readInt();
        this.maxAmount = in.readString();
        this.maxDay = in.readInt();
        this.requireItemCycle = in.readInt();
        this.isAvailable = in.readInt();
    }

    /**
     * Parcel looks this up by name, and InverstPlusClaz uses it to rebuild each element of its two
     * lists.
     */
    public static final Parcelable.Creator<InverstPlus> CREATOR = new Parcelable.Creator<InverstPlus>() {
        @Override
        public InverstPlus createFromParcel(Parcel source) {
            return new InverstPlus(source);
        }

        @Override
        public InverstPlus[] newArray(int size) {
            return new InverstPlus[size];
        }
    };
}
