/*
 * Carries one page of transfer entries across a Parcel: a paginator followed by a list of
 * ProjectExcellentTransferBean, written by writeToParcel and read back in the same order by the
 * Parcel constructor.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <pre>
 * description :项目详情-债权
 * </pre>
 */

public class ProjectCreditorClaz implements Parcelable {
    public Paginator paginator;
    public ArrayList<ProjectExcellentTransferBean> list;


    public static final Creator<ProjectCreditorClaz> CREATOR = new Creator<ProjectCreditorClaz>() {
        @Override
        public ProjectCreditorClaz createFromParcel(Parcel in) {
            return new ProjectCreditorClaz(in);
        }

        @Override
        public ProjectCreditorClaz[] newArray(int size) {
            return new ProjectCreditorClaz[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads the paginator before the list.
        dest.writeParcelable(this.paginator, flags);
        dest.writeTypedList(this.list);
    }

    public ProjectCreditorClaz() {
    }

    protected ProjectCreditorClaz(Parcel in) {
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        // Each element is rebuilt by ProjectExcellentTransferBean.CREATOR; a list written as null
        // comes back as null.
        this.list = in.createTypedArrayList(ProjectExcellentTransferBean.CREATOR);
    }
}
