/*
 * Carries seven String fields through Android's Parcelable mechanism. writeToParcel and the
 * protected constructor use one shared field order, and CREATOR links them.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAcount implements Parcelable {
    public String total;
    public String usable;
    public String wait;
    public String frozen;
    public String earnedIncome;
    public String interest;
    public String principal;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Because every field is a String, a reordering would still compile and run but put each value
     * in the wrong field; null values are written as null markers and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total);
        dest.writeString(this.usable);
        dest.writeString(this.wait);
        dest.writeString(this.frozen);
        dest.writeString(this.earnedIncome);
        dest.writeString(this.interest);
        dest.writeString(this.principal);
    }

    /**
     * All seven fields start null.
     */
    public UserAcount() {
    }

    protected UserAcount(Parcel in) {
        this.total = in.readString();
        this.usable = in.readString();
        this.wait = in.readString();
        this.frozen = in.readString();
        this.earnedIncome = in.readString();
        this.interest = in.readString();
        this.principal = in.readString();
    }

    public static final Creator<UserAcount> CREATOR = new Creator<UserAcount>() {
        @Override
        public UserAcount createFromParcel(Parcel source) {
            return new UserAcount(source);
        }

        @Override
        public UserAcount[] newArray(int size) {
            return new UserAcount[size];
        }
    };
}
