/*
 * Pairs a Paginator with a list of RichCash records and makes both the wrapper and each record
 * Parcelable. Parceling the outer object writes the paginator and then the list, and the Parcel
 * parcels each RichCash through its own writeToParcel. Unparcelling reverses this, with
 * RichCash.CREATOR rebuilding each element. The nested class uses the same fixed-order write and
 * read scheme as the outer one.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RichCashClaz implements Parcelable {
    public Paginator paginator;
    public ArrayList<RichCash> list;

    /**
     * Declared static so it has no link to an outer RichCashClaz and can hold its own static
     * CREATOR.
     */
    public static class RichCash implements Parcelable {

        public int id;
        public int userId;
        public String orderNo;
        public int status;
        public String cardNo;
        public String bankName;
        public String subBranch;
        /**
         * The three amounts are Strings and go through writeString, so their text is carried as is
         * with no numeric conversion.
         */
        public String cashAmount;
        public String actualAmount;
        public String feeAmount;
        public int type;
        public long auditTime;
        public long addtime;
        public String addip;
        public String remark;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order must match the RichCash(Parcel) constructor exactly, including the two longs
         * written after type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeString(this.orderNo);
            dest.writeInt(this.status);
            dest.writeString(this.cardNo);
            dest.writeString(this.bankName);
            dest.writeString(this.subBranch);
            dest.writeString(this.cashAmount);
            dest.writeString(this.actualAmount);
            dest.writeString(this.feeAmount);
            dest.writeInt(this.type);
            dest.writeLong(this.auditTime);
            dest.writeLong(this.addtime);
            dest.writeString(this.addip);
            dest.writeString(this.remark);
        }

        public RichCash() {
        }

        protected RichCash(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.orderNo = in.readString();
            this.status = in.readInt();
            this.cardNo = in.readString();
            this.bankName = in.readString();
            this.subBranch = in.readString();
            this.cashAmount = in.readString();
            this.actualAmount = in.readString();
            this.feeAmount = in.readString();
            this.type = in.readInt();
            this.auditTime = in.readLong();
            this.addtime = in.readLong();
            this.addip = in.readString();
            this.remark = in.readString();
        }

        public static final Creator<RichCash> CREATOR = new Creator<RichCash>() {
            @Override
            public RichCash createFromParcel(Parcel source) {
                return new RichCash(source);
            }

            @Override
            public RichCash[] newArray(int size) {
                return new RichCash[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its data, or a null marker when
        // paginator is null, so readParcelable can rebuild it or return null.
        dest.writeParcelable(this.paginator, flags);
        // writeTypedList writes the element count first, -1 for a null list, then each element
        // without its class name, which is why the reader must be given RichCash.CREATOR.
        dest.writeTypedList(list);
    }

    public RichCashClaz() {
    }

    protected RichCashClaz(Parcel in) {
        // The class loader resolves the class name that writeParcelable stored.
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        // Returns null when the stored count was -1, so a null list stays null; an empty list
        // comes back as an empty ArrayList.
        this.list = in.createTypedArrayList(RichCash.CREATOR);
    }

    public static final Creator<RichCashClaz> CREATOR = new Creator<RichCashClaz>() {
        @Override
        public RichCashClaz createFromParcel(Parcel source) {
            return new RichCashClaz(source);
        }

        @Override
        public RichCashClaz[] newArray(int size) {
            return new RichCashClaz[size];
        }
    };
}
