/*
 * Moves the detail of one transfer in progress across an Android Parcel and back. writeToParcel
 * writes twenty-six fields, and the protected Parcel constructor reads them in the same order with
 * matching types. Unlike in TransferDetail, transferCycle and actualTransferAmount are doubles
 * here, so their slots use writeDouble and readDouble. Most other amounts are strings, status
 * codes and ids are ints, and the four times are longs.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 * description :转让中的详情
 * </pre>
 */

public class TransferingDetail implements Parcelable {
    public int id;
    public int transferStatus;
    public String transferName;
    public int investId;
    public int itemId;
    public int userId;
    /**
     * A double, so it takes a double slot in the Parcel; reading it with readInt would misalign
     * every later field.
     */
    public double transferCycle;
    public int transferCycleUnit;
    public String transferPrincipalAmount;
    public String transferInterestAmount;
    public String transferAddInterestAmount;
    public String transferAdditionalRateAmount;
    public String transferFinishedAmount;
    public String transferFinishedPrincipalAmount;
    public String transferFee;
    public String transferCouponAmount;
    /**
     * The only amount held as a number rather than a string, so it is written with writeDouble.
     */
    public double actualTransferAmount;
    public long transferStartTime;
    public long transferEndTime;
    public long transferActualEndTime;
    public long addtime;
    public int transferFinishedStatus;
    public int transferedStatus;
    public String transferScale;
    public int isEnd;
    public String transferRest;


    /**
     * Android uses this to rebuild instances by name, and calls newArray for typed arrays of the
     * requested size.
     */
    public static final Creator<TransferingDetail> CREATOR = new Creator<TransferingDetail>() {
        @Override
        public TransferingDetail createFromParcel(Parcel in) {
            return new TransferingDetail(in);
        }

        @Override
        public TransferingDetail[] newArray(int size) {
            return new TransferingDetail[size];
        }
    };

    public TransferingDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout runs: id and transferStatus ints, the name, three int ids, the double cycle and
     * int unit, eight string amounts, one double, four longs, two status ints, then scale, isEnd
     * and rest.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.transferStatus);
        dest.writeString(this.transferName);
        dest.writeInt(this.investId);
        dest.writeInt(this.itemId);
        dest.writeInt(this.userId);
        dest.writeDouble(this.transferCycle);
        dest.writeInt(this.transferCycleUnit);
        dest.writeString(this.transferPrincipalAmount);
        dest.writeString(this.transferInterestAmount);
        dest.writeString(this.transferAddInterestAmount);
        dest.writeString(this.transferAdditionalRateAmount);
        dest.writeString(this.transferFinishedAmount);
        dest.writeString(this.transferFinishedPrincipalAmount);
        dest.writeString(this.transferFee);
        dest.writeString(this.transferCouponAmount);
        dest.writeDouble(this.actualTransferAmount);
        dest.writeLong(this.transferStartTime);
        dest.writeLong(this.transferEndTime);
        dest.writeLong(this.transferActualEndTime);
        dest.writeLong(this.addtime);
        dest.writeInt(this.transferFinishedStatus);
        dest.writeInt(this.transferedStatus);
        dest.writeString(this.transferScale);
        dest.writeInt(this.isEnd);
        dest.writeString(this.transferRest);
    }

    /**
     * Must consume values in exactly the order above; adding a field to only one of the two
     * methods shifts every later read.
     */
    protected TransferingDetail(Parcel in) {
        this.id = in.readInt();
        this.transferStatus = in.readInt();
        this.transferName = in.readString();
        this.investId = in.readInt();
        this.itemId = in.readInt();
        this.userId = in.readInt();
        this.transferCycle = in.readDouble();
        this.transferCycleUnit = in.readInt();
        this.transferPrincipalAmount = in.readString();
        this.transferInterestAmount = in.readString();
        this.transferAddInterestAmount = in.readString();
        this.transferAdditionalRateAmount = in.readString();
        this.transferFinishedAmount = in.readString();
        this.transferFinishedPrincipalAmount = in.readString();
        this.transferFee = in.readString();
        this.transferCouponAmount = in.readString();
        this.actualTransferAmount = in.readDouble();
        this.transferStartTime = in.readLong();
        this.transferEndTime = in.readLong();
        this.transferActualEndTime = in.readLong();
        this.addtime = in.readLong();
        this.transferFinishedStatus = in.readInt();
        this.transferedStatus = in.readInt();
        this.transferScale = in.readString();
        this.isEnd = in.readInt();
        this.transferRest = in.readString();
    }
}
