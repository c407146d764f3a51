/*
 * Wraps a list of presell plan entries so the whole list can be passed as one Parcelable. Only the
 * list is parcelled, element by element, through ProjectExcellentPlanBean's own writeToParcel and
 * CREATOR.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectExcellentPlanTwo implements Parcelable {
    private List<ProjectExcellentPlanBean> data;
    public List<ProjectExcellentPlanBean> getData() {
        return data;
    }

    public void setData(List<ProjectExcellentPlanBean> list) {
        this.data = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeTypedList writes the size and then each element without class names; a null list is
        // written as a size of -1.
        dest.writeTypedList(this.data);

    }

    public ProjectExcellentPlanTwo() {
    }

    protected ProjectExcellentPlanTwo(Parcel in) {
        // createTypedArrayList rebuilds the list with the element CREATOR. A list written as null
        // comes back as null, not as an empty list.
        this.data = in.createTypedArrayList(ProjectExcellentPlanBean.CREATOR);
    }

    public static final Parcelable.Creator<ProjectExcellentPlanTwo> CREATOR = new Parcelable.Creator<ProjectExcellentPlanTwo>() {
        @Override
        public ProjectExcellentPlanTwo createFromParcel(Parcel source) {
            return new ProjectExcellentPlanTwo(source);
        }

        @Override
        public ProjectExcellentPlanTwo[] newArray(int size) {
            return new ProjectExcellentPlanTwo[size];
        }
    };
}
