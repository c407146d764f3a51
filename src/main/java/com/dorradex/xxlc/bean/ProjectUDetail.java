/*
 * Holds a presell plan entry as public mutable fields, with double rates and int investment
 * limits, and parcels it. writeToParcel and the Parcel constructor walk the fields in declaration
 * order, and CREATOR links them for the framework.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectUDetail implements Parcelable {


    public int id;
    public String presellName;
    public int presellRepayMethod;
    public int presellStatus;
    public int presellCycle;
    public int presellCycleUnit;
    /**
     * Rates are doubles here, so a value such as 0.1 is stored as the nearest binary fraction.
     * ProjectExcellentPlanBean holds fields with these names as BigDecimal, so converting between
     * the two classes can change trailing digits.
     */
    public double presellRate;
    public double presellAddRate;
    public String matchAmount;
    public String unmatchAmount;
    /**
     * The single-investment limits are ints, so they cannot hold fractional amounts, and values
     * above 2,147,483,647 do not fit.
     */
    public int presellSingleMaxInvestment;
    public int isInvestStatus;
    public int presellSingleMinInvestment;
    public int presellFreezeDuration;
    public long usetime;
    public long addtime;
    /**
     * Written and read as a string in the last position.
     */
    public String presellMatchAmuontInt;

    public ProjectUDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in declaration order, and the constructor must read them back in the same
        // order and with the same types. Reading an int where a double was written misreads that
        // value and every value after it.
        dest.writeInt(this.id);
        dest.writeString(this.presellName);
        dest.writeInt(this.presellRepayMethod);
        dest.writeInt(this.presellStatus);
        dest.writeInt(this.presellCycle);
        dest.writeInt(this.presellCycleUnit);
        dest.writeDouble(this.presellRate);
        dest.writeDouble(this.presellAddRate);
        dest.writeString(this.matchAmount);
        dest.writeString(this.unmatchAmount);
        dest.writeInt(this.presellSingleMaxInvestment);
        dest.writeInt(this.isInvestStatus);
        dest.writeInt(this.presellSingleMinInvestment);
        dest.writeInt(this.presellFreezeDuration);
        dest.writeLong(this.usetime);
        dest.writeLong(this.addtime);
        dest.writeString(this.presellMatchAmuontInt);
    }

    protected ProjectUDetail(Parcel in) {
        this.id = in.readInt();
        this.presellName = in.readString();
        this.presellRepayMethod = in.readInt();
        this.presellStatus = in.readInt();
        this.presellCycle = in.readInt();
        this.presellCycleUnit = in.readInt();
        this.presellRate = in.readDouble();
        this.presellAddRate = in.readDouble();
        this.matchAmount = in.readString();
        this.unmatchAmount = in.readString();
        this.presellSingleMaxInvestment = in.readInt();
        this.isInvestStatus = in.readInt();
        this.presellSingleMinInvestment = in.readInt();
        this.presellFreezeDuration = in.readInt();
        this.usetime = in.readLong();
        this.addtime = in.readLong();
        this.presellMatchAmuontInt = in.readString();
    }

    public static final Parcelable.Creator<ProjectUDetail> CREATOR = new Parcelable.Creator<ProjectUDetail>() {
        @Override
        public ProjectUDetail createFromParcel(Parcel source) {
            return new ProjectUDetail(source);
        }

        @Override
        public ProjectUDetail[] newArray(int size) {
            return new ProjectUDetail[size];
        }
    };
}
