/*
 * Picture record with public fields and Parcelable support. writeToParcel and the Parcel
 * constructor handle all fifteen fields in the same order, which here matches declaration order.
 * addtime, endTime and startTime go through as longs.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName Banner
 * @Description 图片
 */

public class Banner implements Parcelable {
    public int id;
    public String itemId;
    public String pictureUrl;
    public String picturePath;
    public String pictureName;
    public int pictureType;
    public long addtime;
    public long endTime;
    public long startTime;
    public String addip;

    public int sequence;
    public int status;
    public int pictureSubType;

    public String description;
    public String content;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.itemId);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.picturePath);
        dest.writeString(this.pictureName);
        dest.writeInt(this.pictureType);
        // endTime is written before startTime, and the constructor reads them in that same order.
        dest.writeLong(this.addtime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.startTime);
        dest.writeString(this.addip);
        dest.writeInt(this.sequence);
        dest.writeInt(this.status);
        dest.writeInt(this.pictureSubType);
        dest.writeString(this.description);
        dest.writeString(this.content);
    }

    public Banner() {
    }

    protected Banner(Parcel in) {
        // Each read must match the write at the same position and type. Swapping an int read with
        // a String read corrupts every later field.
        this.id = in.readInt();
        this.itemId = in.readString();
        this.pictureUrl = in.readString();
        this.picturePath = in.readString();
        this.pictureName = in.readString();
        this.pictureType = in.readInt();
        this.addtime = in.readLong();
        this.endTime = in.readLong();
        this.startTime = in.readLong();
        this.addip = in.readString();
        this.sequence = in.readInt();
        this.status = in.readInt();
        this.pictureSubType = in.readInt();
        this.description = in.readString();
        this.content = in.readString();
    }

    /**
     * Used by Parcel and by typed-list reads to rebuild Banner instances.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
