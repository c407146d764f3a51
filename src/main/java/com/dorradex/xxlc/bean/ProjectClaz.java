/*
 * Wraps one page of Project items together with its Paginator and implements Parcelable, writing
 * the paginator before the list.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 标bean类，分页
 */

public class ProjectClaz implements Parcelable {
    public Paginator paginator;
    public ArrayList<Project> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the content, so readParcelable needs a
        // loader that can see Paginator; a null paginator is written and read back as null.
        dest.writeParcelable(this.paginator, flags);
        dest.writeTypedList(list);
    }

    public ProjectClaz() {
    }

    protected ProjectClaz(Parcel in) {
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        // This read must come after the paginator read; a null list written by writeTypedList
        // reads back as null.
        list = in.createTypedArrayList(Project.CREATOR);
    }

    public static final Parcelable.Creator<ProjectClaz> CREATOR = new Parcelable.Creator<ProjectClaz>() {
        @Override
        public ProjectClaz createFromParcel(Parcel source) {
            return new ProjectClaz(source);
        }

        @Override
        public ProjectClaz[] newArray(int size) {
            return new ProjectClaz[size];
        }
    };
}
