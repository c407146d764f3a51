/*
 * One page of advertisements with its paginator. It is parceled as the paginator followed by a
 * typed list of Advertisement entries.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdvertisementClaz implements Parcelable {
    public ArrayList<Advertisement> list;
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

    public AdvertisementClaz() {
    }

    protected AdvertisementClaz(Parcel in) {
        // Read in the same order as written. Paginator's class loader resolves its concrete type,
        // and the list is rebuilt element by element with Advertisement.CREATOR.
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.list = in.createTypedArrayList(Advertisement.CREATOR);
    }

    public static final Creator<AdvertisementClaz> CREATOR = new Creator<AdvertisementClaz>() {
        @Override
        public AdvertisementClaz createFromParcel(Parcel source) {
            return new AdvertisementClaz(source);
        }

        @Override
        public AdvertisementClaz[] newArray(int size) {
            return new AdvertisementClaz[size];
        }
    };
}
