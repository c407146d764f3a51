/*
 * Carries one page of records between Android components as a Paginator plus a list of InviteInfo
 * entries, each flattened into a Parcel and rebuilt from it. The outer class writes the paginator
 * and then the list. InviteInfo writes its nine fields in declaration order. Each protected Parcel
 * constructor, reached through its CREATOR, reads them back in exactly that order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InviteListDetail implements Parcelable {

    public Paginator paginator;
    public ArrayList<InviteInfo> list;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paginator, flags);
        // The count is written first, then each element through InviteInfo.writeToParcel.
        // createTypedArrayList rebuilds the elements with InviteInfo.CREATOR and returns a null
        // list as null.
        dest.writeTypedList(this.list);
    }

    public InviteListDetail() {
    }

    protected InviteListDetail(Parcel in) {
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.list = in.createTypedArrayList(InviteInfo.CREATOR);
    }

    public static final Creator<InviteListDetail> CREATOR = new Creator<InviteListDetail>() {
        @Override
        public InviteListDetail createFromParcel(Parcel source) {
            return new InviteListDetail(source);
        }

        @Override
        public InviteListDetail[] newArray(int size) {
            return new InviteListDetail[size];
        }
    };

    public static class InviteInfo implements Parcelable{
        public int id;
        public int userId;
        public int inviteId;
        public String username;
        public long addtime;
        public String addip;
        public long bonusEndTime;
        public String income;
        public String bonusCount;

        public InviteInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the InviteInfo Parcel constructor. Two longs sit among the ints and
            // strings, so a misaligned read would also read the wrong width.
            dest.writeInt(this.id);
            dest.writeInt(this.userId);
            dest.writeInt(this.inviteId);
            dest.writeString(this.username);
            dest.writeLong(this.addtime);
            dest.writeString(this.addip);
            dest.writeLong(this.bonusEndTime);
            dest.writeString(this.income);
            dest.writeString(this.bonusCount);
        }

        /**
         * Only CREATOR calls this, and it mirrors writeToParcel's order exactly.
         */
        protected InviteInfo(Parcel in) {
            this.id = in.readInt();
            this.userId = in.readInt();
            this.inviteId = in.readInt();
            this.username = in.readString();
            this.addtime = in.readLong();
            this.addip = in.readString();
            this.bonusEndTime = in.readLong();
            this.income = in.readString();
            this.bonusCount = in.readString();
        }

        public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
            @Override
            public InviteInfo createFromParcel(Parcel source) {
                return new InviteInfo(source);
            }

            @Override
            public InviteInfo[] newArray(int size) {
                return new InviteInfo[size];
            }
        };
    }

}
