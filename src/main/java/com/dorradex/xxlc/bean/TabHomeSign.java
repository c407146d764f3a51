/*
 * Carries eight fields through Android's Parcelable mechanism. writeToParcel writes them in a
 * fixed order, and CREATOR passes the Parcel to the protected constructor, which reads them back
 * in that same order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabHomeSign implements Parcelable {

    public int id;
    public int userId;
    public int isSigned;
    public String sign;
    public int maxSignDays;
    public long lastTime;
    public long addtime;
    public int againSignNum;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * lastTime and addtime are the two longs; they sit between maxSignDays and againSignNum and
     * must be read with readLong at those same positions, or later fields shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.isSigned);
        dest.writeString(this.sign);
        dest.writeInt(this.maxSignDays);
        dest.writeLong(this.lastTime);
        dest.writeLong(this.addtime);
        dest.writeInt(this.againSignNum);
    }

    /**
     * Leaves all numeric fields at 0 and sign null until they are set directly.
     */
    public TabHomeSign() {
    }

    protected TabHomeSign(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.isSigned = in.readInt();
        this.sign = in.readString();
        this.maxSignDays = in.readInt();
        this.lastTime = in.readLong();
        this.addtime = in.readLong();
        this.againSignNum = in.readInt();
    }

    public static final Creator<TabHomeSign> CREATOR = new Creator<TabHomeSign>() {
        @Override
        public TabHomeSign createFromParcel(Parcel source) {
            return new TabHomeSign(source);
        }

        @Override
        public TabHomeSign[] newArray(int size) {
            return new TabHomeSign[size];
        }
    };
}
