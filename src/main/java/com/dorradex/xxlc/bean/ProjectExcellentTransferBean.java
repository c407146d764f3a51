/*
 * Flattens a single transfer listing into a Parcel and rebuilds it, so one entry can pass between
 * Android components or sit inside ProjectCreditorClaz lists. writeToParcel writes eighteen fields
 * in declaration order, and the protected Parcel constructor reads them back in that same order.
 * Rates, amounts and the scale travel as strings, counters and codes as ints, and the two times as
 * longs.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 * description :佳转让对象
 * </pre>
 */

public class ProjectExcellentTransferBean implements Parcelable {
    public int id;
    public int itemId;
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
    public long transferEndTime;
    public int transferCount;
    public long addtime;

    /**
     * Parcel.createTypedArrayList in ProjectCreditorClaz calls this for every element.
     */
    public static final Creator<ProjectExcellentTransferBean> CREATOR = new Creator<ProjectExcellentTransferBean>() {
        @Override
        public ProjectExcellentTransferBean createFromParcel(Parcel in) {
            return new ProjectExcellentTransferBean(in);
        }

        @Override
        public ProjectExcellentTransferBean[] newArray(int size) {
            return new ProjectExcellentTransferBean[size];
        }
    };

    /**
     * Sits alongside the Parcel constructor so code can create an instance and set the public
     * fields directly.
     */
    public ProjectExcellentTransferBean(){}
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be added at the same position in the constructor below, with the
     * matching read method, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.itemId);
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
        // transferEndTime and addtime are the only longs here; reading either with readInt would
        // leave the fields after it misaligned.
        dest.writeLong(this.transferEndTime);
        dest.writeInt(this.transferCount);
        dest.writeLong(this.addtime);
    }

    /**
     * Reads strings with readString, which returns null where a null was written.
     */
    protected ProjectExcellentTransferBean(Parcel in) {
        this.id = in.readInt();
        this.itemId = in.readInt();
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
        this.transferEndTime = in.readLong();
        this.transferCount = in.readInt();
        this.addtime = in.readLong();
    }
}
