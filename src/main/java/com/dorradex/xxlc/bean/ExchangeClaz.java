/*
 * One page of exchange records with its paginator, plus the nested Exchange record itself, and
 * both are Parcelable. The outer class writes the paginator and then the typed list, and rebuilds
 * the list through Exchange.CREATOR. In each class the write method and the Parcel constructor
 * must stay in matching order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExchangeClaz implements Parcelable {
    public ArrayList<Exchange> list;
    public Paginator paginator;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paginator, flags);
        dest.writeTypedList(this.list);
    }

    public ExchangeClaz() {
    }

    protected ExchangeClaz(Parcel in) {
        // Reads in write order; Paginator's class loader resolves the nested parcelable.
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.list = in.createTypedArrayList(Exchange.CREATOR);
    }

    public static final Creator<ExchangeClaz> CREATOR = new Creator<ExchangeClaz>() {
        @Override
        public ExchangeClaz createFromParcel(Parcel source) {
            return new ExchangeClaz(source);
        }

        @Override
        public ExchangeClaz[] newArray(int size) {
            return new ExchangeClaz[size];
        }
    };

    /**
     * Single exchange entry whose money and flag values are held as strings.
     */
    public static class Exchange implements Parcelable {

        public int userId;
        public long addtime;
        public String name;
        public String operMoney;
        public String sign;
        public String usable;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Six fields in fixed order: userId, addtime as a long, then four strings. The
            // constructor below reads them identically.
            dest.writeInt(this.userId);
            dest.writeLong(this.addtime);
            dest.writeString(this.name);
            dest.writeString(this.operMoney);
            dest.writeString(this.sign);
            dest.writeString(this.usable);
        }

        public Exchange() {
        }

        protected Exchange(Parcel in) {
            this.userId = in.readInt();
            this.addtime = in.readLong();
            this.name = in.readString();
            this.operMoney = in.readString();
            this.sign = in.readString();
            this.usable = in.readString();
        }

        /**
         * Used by ExchangeClaz's createTypedArrayList to rebuild each list element.
         */
        public static final Creator<Exchange> CREATOR = new Creator<Exchange>() {
            @Override
            public Exchange createFromParcel(Parcel source) {
                return new Exchange(source);
            }

            @Override
            public Exchange[] newArray(int size) {
                return new Exchange[size];
            }
        };
    }
}
