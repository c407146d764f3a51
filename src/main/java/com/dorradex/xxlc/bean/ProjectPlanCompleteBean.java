/*
 * Holds one page of matched projects and whether another page follows, and can travel in a Parcel
 * between screens. The fields have no setters; in this class only the Parcel constructors set
 * them. The outer Parcel form writes the list through each ListBean's writeToParcel, then packs
 * the paginator into one byte, so reading must follow exactly the same order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 可投方案列表 (/mobile/presell/getMatchedItemList): one page of the projects matched to plans.
 */
public class ProjectPlanCompleteBean implements Parcelable {
    private List<ListBean> list;
    private PaginatorBean paginator;

    public List<ListBean> getList() {
        return list;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    /** The part of the list's paginator that the callers read. */
    public static class PaginatorBean {
        /**
         * The only paginator field kept, and the only one the Parcel form carries.
         */
        private boolean hasNextPage;

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }

    /** One matched project. */
    public static class ListBean implements Parcelable {
        private int id;
        private String itemName;
        private String itemScale;
        private String itemRate;
        private String itemAddRate;
        private int itemCycle;
        private int itemCycleUnit;
        private int itemStatus;
        private String itemAccountVo;

        public int getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemScale() {
            return itemScale;
        }

        public String getItemRate() {
            return itemRate;
        }

        public String getItemAddRate() {
            return itemAddRate;
        }

        public int getItemCycle() {
            return itemCycle;
        }

        public int getItemCycleUnit() {
            return itemCycleUnit;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public String getItemAccountVo() {
            return itemAccountVo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The ListBean(Parcel) constructor reads these back in exactly this order: an int, four
         * strings, three ints and a string. A new field must be added at the same place in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.itemName);
            dest.writeString(this.itemScale);
            dest.writeString(this.itemRate);
            dest.writeString(this.itemAddRate);
            dest.writeInt(this.itemCycle);
            dest.writeInt(this.itemCycleUnit);
            dest.writeInt(this.itemStatus);
            dest.writeString(this.itemAccountVo);
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.itemName = in.readString();
            this.itemScale = in.readString();
            this.itemRate = in.readString();
            this.itemAddRate = in.readString();
            this.itemCycle = in.readInt();
            this.itemCycleUnit = in.readInt();
            this.itemStatus = in.readInt();
            this.itemAccountVo = in.readString();
        }

        /**
         * createTypedArrayList in the outer constructor uses this to rebuild each element.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and comes back as null.
        dest.writeTypedList(this.list);
        // Three states in one byte: -1 for no paginator, 1 for a next page, 0 for the last page.
        dest.writeByte(this.paginator == null ? (byte) -1 : this.paginator.hasNextPage ? (byte) 1 : (byte) 0);
    }

    protected ProjectPlanCompleteBean(Parcel in) {
        this.list = in.createTypedArrayList(ListBean.CREATOR);
        byte hasNextPage = in.readByte();
        // -1 leaves paginator null, while 0 or 1 rebuild it; for example, 1 gives hasNextPage
        // true.
        if (hasNextPage >= 0) {
            this.paginator = new PaginatorBean();
            this.paginator.hasNextPage = hasNextPage == 1;
        }
    }

    public static final Creator<ProjectPlanCompleteBean> CREATOR = new Creator<ProjectPlanCompleteBean>() {
        @Override
        public ProjectPlanCompleteBean createFromParcel(Parcel source) {
            return new ProjectPlanCompleteBean(source);
        }

        @Override
        public ProjectPlanCompleteBean[] newArray(int size) {
            return new ProjectPlanCompleteBean[size];
        }
    };
}
