/*
 * Carries a Paginator object and a list of recharge records, both parcelled. writeToParcel writes
 * the paginator with writeParcelable and then the list with writeTypedList. The protected Parcel
 * constructor reads them back in that order. Inside this class the name Recharge means the nested
 * static class, not the top-level Recharge in the same package, so the list elements keep their
 * amounts as strings.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RechrageClaz implements Parcelable {

    /**
     * Written with writeParcelable, so it can be null, and it is rebuilt through Paginator's class
     * loader.
     */
    public Paginator paginator;
    public ArrayList<Recharge> list;




    /**
     * The only declared constructor reads from a Parcel, and there is no no-arg constructor. It
     * reads the paginator and then the list, mirroring writeToParcel. Here Recharge.CREATOR
     * resolves to the nested class's CREATOR, which matches the elements writeTypedList wrote.
     */
    protected RechrageClaz(Parcel in) {
        paginator = in.readParcelable(Paginator.class.getClassLoader());
        list = in.createTypedArrayList(Recharge.CREATOR);
    }

    public static final Creator<RechrageClaz> CREATOR = new Creator<RechrageClaz>() {
        @Override
        public RechrageClaz createFromParcel(Parcel in) {
            return new RechrageClaz(in);
        }

        @Override
        public RechrageClaz[] newArray(int size) {
            return new RechrageClaz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paginator, flags);
        dest.writeTypedList(list);
    }

    /**
     * A nested recharge record whose three amount fields are strings. It is static, so the CREATOR
     * can build it without an outer instance.
     */
    public static class Recharge implements Parcelable {

        public int id;
        public int userId;
        public String orderNo;
        public int status;
        public String rechargeAmount;
        public String actualAmount;
        public String feeAmount;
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
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeString(this.orderNo);
            dest.writeInt(this.status);
            // The amounts are written as strings at the positions where the top-level Recharge
            // writes ints, so a parcel from one class cannot be read by the other.
            dest.writeString(this.rechargeAmount);
            dest.writeString(this.actualAmount);
            dest.writeString(this.feeAmount);
            dest.writeInt(this.type);
            dest.writeString(this.resource);
            dest.writeLong(this.auditTime);
            dest.writeLong(this.addtime);
            dest.writeString(this.addip);
            dest.writeString(this.remark);
        }

        public Recharge() {
        }

        /**
         * Reads in writeToParcel's order. The amounts come back as the strings that were written,
         * and a null stays null.
         */
        protected Recharge(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.orderNo = in.readString();
            this.status = in.readInt();
            this.rechargeAmount = in.readString();
            this.actualAmount = in.readString();
            this.feeAmount = in.readString();
            this.type = in.readInt();
            this.resource = in.readString();
            this.auditTime = in.readLong();
            this.addtime = in.readLong();
            this.addip = in.readString();
            this.remark = in.readString();
        }

        /**
         * The outer constructor's createTypedArrayList uses this CREATOR to rebuild each list
         * element.
         */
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
}
