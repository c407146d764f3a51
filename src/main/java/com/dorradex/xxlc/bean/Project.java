/*
 * Holds one investment project listing as public fields and implements Parcelable, so a project
 * can cross a Parcel alone or inside ProjectClaz's typed list. writeToParcel and the protected
 * constructor keep a strict order: each field is written and read at the same position with the
 * same kind of call. Most text and amount fields are Strings, the times and the countdown are
 * longs, and the two Integer fields can hold null.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标的项目bean类
 */
public class Project implements Parcelable {

    public int id;
    public int itemIsalive;
    public int itemIsnew;
    public String itemUserId;
    public int itemIsrecommend;
    public int itemStatus;
    public String itemName;
    public String itemNumber;
    public String itemDesc;
    public String itemLogoUrl;
    public String itemTagUrl;
    /**
     * Rate and amount fields are Strings, so they carry whatever text was set and need parsing
     * before any arithmetic.
     */
    public String itemRate;
    public String itemAddRate;
    public int itemType;
    public int itemCycle;
    public int itemCycleUnit;
    public String itemAccount;
    public String itemOngoingAccount;
    public String itemScale;
    public int itemRepayMethod;
    public String itemSingleMinInvestment;
    public String itemSingleMaxInvestment;
    public String itemMaxInvestment;
    public int investTimes;
    public String addip;
    /**
     * addtime, releaseTime and countDown are primitive longs that default to 0, while endTime is a
     * String.
     */
    public long addtime;
    public String itemContent;
    public int itemLock;
    public String itemPassword;
    public long releaseTime;
    public String endTime;
    public long countDown;
    /**
     * Boxed Integer rather than int, so null is a valid value distinct from 0.
     */
    public Integer itemIspopularized;
    public Integer itemIscountdown;
    public String itemAccountVo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused because no nested Parcelable is written; every field goes out in declaration
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and at the same position in the Parcel constructor,
        // because a missing or misplaced write shifts every later read. For example, swapping the
        // itemCycle and itemCycleUnit writes would silently swap their values on read, since both
        // are ints.
        dest.writeInt(this.id);
        dest.writeInt(this.itemIsalive);
        dest.writeInt(this.itemIsnew);
        // writeString accepts null, so a null String field reads back as null.
        dest.writeString(this.itemUserId);
        dest.writeInt(this.itemIsrecommend);
        dest.writeInt(this.itemStatus);
        dest.writeString(this.itemName);
        dest.writeString(this.itemNumber);
        dest.writeString(this.itemDesc);
        dest.writeString(this.itemLogoUrl);
        dest.writeString(this.itemTagUrl);
        dest.writeString(this.itemRate);
        dest.writeString(this.itemAddRate);
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemCycle);
        dest.writeInt(this.itemCycleUnit);
        dest.writeString(this.itemAccount);
        dest.writeString(this.itemOngoingAccount);
        dest.writeString(this.itemScale);
        dest.writeInt(this.itemRepayMethod);
        dest.writeString(this.itemSingleMinInvestment);
        dest.writeString(this.itemSingleMaxInvestment);
        dest.writeString(this.itemMaxInvestment);
        dest.writeInt(this.investTimes);
        dest.writeString(this.addip);
        // Each long written here pairs with a readLong in the constructor; reading one with
        // readInt would misalign every field after it.
        dest.writeLong(this.addtime);
        dest.writeString(this.itemContent);
        dest.writeInt(this.itemLock);
        dest.writeString(this.itemPassword);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.endTime);
        dest.writeLong(this.countDown);
        // These Integer fields are written as values, so a null survives the round trip.
        dest.writeValue(this.itemIspopularized);
        dest.writeValue(this.itemIscountdown);
        dest.writeString(this.itemAccountVo);
    }

    /**
     * Leaves ints and longs at 0, and Strings and the Integer fields null.
     */
    public Project() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them, with matching int, long, String and value
     * reads at each position.
     */
    protected Project(Parcel in) {
        this.id = in.readInt();
        this.itemIsalive = in.readInt();
        this.itemIsnew = in.readInt();
        this.itemUserId = in.readString();
        this.itemIsrecommend = in.readInt();
        this.itemStatus = in.readInt();
        this.itemName = in.readString();
        this.itemNumber = in.readString();
        this.itemDesc = in.readString();
        this.itemLogoUrl = in.readString();
        this.itemTagUrl = in.readString();
        this.itemRate = in.readString();
        this.itemAddRate = in.readString();
        this.itemType = in.readInt();
        this.itemCycle = in.readInt();
        this.itemCycleUnit = in.readInt();
        this.itemAccount = in.readString();
        this.itemOngoingAccount = in.readString();
        this.itemScale = in.readString();
        this.itemRepayMethod = in.readInt();
        this.itemSingleMinInvestment = in.readString();
        this.itemSingleMaxInvestment = in.readString();
        this.itemMaxInvestment = in.readString();
        this.investTimes = in.readInt();
        this.addip = in.readString();
        this.addtime = in.readLong();
        this.itemContent = in.readString();
        this.itemLock = in.readInt();
        this.itemPassword = in.readString();
        this.releaseTime = in.readLong();
        this.endTime = in.readString();
        this.countDown = in.readLong();
        // readValue restores these fields as Integer, keeping null when null was written.
        this.itemIspopularized = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemIscountdown = (Integer) in.readValue(Integer.class.getClassLoader());
        this.itemAccountVo = in.readString();
    }

    /**
     * ProjectClaz's createTypedArrayList calls createFromParcel once for each element of its list.
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
