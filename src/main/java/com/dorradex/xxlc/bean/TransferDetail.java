/*
 * Carries the detail of one transfer across an Android Parcel. writeToParcel writes twenty-five
 * fields, and the protected constructor reads them back in the identical sequence, so the two
 * methods form one wire layout that must change together. Level, name, rates, time, amounts and
 * scale are strings, ids, codes and day counts are ints, and the two times are longs. CREATOR lets
 * Android rebuild single instances or arrays from a Parcel.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述         : 债权详情
 */

public class TransferDetail implements Parcelable {

    /**
     * The fields are public and unchecked; callers set them directly, and writeToParcel copies
     * whatever they hold.
     */
    public int itemSingleMinInvestment;
    public String level;
    public int id;
    public int itemId;
    public int investId;
    public int transferStatus;
    public String transferName;
    public String transferRate;
    public String transferAddRate;
    public int transferCycle;
    public int transferDays;
    public String transferTime;
    public int transferCycleUnit;
    public String transferPrincipalAmount;
    public String transferFinishedPrincipalAmount;
    public String transferRest;
    public String transferScale;
    public int itemRepayMethod;
    public long transferActualEndTime;
    public long confirmCollectTime;
    public int transferFirstMonthDays;
    public int transferUpToTransferDays;
    public int transferUpToRepayDays;
    public String collectInterest;
    public String transferInterestAmount;

    /**
     * Unmarshalling code finds this field by name, so renaming it would stop TransferDetail from
     * being read from a Parcel.
     */
    public static final Creator<TransferDetail> CREATOR = new Creator<TransferDetail>() {
        @Override
        public TransferDetail createFromParcel(Parcel in) {
            return new TransferDetail(in);
        }

        @Override
        public TransferDetail[] newArray(int size) {
            return new TransferDetail[size];
        }
    };

    /**
     * Used when the public fields are filled directly rather than read from a Parcel.
     */
    public TransferDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values follow the field declarations, with itemSingleMinInvestment and level first, so the
     * reader must also begin with one int and then one string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemSingleMinInvestment);
        dest.writeString(this.level);
        dest.writeInt(this.id);
        dest.writeInt(this.itemId);
        dest.writeInt(this.investId);
        dest.writeInt(this.transferStatus);
        dest.writeString(this.transferName);
        dest.writeString(this.transferRate);
        dest.writeString(this.transferAddRate);
        dest.writeInt(this.transferCycle);
        dest.writeInt(this.transferDays);
        dest.writeString(this.transferTime);
        dest.writeInt(this.transferCycleUnit);
        dest.writeString(this.transferPrincipalAmount);
        dest.writeString(this.transferFinishedPrincipalAmount);
        dest.writeString(this.transferRest);
        dest.writeString(this.transferScale);
        dest.writeInt(this.itemRepayMethod);
        // Two consecutive longs follow the repay method code; the constructor reads them with
        // readLong in the same order, transferActualEndTime first.
        dest.writeLong(this.transferActualEndTime);
        dest.writeLong(this.confirmCollectTime);
        dest.writeInt(this.transferFirstMonthDays);
        dest.writeInt(this.transferUpToTransferDays);
        dest.writeInt(this.transferUpToRepayDays);
        dest.writeString(this.collectInterest);
        dest.writeString(this.transferInterestAmount);
    }

    /**
     * Mirrors writeToParcel; for example, the third value read is id because id was the third
     * written, after itemSingleMinInvestment and level.
     */
    protected TransferDetail(Parcel in) {
        this.itemSingleMinInvestment = in.readInt();
        this.level = in.readString();
        this.id = in.readInt();
        this.itemId = in.readInt();
        this.investId = in.readInt();
        this.transferStatus = in.readInt();
        this.transferName = in.readString();
        this.transferRate = in.readString();
        this.transferAddRate = in.readString();
        this.transferCycle = in.readInt();
        this.transferDays = in.readInt();
        this.transferTime = in.readString();
        this.transferCycleUnit = in.readInt();
        this.transferPrincipalAmount = in.readString();
        this.transferFinishedPrincipalAmount = in.readString();
        this.transferRest = in.readString();
        this.transferScale = in.readString();
        this.itemRepayMethod = in.readInt();
        this.transferActualEndTime = in.readLong();
        this.confirmCollectTime = in.readLong();
        this.transferFirstMonthDays = in.readInt();
        this.transferUpToTransferDays = in.readInt();
        this.transferUpToRepayDays = in.readInt();
        this.collectInterest = in.readString();
        this.transferInterestAmount = in.readString();
    }
}
