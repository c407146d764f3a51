/*
 * Describes one presell plan entry with private fields behind getters and setters, and moves it
 * through a Parcel. Primitive fields go through writeInt and writeLong, and two strings through
 * writeString. The three BigDecimal amounts and both match-amount strings go through Java
 * serialization with writeSerializable. The Parcel constructor reads the same positions back and
 * casts each serialized value to the type written there, so the write order, the read order and
 * the declared types must change together. Other beans in this package nest lists and single
 * instances of this class through its CREATOR.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ProjectExcellentPlanBean implements Parcelable {


    private int id;
    private String presellName;
    private int presellRepayMethod;
    private int presellStatus;
    private int presellCycle;
    private int presellCycleUnit;
    /**
     * BigDecimal keeps the rate exact instead of rounding it to the nearest binary double. Because
     * BigDecimal is not Parcelable, it has to travel as a Serializable.
     */
    private BigDecimal presellRate;
    private BigDecimal presellAddRate;
    /**
     * These amounts are strings, not numbers, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String matchAmount;
    private String unmatchAmount;
    private int isInvestStatus;
    private BigDecimal presellSingleMinInvestment;
    private int presellFreezeDuration;
    private long usetime;
    private long addtime;
    private String presellMatchAmountVo;

    /**
     * The getters and setters only read and assign the field, with no copying or checks, so a
     * BigDecimal or string passed in is stored and returned as the same reference.
     */
    public int getId() {
        return id;
    }



    public void setId(int id) {
        this.id = id;
    }

    public String getPresellName() {
        return presellName;
    }

    public void setPresellName(String presellName) {
        this.presellName = presellName;
    }

    public int getPresellRepayMethod() {
        return presellRepayMethod;
    }

    public void setPresellRepayMethod(int presellRepayMethod) {
        this.presellRepayMethod = presellRepayMethod;
    }

    public int getPresellStatus() {
        return presellStatus;
    }

    public void setPresellStatus(int presellStatus) {
        this.presellStatus = presellStatus;
    }

    public int getPresellCycle() {
        return presellCycle;
    }

    public void setPresellCycle(int presellCycle) {
        this.presellCycle = presellCycle;
    }

    public int getPresellCycleUnit() {
        return presellCycleUnit;
    }

    public void setPresellCycleUnit(int presellCycleUnit) {
        this.presellCycleUnit = presellCycleUnit;
    }

    public BigDecimal getPresellRate() {
        return presellRate;
    }

    public void setPresellRate(BigDecimal presellRate) {
        this.presellRate = presellRate;
    }

    public BigDecimal getPresellAddRate() {
        return presellAddRate;
    }

    public void setPresellAddRate(BigDecimal presellAddRate) {
        this.presellAddRate = presellAddRate;
    }

    public String getMatchAmount() {
        return matchAmount;
    }

    public void setMatchAmount(String matchAmount) {
        this.matchAmount = matchAmount;
    }

    public String getUnmatchAmount() {
        return unmatchAmount;
    }

    public void setUnmatchAmount(String unmatchAmount) {
        this.unmatchAmount = unmatchAmount;
    }

    public int getIsInvestStatus() {
        return isInvestStatus;
    }

    public void setIsInvestStatus(int isInvestStatus) {
        this.isInvestStatus = isInvestStatus;
    }

    public BigDecimal getPresellSingleMinInvestment() {
        return presellSingleMinInvestment;
    }

    public void setPresellSingleMinInvestment(BigDecimal presellSingleMinInvestment) {
        this.presellSingleMinInvestment = presellSingleMinInvestment;
    }

    public int getPresellFreezeDuration() {
        return presellFreezeDuration;
    }

    public void setPresellFreezeDuration(int presellFreezeDuration) {
        this.presellFreezeDuration = presellFreezeDuration;
    }

    public long getUsetime() {
        return usetime;
    }

    public void setUsetime(long usetime) {
        this.usetime = usetime;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getPresellMatchAmountVo() {
        return presellMatchAmountVo;
    }

    public void setPresellMatchAmountVo(String presellMatchAmountVo) {
        this.presellMatchAmountVo = presellMatchAmountVo;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.presellName);
        dest.writeInt(this.presellRepayMethod);
        dest.writeInt(this.presellStatus);
        dest.writeInt(this.presellCycle);
        dest.writeInt(this.presellCycleUnit);
        // writeSerializable turns the object into a serialized byte stream, which is bulkier and
        // slower than writeString. A null value is recorded so that readSerializable returns null
        // at that position.
        dest.writeSerializable(this.presellRate);
        dest.writeSerializable(this.presellAddRate);
        // The match-amount strings are also written with writeSerializable, not writeString. They
        // must therefore be read with readSerializable and cast to String at the same position, as
        // the constructor does.
        dest.writeSerializable(this.matchAmount);
        dest.writeSerializable(this.unmatchAmount);
        dest.writeInt(this.isInvestStatus);
        dest.writeSerializable(this.presellSingleMinInvestment);
        dest.writeInt(this.presellFreezeDuration);
        dest.writeLong(this.usetime);
        dest.writeLong(this.addtime);
        dest.writeString(this.presellMatchAmountVo);
    }

    public ProjectExcellentPlanBean() {
    }

    /**
     * Must mirror writeToParcel exactly. A mismatch in order makes a cast such as (BigDecimal)
     * fail with a ClassCastException, or shifts every later field.
     */
    protected ProjectExcellentPlanBean(Parcel in) {
        this.id = in.readInt();
        this.presellName = in.readString();
        this.presellRepayMethod = in.readInt();
        this.presellStatus = in.readInt();
        this.presellCycle = in.readInt();
        this.presellCycleUnit = in.readInt();
        this.presellRate = (BigDecimal) in.readSerializable();
        this.presellAddRate = (BigDecimal) in.readSerializable();
        this.matchAmount = (String) in.readSerializable();
        this.unmatchAmount =(String) in.readSerializable();
        this.isInvestStatus = in.readInt();
        this.presellSingleMinInvestment = (BigDecimal) in.readSerializable();
        this.presellFreezeDuration = in.readInt();
        this.usetime = in.readLong();
        this.addtime = in.readLong();
        this.presellMatchAmountVo = in.readString();
    }

    /**
     * createTypedArrayList in ProjectExcellentPlanTwo and ProjectPlanBean uses this CREATOR, and
     * readParcelable in ProjectPlanData finds it by name, so its name and visibility must not
     * change.
     */
    public static final Parcelable.Creator<ProjectExcellentPlanBean> CREATOR = new Parcelable.Creator<ProjectExcellentPlanBean>() {
        @Override
        public ProjectExcellentPlanBean createFromParcel(Parcel source) {
            return new ProjectExcellentPlanBean(source);
        }

        @Override
        public ProjectExcellentPlanBean[] newArray(int size) {
            return new ProjectExcellentPlanBean[size];
        }
    };
}
