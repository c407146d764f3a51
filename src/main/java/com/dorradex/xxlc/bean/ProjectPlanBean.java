/*
 * Groups a list of presell plan entries with one completion bean so both can travel together in a
 * Parcel. writeToParcel writes the list first and the single object second. The Parcel constructor
 * reads them in that order, using each type's CREATOR. toString prints both parts.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectPlanBean implements Parcelable {
    private List<ProjectExcellentPlanBean> projectExcellentPlanBeen;
    private ProjectPlanCompleteBean projectPlanCompleteBean;

    @Override
    public String toString() {
        // Relies on the toString of the list and of ProjectPlanCompleteBean; a null field prints
        // as "null".
        return "ProjectPlanBean{" +
                "projectExcellentPlanBeen=" + projectExcellentPlanBeen +
                ", projectPlanCompleteBean=" + projectPlanCompleteBean +
                '}';
    }

    public ProjectPlanBean() {
    }

    /**
     * Stores the given list and bean by reference with no copy, so later edits to the caller's
     * list show up here.
     */
    public ProjectPlanBean(List<ProjectExcellentPlanBean> projectExcellentPlanBeen, ProjectPlanCompleteBean projectPlanCompleteBean) {
        this.projectExcellentPlanBeen = projectExcellentPlanBeen;
        this.projectPlanCompleteBean = projectPlanCompleteBean;
    }

    public List<ProjectExcellentPlanBean> getProjectExcellentPlanBeen() {
        return projectExcellentPlanBeen;
    }

    public void setProjectExcellentPlanBeen(List<ProjectExcellentPlanBean> projectExcellentPlanBeen) {
        this.projectExcellentPlanBeen = projectExcellentPlanBeen;
    }

    public ProjectPlanCompleteBean getProjectPlanCompleteBean() {
        return projectPlanCompleteBean;
    }

    public void setProjectPlanCompleteBean(ProjectPlanCompleteBean projectPlanCompleteBean) {
        this.projectPlanCompleteBean = projectPlanCompleteBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.projectExcellentPlanBeen);
        // Unlike writeTypedList, writeParcelable records the class name before the object's data,
        // so the reader needs a class loader to resolve that name.
        dest.writeParcelable(this.projectPlanCompleteBean, flags);
    }

    protected ProjectPlanBean(Parcel in) {
        this.projectExcellentPlanBeen = in.createTypedArrayList(ProjectExcellentPlanBean.CREATOR);
        // Passes ProjectPlanCompleteBean's class loader so the recorded class name can be resolved
        // when the bean is rebuilt.
        this.projectPlanCompleteBean = in.readParcelable(ProjectPlanCompleteBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectPlanBean> CREATOR = new Parcelable.Creator<ProjectPlanBean>() {
        @Override
        public ProjectPlanBean createFromParcel(Parcel source) {
            return new ProjectPlanBean(source);
        }

        @Override
        public ProjectPlanBean[] newArray(int size) {
            return new ProjectPlanBean[size];
        }
    };
}
