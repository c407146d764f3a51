/*
 * Pairs a dataType code with a presell plan entry and a ProjectPlanCompleteBean.ListBean item.
 * Both objects are written with writeParcelable, so each is stored with its class name and can be
 * null; dataType is written last. The Parcel constructor reads the values back in the same order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectPlanData implements Parcelable {
    private ProjectExcellentPlanBean projectExcellentPlanBean;
    private ProjectPlanCompleteBean.ListBean projectPlanCompleteBean;
    /**
     * The code never interprets dataType. It only stores, prints and parcels the integer, so its
     * meaning lies with the callers that set it.
     */
    private int dataType;

    @Override
    public String toString() {
        // Relies on each nested object's toString; an unset entry prints as "null".
        return "ProjectPlanData{" +
                "dataType=" + dataType +
                ", projectExcellentPlanBean=" + projectExcellentPlanBean +
                ", projectPlanCompleteBean=" + projectPlanCompleteBean +
                '}';
    }

    /**
     * Argument order is dataType, then the plan entry, then the list item. Fields are assigned
     * directly with no null checks.
     */
    public ProjectPlanData(int dataType,ProjectExcellentPlanBean projectExcellentPlanBean, ProjectPlanCompleteBean.ListBean projectPlanCompleteBean) {
        this.dataType = dataType;
        this.projectExcellentPlanBean = projectExcellentPlanBean;
        this.projectPlanCompleteBean = projectPlanCompleteBean;
    }

    public ProjectExcellentPlanBean getProjectExcellentPlanBean() {
        return projectExcellentPlanBean;
    }

    public void setProjectExcellentPlanBean(ProjectExcellentPlanBean projectExcellentPlanBean) {
        this.projectExcellentPlanBean = projectExcellentPlanBean;
    }

    public ProjectPlanCompleteBean.ListBean getProjectPlanCompleteBean() {
        return projectPlanCompleteBean;
    }

    public void setProjectPlanCompleteBean(ProjectPlanCompleteBean.ListBean projectPlanCompleteBean) {
        this.projectPlanCompleteBean = projectPlanCompleteBean;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the constructor's argument order: plan entry, then list
        // item, then dataType. The Parcel constructor follows this parcel order.
        dest.writeParcelable(this.projectExcellentPlanBean, flags);
        dest.writeParcelable(this.projectPlanCompleteBean, flags);
        dest.writeInt(this.dataType);
    }

    public ProjectPlanData() {
    }

    protected ProjectPlanData(Parcel in) {
        this.projectExcellentPlanBean = in.readParcelable(ProjectExcellentPlanBean.class.getClassLoader());
        // ListBean is nested in ProjectPlanCompleteBean, so the outer class's loader also resolves
        // it.
        this.projectPlanCompleteBean = in.readParcelable(ProjectPlanCompleteBean.class.getClassLoader());
        this.dataType = in.readInt();
    }

    public static final Parcelable.Creator<ProjectPlanData> CREATOR = new Parcelable.Creator<ProjectPlanData>() {
        @Override
        public ProjectPlanData createFromParcel(Parcel source) {
            return new ProjectPlanData(source);
        }

        @Override
        public ProjectPlanData[] newArray(int size) {
            return new ProjectPlanData[size];
        }
    };
}
