/*
 * Carries one record of ints, strings and a single long between Android components as a
 * Parcelable. writeToParcel and the protected constructor share one field order, and CREATOR joins
 * them so Android can rebuild instances.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TabIcon implements Parcelable {

    public int id;
    public int pid;
    public String name;
    public int type;
    public int groupType;
    public int serNum;
    public int status;
    public int os;
    public String basePic;
    public String selectedPic;
    public String jumpUrl;
    public String remark;
    public long addtime;
    public String addip;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints and strings alternate unevenly here, so the read side must copy this exact sequence. If
     * name and type were swapped, readString would consume an int's bytes and every later field
     * would be misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.pid);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.groupType);
        dest.writeInt(this.serNum);
        dest.writeInt(this.status);
        dest.writeInt(this.os);
        dest.writeString(this.basePic);
        dest.writeString(this.selectedPic);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.remark);
        // addtime is the only long, written as eight bytes between remark and addip.
        dest.writeLong(this.addtime);
        dest.writeString(this.addip);
    }

    public TabIcon() {
    }

    protected TabIcon(Parcel in) {
        this.id = in.readInt();
        this.pid = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.groupType = in.readInt();
        this.serNum = in.readInt();
        this.status = in.readInt();
        this.os = in.readInt();
        this.basePic = in.readString();
        this.selectedPic = in.readString();
        this.jumpUrl = in.readString();
        this.remark = in.readString();
        this.addtime = in.readLong();
        this.addip = in.readString();
    }

    /**
     * Required by Parcelable under this exact name; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<TabIcon> CREATOR = new Creator<TabIcon>() {
        @Override
        public TabIcon createFromParcel(Parcel source) {
            return new TabIcon(source);
        }

        @Override
        public TabIcon[] newArray(int size) {
            return new TabIcon[size];
        }
    };
}
