/*
 * Bundles one page of transferable holdings so an Android Parcel can carry it between components:
 * a paging descriptor plus a list of MakeOver entries, each of which flattens its own fields.
 * MakeOverList.writeToParcel hands the paginator to its own writeToParcel and the list to
 * MakeOver.writeToParcel entry by entry. The protected Parcel constructors rebuild both, in the
 * same order, through the CREATOR fields. Writer and reader share nothing but the Parcel's read
 * position, so each writeToParcel and its matching constructor must list the same fields, types
 * and order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <pre>
 * description : 我要接手
 * </pre>
 */

public class MakeOverList implements Parcelable {
    /**
     * Written first and read first; a null value survives the round trip as null.
     */
    public Paginator paginator;
    /**
     * Written after the paginator; a null list is written as a marker and comes back as null,
     * while an empty list comes back empty.
     */
    public ArrayList<MakeOver> list;
    /**
     * One entry in the list; most money amounts are kept as strings, but restCollect and
     * transferRate travel as doubles.
     */
    public static class MakeOver implements Parcelable{

        /**
         * userId : 1
         * itemName : 名称
         * actualUncollectPrincipal : 应收为回本金
         * restCollect : 0
         * collectTime : 1492503000000
         * maxTime : 1
         * addTime : 1492503000000
         * collectInterest : 50
         * transferEndTime : 1492503000000
         * transferRate : 8.5
         * endCollectTime : 1492503000000
         * id : 2
         * investId : 2
         * itemId : 1
         * transferName : 标名
         * transferPrincipalAmount : 100.00
         * transferFinishedPrincipalAmount : 2000
         * transferCouponAmount : 200
         * transferFee : 10
         * transferActualEndTime : 1492503000000
         * actualTransferAmount : 15250.13
         * isTransferFull : 0
         * transferInterestAmount : 20
         */


        public int userId;
        public String itemName;
        public String actualUncollectPrincipal;
        public double restCollect;
        public long collectTime;
        public long maxTime;
        public long addTime;
        public String collectInterest;
        public long transferEndTime;
        public double transferRate;
        public long endCollectTime;
        public int id;
        public int investId;
        public int itemId;
        public String transferName;
        public String transferPrincipalAmount;
        public String transferFinishedPrincipalAmount;
        public String transferCouponAmount;
        public String transferFee;
        public long transferActualEndTime;
        public String actualTransferAmount;
        public int isTransferFull;
        public String transferInterestAmount;


        /**
         * createTypedArrayList in the outer class uses this to rebuild each entry, so it must stay
         * a public static final field named CREATOR.
         */
        public static final Creator<MakeOver> CREATOR = new Creator<MakeOver>() {
            @Override
            public MakeOver createFromParcel(Parcel in) {
                return new MakeOver(in);
            }

            @Override
            public MakeOver[] newArray(int size) {
                return new MakeOver[size];
            }
        };

        /**
         * Lets code build an entry and fill the public fields directly, for example from parsed
         * data.
         */
        public MakeOver() {
        }

        /**
         * Zero, because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Twenty-three values go out in a fixed order; the Parcel constructor must consume them in
         * exactly this order and with the same primitive types, or every later field is read from
         * the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.userId);
            dest.writeString(this.itemName);
            dest.writeString(this.actualUncollectPrincipal);
            dest.writeDouble(this.restCollect);
            dest.writeLong(this.collectTime);
            dest.writeLong(this.maxTime);
            dest.writeLong(this.addTime);
            dest.writeString(this.collectInterest);
            dest.writeLong(this.transferEndTime);
            dest.writeDouble(this.transferRate);
            dest.writeLong(this.endCollectTime);
            dest.writeInt(this.id);
            dest.writeInt(this.investId);
            dest.writeInt(this.itemId);
            dest.writeString(this.transferName);
            dest.writeString(this.transferPrincipalAmount);
            dest.writeString(this.transferFinishedPrincipalAmount);
            dest.writeString(this.transferCouponAmount);
            dest.writeString(this.transferFee);
            dest.writeLong(this.transferActualEndTime);
            dest.writeString(this.actualTransferAmount);
            dest.writeInt(this.isTransferFull);
            dest.writeString(this.transferInterestAmount);
        }

        /**
         * Mirrors writeToParcel slot by slot; for example, the double written for restCollect in
         * the fourth slot must be read back with readDouble.
         */
        protected MakeOver(Parcel in) {
            this.userId = in.readInt();
            this.itemName = in.readString();
            this.actualUncollectPrincipal = in.readString();
            this.restCollect = in.readDouble();
            this.collectTime = in.readLong();
            this.maxTime = in.readLong();
            this.addTime = in.readLong();
            this.collectInterest = in.readString();
            this.transferEndTime = in.readLong();
            this.transferRate = in.readDouble();
            this.endCollectTime = in.readLong();
            this.id = in.readInt();
            this.investId = in.readInt();
            this.itemId = in.readInt();
            this.transferName = in.readString();
            this.transferPrincipalAmount = in.readString();
            this.transferFinishedPrincipalAmount = in.readString();
            this.transferCouponAmount = in.readString();
            this.transferFee = in.readString();
            this.transferActualEndTime = in.readLong();
            this.actualTransferAmount = in.readString();
            this.isTransferFull = in.readInt();
            this.transferInterestAmount = in.readString();
        }
    }


    /**
     * Android looks this field up by name when it unmarshals a MakeOverList, for example through
     * readParcelable.
     */
    public static final Creator<MakeOverList> CREATOR = new Creator<MakeOverList>() {
        @Override
        public MakeOverList createFromParcel(Parcel in) {
            return new MakeOverList(in);
        }

        @Override
        public MakeOverList[] newArray(int size) {
            return new MakeOverList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The paginator goes first and the typed list second, and the reading constructor relies on
     * that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paginator, flags);
        dest.writeTypedList(this.list);
    }

    public MakeOverList() {
    }

    /**
     * The paginator's class loader is passed so its concrete class can be found; the list is
     * rebuilt through MakeOver.CREATOR, one element at a time.
     */
    protected MakeOverList(Parcel in) {
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.list = in.createTypedArrayList(MakeOver.CREATOR);
    }
}
