/*
 * Holds seven int fields and parcels them in declaration order. The protected constructor reads
 * them back in that same order, and CREATOR is how Android reaches that constructor.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskClaz implements Parcelable {

    public int usable;
    public int first;
    public int listThousand;
    public int listTenThousand;
    public int invitation;
    public int sign;
    public int share;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is an int, so a reordering here would not fail at runtime but would silently
     * swap values, for example sign and share.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.usable);
        dest.writeInt(this.first);
        dest.writeInt(this.listThousand);
        dest.writeInt(this.listTenThousand);
        dest.writeInt(this.invitation);
        dest.writeInt(this.sign);
        dest.writeInt(this.share);
    }

    /**
     * Leaves all seven fields at 0.
     */
    public TaskClaz() {
    }

    protected TaskClaz(Parcel in) {
        this.usable = in.readInt();
        this.first = in.readInt();
        this.listThousand = in.readInt();
        this.listTenThousand = in.readInt();
        this.invitation = in.readInt();
        this.sign = in.readInt();
        this.share = in.readInt();
    }

    public static final Creator<TaskClaz> CREATOR = new Creator<TaskClaz>() {
        @Override
        public TaskClaz createFromParcel(Parcel source) {
            return new TaskClaz(source);
        }

        @Override
        public TaskClaz[] newArray(int size) {
            return new TaskClaz[size];
        }
    };
}
