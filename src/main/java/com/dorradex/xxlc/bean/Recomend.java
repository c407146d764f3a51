/*
 * Holds one record as public fields and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in one fixed order, and CREATOR hands a Parcel
 * to the protected constructor, which reads them back in that same order. Callers set and read the
 * public fields directly, and no method here checks or derives any value.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Recomend implements Parcelable {
    public int id;
    public int itemIsalive;
    public int itemIsnew;
    public int itemUserId;
    public int itemIsrecommend;
    public int itemStatus;
    public String itemName;
    public String itemNumber;
    public String itemDesc;
    public String itemLogoUrl;
    public int itemRate;
    public int itemAddRate;
    public int itemType;
    public int itemCycle;
    public int itemCycleUnit;
    public int itemAccount;
    public int itemOngoingAccount;
    public double itemScale;
    public int itemRepayMethod;
    public int itemSingleMinInvestment;
    public int itemSingleMaxInvestment;
    public int itemMaxInvestment;
    public int investTimes;
    public String addip;
    public long addtime;
    public String itemContent;
    public int itemLock;
    public String itemPassword;
    public String releaseTime;
    public String endTime;

    /**
     * Returns 0 because none of the fields is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR
     * flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields by position only, with no names or tags, so any field added, removed or
     * moved here must change at the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.itemIsalive);
        dest.writeInt(this.itemIsnew);
        dest.writeInt(this.itemUserId);
        dest.writeInt(this.itemIsrecommend);
        dest.writeInt(this.itemStatus);
        // writeString accepts null and readString returns null for it, so unset text fields
        // survive the round trip.
        dest.writeString(this.itemName);
        dest.writeString(this.itemNumber);
        dest.writeString(this.itemDesc);
        dest.writeString(this.itemLogoUrl);
        dest.writeInt(this.itemRate);
        dest.writeInt(this.itemAddRate);
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemCycle);
        dest.writeInt(this.itemCycleUnit);
        dest.writeInt(this.itemAccount);
        dest.writeInt(this.itemOngoingAccount);
        // The only double in the sequence; it takes eight bytes and must be read with readDouble,
        // or every later field shifts.
        dest.writeDouble(this.itemScale);
        dest.writeInt(this.itemRepayMethod);
        dest.writeInt(this.itemSingleMinInvestment);
        dest.writeInt(this.itemSingleMaxInvestment);
        dest.writeInt(this.itemMaxInvestment);
        dest.writeInt(this.investTimes);
        dest.writeString(this.addip);
        // Written as a long and read with readLong; mixing widths here would misalign everything
        // after it.
        dest.writeLong(this.addtime);
        dest.writeString(this.itemContent);
        dest.writeInt(this.itemLock);
        dest.writeString(this.itemPassword);
        dest.writeString(this.releaseTime);
        dest.writeString(this.endTime);
    }

    /**
     * Leaves every int at 0, the double at 0.0, the long at 0 and the strings null, for callers
     * that fill the public fields themselves.
     */
    public Recomend() {
    }

    /**
     * Reads from the Parcel's current position, so the Parcel must sit at the start of data
     * written by writeToParcel.
     */
    protected Recomend(Parcel in) {
        this.id = in.readInt();
        this.itemIsalive = in.readInt();
        this.itemIsnew = in.readInt();
        this.itemUserId = in.readInt();
        this.itemIsrecommend = in.readInt();
        this.itemStatus = in.readInt();
        this.itemName = in.readString();
        this.itemNumber = in.readString();
        this.itemDesc = in.readString();
        this.itemLogoUrl = in.readString();
        this.itemRate = in.readInt();
        this.itemAddRate = in.readInt();
        this.itemType = in.readInt();
        this.itemCycle = in.readInt();
        this.itemCycleUnit = in.readInt();
        this.itemAccount = in.readInt();
        this.itemOngoingAccount = in.readInt();
        this.itemScale = in.readDouble();
        this.itemRepayMethod = in.readInt();
        this.itemSingleMinInvestment = in.readInt();
        this.itemSingleMaxInvestment = in.readInt();
        this.itemMaxInvestment = in.readInt();
        this.investTimes = in.readInt();
        this.addip = in.readString();
        this.addtime = in.readLong();
        this.itemContent = in.readString();
        this.itemLock = in.readInt();
        this.itemPassword = in.readString();
        this.releaseTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Recomend> CREATOR = new Creator<Recomend>() {
        @Override
        public Recomend createFromParcel(Parcel source) {
            return new Recomend(source);
        }

        @Override
        public Recomend[] newArray(int size) {
            return new Recomend[size];
        }
    };
}
