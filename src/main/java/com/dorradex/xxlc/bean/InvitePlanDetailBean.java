/*
 * Holds one presell investment detail record, with a getter and setter per field and Parcelable
 * support so the record can cross a Parcel. Most getters return the stored value, but
 * getPresellRepayMethod and getPresellCycle turn stored integer codes into Chinese display text,
 * while their setters take the raw codes. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order with matching write and read calls. CREATOR connects that
 * constructor to Android's Parcelable mechanism. Object-typed fields go through writeValue and
 * readValue, so they keep whatever supported runtime type they hold.
 */
package com.dorradex.xxlc.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class InvitePlanDetailBean implements Parcelable{
    private int id;
    private int presellId ;
    private int userId;
    private int presellInvestSource;
    private int presellInvestStatus;
    /**
     * The invest, matched and unmatched amounts and the interest are kept as Strings, so any
     * arithmetic on them needs parsing first.
     */
    private String presellInvestAmount;
    private String presellInvestMatchAmount;
    private String presellInvestUnmatchAmount;
    /**
     * Object-typed fields accept any value, but they survive a Parcel only if Parcel.writeValue
     * can encode their runtime type, for example null, a String or a boxed number.
     */
    private Object presellInvestFailAmount;
    private String presellInvestInterest;
    /**
     * Freeze, unfreeze and add times are primitive longs, so an unset time reads as 0 rather than
     * null.
     */
    private long presellFreezeTime;
    private long presellUnfreezeTime;
    private Object presellActualUnfreezeTime;
    private Object freezeDuration;
    private Object ticketId;
    private Object couponId;
    private Object addip;
    private long addtime;
    private Object username;
    private String presellName;
    private Object realname;
    private Object mobile;
    /**
     * Raw code read by getPresellRepayMethod. Codes 1 to 4 have labels, and any other value yields
     * an empty string.
     */
    private int presellRepayMethod;
    /**
     * The two rate fields and the coupon and ticket amounts use BigDecimal and cross a Parcel
     * through Java serialization.
     */
    private BigDecimal presellRate;
    /**
     * presellCycle is a count and presellCycleUnit selects its unit; getPresellCycle combines the
     * two into one piece of text.
     */
    private int presellCycle;
    private int presellCycleUnit;
    private BigDecimal presellAddRate;
    private BigDecimal couponAmount;
    private BigDecimal ticketAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPresellId() {
        return presellId;
    }

    public void setPresellId(int presellId) {
        this.presellId = presellId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPresellInvestSource() {
        return presellInvestSource;
    }

    public void setPresellInvestSource(int presellInvestSource) {
        this.presellInvestSource = presellInvestSource;
    }

    public int getPresellInvestStatus() {
        return presellInvestStatus;
    }

    public void setPresellInvestStatus(int presellInvestStatus) {
        this.presellInvestStatus = presellInvestStatus;
    }

    public String getPresellInvestAmount() {
        return presellInvestAmount;
    }

    public void setPresellInvestAmount(String presellInvestAmount) {
        this.presellInvestAmount = presellInvestAmount;
    }

    public String getPresellInvestMatchAmount() {
        return presellInvestMatchAmount;
    }

    public void setPresellInvestMatchAmount(String presellInvestMatchAmount) {
        this.presellInvestMatchAmount = presellInvestMatchAmount;
    }

    public String getPresellInvestUnmatchAmount() {
        return presellInvestUnmatchAmount;
    }

    public void setPresellInvestUnmatchAmount(String presellInvestUnmatchAmount) {
        this.presellInvestUnmatchAmount = presellInvestUnmatchAmount;
    }

    public Object getPresellInvestFailAmount() {
        return presellInvestFailAmount;
    }

    public void setPresellInvestFailAmount(Object presellInvestFailAmount) {
        this.presellInvestFailAmount = presellInvestFailAmount;
    }

    public String getPresellInvestInterest() {
        return presellInvestInterest;
    }

    public void setPresellInvestInterest(String presellInvestInterest) {
        this.presellInvestInterest = presellInvestInterest;
    }

    public long getPresellFreezeTime() {
        return presellFreezeTime;
    }

    public void setPresellFreezeTime(long presellFreezeTime) {
        this.presellFreezeTime = presellFreezeTime;
    }

    public long getPresellUnfreezeTime() {
        return presellUnfreezeTime;
    }

    public void setPresellUnfreezeTime(long presellUnfreezeTime) {
        this.presellUnfreezeTime = presellUnfreezeTime;
    }

    public Object getPresellActualUnfreezeTime() {
        return presellActualUnfreezeTime;
    }

    public void setPresellActualUnfreezeTime(Object presellActualUnfreezeTime) {
        this.presellActualUnfreezeTime = presellActualUnfreezeTime;
    }

    public Object getFreezeDuration() {
        return freezeDuration;
    }

    public void setFreezeDuration(Object freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    public Object getTicketId() {
        return ticketId;
    }

    public void setTicketId(Object ticketId) {
        this.ticketId = ticketId;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public Object getAddip() {
        return addip;
    }

    public void setAddip(Object addip) {
        this.addip = addip;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public String getPresellName() {
        return presellName;
    }

    public void setPresellName(String presellName) {
        this.presellName = presellName;
    }

    public Object getRealname() {
        return realname;
    }

    public void setRealname(Object realname) {
        this.realname = realname;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns a display label, not the stored int: 1 gives lump-sum repayment (一次性还款), 2 equal
     * instalments of principal and interest, 3 interest first then principal, and 4 equal
     * principal. Code 0 or any other value returns an empty string, never null. Callers that need
     * the numeric code cannot get it back through this getter.
     */
    public String getPresellRepayMethod() {
		String repayMethod = "";
		switch (presellRepayMethod) {
            case 1:
                repayMethod = "一次性还款";
                break;
            case 2:
                repayMethod = "等额本息";
                break;
            case 3:
                repayMethod = "先息后本";
                break;
            case 4:
                repayMethod = "等额本金";
                break;
            default:
                break;
		}
        return repayMethod;
    }

    /**
     * Stores the raw code; the matching getter returns its text label instead.
     */
    public void setPresellRepayMethod(int presellRepayMethod) {
        this.presellRepayMethod = presellRepayMethod;
    }

    public BigDecimal getPresellRate() {
        return presellRate;
    }

    public void setPresellRate(BigDecimal presellRate) {
        this.presellRate = presellRate;
    }

    /**
     * Builds the cycle text from the count and the unit code. With presellCycle 3 and unit 2, the
     * result is "3个月" (three months). Unit 1 appends 日 (days), 3 appends 季 (quarters) and 4
     * appends 年 (years). Any other unit, including the default 0, gives an empty string whatever
     * the count. The lint suppression covers String.format using the default locale for %d.
     */
    @SuppressLint("DefaultLocale")
    public String getPresellCycle() {
		String cycle = "";
		switch (presellCycleUnit) {
            case 1:
                cycle = String.format("%d日", presellCycle);
                break;
            case 2:
                cycle = String.format("%d个月", presellCycle);
                break;
            case 3:
                cycle = String.format("%d季", presellCycle);
                break;
            case 4:
                cycle = String.format("%d年", presellCycle);
                break;
            default:
                break;
		}
        return cycle;
    }

    /**
     * Sets only the count; the unit has its own setter, and the text getter needs both values.
     */
    public void setPresellCycle(int presellCycle) {
        this.presellCycle = presellCycle;
    }

    public int getPresellCycleUnit() {
        return presellCycleUnit;
    }

    public void setPresellCycleUnit(int presellCycleUnit) {
        this.presellCycleUnit = presellCycleUnit;
    }

    public BigDecimal getPresellAddRate() {
        return presellAddRate;
    }

    public void setPresellAddRate(BigDecimal presellAddRate) {
        this.presellAddRate = presellAddRate;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getTicketAmount() {
        return ticketAmount;
    }

    public void setTicketAmount(BigDecimal ticketAmount) {
        this.ticketAmount = ticketAmount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, and the Parcel constructor reads them back in
     * exactly this order. Adding, removing or reordering a field here needs the same change there,
     * or every later field is read from the wrong position. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.presellId);
        dest.writeInt(this.userId);
        dest.writeInt(this.presellInvestSource);
        dest.writeInt(this.presellInvestStatus);
        dest.writeString(this.presellInvestAmount);
        dest.writeString(this.presellInvestMatchAmount);
        dest.writeString(this.presellInvestUnmatchAmount);
        // writeValue writes a type tag before the value, which lets readValue rebuild null or the
        // original string or boxed type.
        dest.writeValue(this.presellInvestFailAmount);
        dest.writeString(this.presellInvestInterest);
        dest.writeLong(this.presellFreezeTime);
        dest.writeLong(this.presellUnfreezeTime);
        dest.writeValue(this.presellActualUnfreezeTime);
        dest.writeValue(this.freezeDuration);
        dest.writeValue(this.ticketId);
        dest.writeValue(this.couponId);
        dest.writeValue(this.addip);
        dest.writeLong(this.addtime);
        dest.writeValue(this.username);
        dest.writeString(this.presellName);
        dest.writeValue(this.realname);
        dest.writeValue(this.mobile);
        dest.writeInt(this.presellRepayMethod);
        // writeSerializable handles null, so a null BigDecimal field reads back as null.
        dest.writeSerializable(this.presellRate);
        dest.writeInt(this.presellCycle);
        dest.writeInt(this.presellCycleUnit);
        dest.writeSerializable(this.presellAddRate);
        dest.writeSerializable(this.couponAmount);
        dest.writeSerializable(this.ticketAmount);
    }

    /**
     * The no-argument constructor leaves numeric fields at 0 and reference fields null until
     * setters run.
     */
    public InvitePlanDetailBean() {
    }

    /**
     * Mirrors writeToParcel read for read; each read consumes the bytes that the matching write
     * produced.
     */
    protected InvitePlanDetailBean(Parcel in) {
        this.id = in.readInt();
        this.presellId = in.readInt();
        this.userId = in.readInt();
        this.presellInvestSource = in.readInt();
        this.presellInvestStatus = in.readInt();
        this.presellInvestAmount = in.readString();
        this.presellInvestMatchAmount = in.readString();
        this.presellInvestUnmatchAmount = in.readString();
        // Object's class loader is enough for the built-in types that writeValue encodes. A custom
        // Parcelable or Serializable stored in an Object field would need a loader that can see
        // its class.
        this.presellInvestFailAmount = in.readValue(Object.class.getClassLoader());
        this.presellInvestInterest = in.readString();
        this.presellFreezeTime = in.readLong();
        this.presellUnfreezeTime = in.readLong();
        this.presellActualUnfreezeTime = in.readValue(Object.class.getClassLoader());
        this.freezeDuration = in.readValue(Object.class.getClassLoader());
        this.ticketId = in.readValue(Object.class.getClassLoader());
        this.couponId = in.readValue(Object.class.getClassLoader());
        this.addip = in.readValue(Object.class.getClassLoader());
        this.addtime = in.readLong();
        this.username = in.readValue(Object.class.getClassLoader());
        this.presellName = in.readString();
        this.realname = in.readValue(Object.class.getClassLoader());
        this.mobile = in.readValue(Object.class.getClassLoader());
        this.presellRepayMethod = in.readInt();
        // The cast holds because only a BigDecimal or null was written at this position.
        this.presellRate = (BigDecimal) in.readSerializable();
        this.presellCycle = in.readInt();
        this.presellCycleUnit = in.readInt();
        this.presellAddRate = (BigDecimal) in.readSerializable();
        this.couponAmount = (BigDecimal) in.readSerializable();
        this.ticketAmount = (BigDecimal) in.readSerializable();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays for
     * parcelled arrays.
     */
    public static final Parcelable.Creator<InvitePlanDetailBean> CREATOR = new Parcelable.Creator<InvitePlanDetailBean>() {
        @Override
        public InvitePlanDetailBean createFromParcel(Parcel source) {
            return new InvitePlanDetailBean(source);
        }

        @Override
        public InvitePlanDetailBean[] newArray(int size) {
            return new InvitePlanDetailBean[size];
        }
    };
}
