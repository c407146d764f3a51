/*
 * Holds one recharge record as public fields and parcels it. writeToParcel and the Parcel
 * constructor share a fixed field order, and CREATOR ties them to the framework.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Recharge implements Parcelable {

    public int id;
    public int userId;
    public String orderNo;
    public int status;
    /**
     * The three amount fields are ints here, while the nested Recharge inside RechrageClaz keeps
     * the same amounts as strings. The two classes are therefore not interchangeable, and neither
     * can read the other's parcel.
     */
    public int rechargeAmount;
    public int actualAmount;
    public int feeAmount;
    public int type;
    public String resource;
    public long auditTime;
    public long addtime;
    public String addip;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, userId, orderNo, status, the three amounts, type, resource, the two
        // times, addip and remark. The constructor reads the values in exactly this order.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.orderNo);
        dest.writeInt(this.status);
        dest.writeInt(this.rechargeAmount);
        dest.writeInt(this.actualAmount);
        dest.writeInt(this.feeAmount);
        dest.writeInt(this.type);
        dest.writeString(this.resource);
        dest.writeLong(this.auditTime);
        dest.writeLong(this.addtime);
        dest.writeString(this.addip);
        dest.writeString(this.remark);
    }

    public Recharge() {
    }

    protected Recharge(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.orderNo = in.readString();
        this.status = in.readInt();
        this.rechargeAmount = in.readInt();
        this.actualAmount = in.readInt();
        this.feeAmount = in.readInt();
        this.type = in.readInt();
        this.resource = in.readString();
        this.auditTime = in.readLong();
        this.addtime = in.readLong();
        this.addip = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<Recharge> CREATOR = new Creator<Recharge>() {
        @Override
        public Recharge createFromParcel(Parcel source) {
            return new Recharge(source);
        }

        @Override
        public Recharge[] newArray(int size) {
            return new Recharge[size];
        }
    };
}
