/*
 * Holds one item record as plain public fields and carries it across Android component boundaries
 * as a Parcelable. writeToParcel flattens the fields into the Parcel in a fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The two
 * lists must stay aligned field for field, because a Parcel stores no names, only consecutive
 * values. Nothing is checked: whatever the fields hold, including null strings, is written and
 * restored as it is.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectDetail implements Parcelable {

    /**
     * Fields are public and mutable with no accessors, so any caller can change them. After the
     * no-arg constructor, ints, longs and doubles are zero and strings are null until filled in.
     */
    public int id;
    public int itemIsalive;
    public int itemIsnew;
    public int itemUserId;
    public int itemIsrecommend;
    public int itemStatus;
    public String itemName;
    public String itemNumber;
    public String itemDesc;
    public String itemTagUrl;
    public String itemLogoUrl;
    public double itemRate;
    public double itemAddRate;
    public int itemType;
    public int itemCycle;
    public int itemCycleUnit;
    public double itemAccount;
    public double itemOngoingAccount;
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
    public long releaseTime;
    public String endTime;
    public String level;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the Parcel needs no special content
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Adding, removing or moving a field here needs the
        // same change at the matching spot in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.itemIsalive);
        dest.writeInt(this.itemIsnew);
        dest.writeInt(this.itemUserId);
        dest.writeInt(this.itemIsrecommend);
        dest.writeInt(this.itemStatus);
        dest.writeString(this.itemName);
        dest.writeString(this.itemNumber);
        dest.writeString(this.itemDesc);
        dest.writeString(this.itemTagUrl);
        dest.writeString(this.itemLogoUrl);
        dest.writeDouble(this.itemRate);
        dest.writeDouble(this.itemAddRate);
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemCycle);
        dest.writeInt(this.itemCycleUnit);
        dest.writeDouble(this.itemAccount);
        dest.writeDouble(this.itemOngoingAccount);
        dest.writeDouble(this.itemScale);
        dest.writeInt(this.itemRepayMethod);
        dest.writeInt(this.itemSingleMinInvestment);
        dest.writeInt(this.itemSingleMaxInvestment);
        dest.writeInt(this.itemMaxInvestment);
        dest.writeInt(this.investTimes);
        dest.writeString(this.addip);
        dest.writeLong(this.addtime);
        dest.writeString(this.itemContent);
        dest.writeInt(this.itemLock);
        dest.writeString(this.itemPassword);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.endTime);
        dest.writeString(this.level);
    }

    public ProjectDetail() {
    }

    /**
     * Reads each value in the order writeToParcel wrote it. For example, if itemRate and
     * itemAddRate were read in swapped order, both doubles would land in the wrong field and no
     * error would be raised.
     */
    protected ProjectDetail(Parcel in) {
        this.id = in.readInt();
        this.itemIsalive = in.readInt();
        this.itemIsnew = in.readInt();
        this.itemUserId = in.readInt();
        this.itemIsrecommend = in.readInt();
        this.itemStatus = in.readInt();
        this.itemName = in.readString();
        this.itemNumber = in.readString();
        this.itemDesc = in.readString();
        this.itemTagUrl = in.readString();
        this.itemLogoUrl = in.readString();
        this.itemRate = in.readDouble();
        this.itemAddRate = in.readDouble();
        this.itemType = in.readInt();
        this.itemCycle = in.readInt();
        this.itemCycleUnit = in.readInt();
        this.itemAccount = in.readDouble();
        this.itemOngoingAccount = in.readDouble();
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
        this.releaseTime = in.readLong();
        this.endTime = in.readString();
        this.level = in.readString();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ProjectDetail> CREATOR = new Creator<ProjectDetail>() {
        @Override
        public ProjectDetail createFromParcel(Parcel source) {
            return new ProjectDetail(source);
        }

        @Override
        public ProjectDetail[] newArray(int size) {
            // Allocates an array of nulls of the requested size; the framework fills in the
            // elements.
            return new ProjectDetail[size];
        }
    };
}
