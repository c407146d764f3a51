/*
 * Carries one page of investment records between Android components: a paging descriptor plus a
 * list of per-record details, both flattened into a Parcel and rebuilt from it. Inverst writes its
 * Paginator and then its list, and the protected Parcel constructor reads them back in that same
 * order through CREATOR. Each InverstDetail flattens its fields one by one in a fixed sequence,
 * and its own Parcel constructor reads them back in that exact order. Some detail fields are
 * public and used directly, while the rest are private behind getters and setters, one of which
 * turns a numeric status into a display label.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Inverst implements Parcelable {

    /**
     * Paging information for the list. It may be null, since writeParcelable and readParcelable
     * both carry a null through.
     */
    public Paginator paginator;
    /**
     * Records of this page. A null list is written as a -1 length marker and comes back null
     * rather than empty, so readers should check before iterating.
     */
    public ArrayList<InverstDetail> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the paginator first and the list second, so
        // reordering these two writes without doing the same there corrupts both values.
        dest.writeParcelable(this.paginator, flags);
        // writeTypedList records the count and then each element through its own writeToParcel,
        // which createTypedArrayList undoes with InverstDetail.CREATOR.
        dest.writeTypedList(this.list);
    }

    /**
     * Empty instance with both fields null, to be filled in by whatever builds it.
     */
    public Inverst() {
    }

    /**
     * Only CREATOR calls this. It must read exactly what writeToParcel wrote, in the same order.
     */
    protected Inverst(Parcel in) {
        // The Paginator class loader is passed so the parcelled class name can be resolved back
        // into a Paginator.
        this.paginator = in.readParcelable(Paginator.class.getClassLoader());
        this.list = in.createTypedArrayList(InverstDetail.CREATOR);
    }

    /**
     * Parcel code finds this public static field by the name CREATOR when it rebuilds an Inverst,
     * so both the name and the modifiers must stay as they are.
     */
    public static final Creator<Inverst> CREATOR = new Creator<Inverst>() {
        @Override
        public Inverst createFromParcel(Parcel source) {
            return new Inverst(source);
        }

        @Override
        public Inverst[] newArray(int size) {
            // Only allocates the array: every slot starts null.
            return new Inverst[size];
        }
    };

    /**
     * One investment record. Its fields travel through the Parcel in declaration order, public
     * ones first and then the private ones. That order is the whole wire format, because no names
     * or tags are written.
     */
    public static class InverstDetail implements Parcelable {
        /**
         * These public fields have no accessors, so callers read and assign them directly.
         */
        public int itemId;
        public int investId;
        public String itemName;
        public String username;
        public String itemLogoUrl;
        public String investAmount;
        public int investStatus;
        public int itemCycle;
        public int itemCycleUnit;
        public String investDealAmount;
        public String collectInterest;
        public String actualCollectInterest;
        public long investTime;
        public long repayTime;
        public long actualRepayTime;
        public int deadline;
        /**
         * From here down the fields are private and reached only through the getters and setters
         * below.
         */
        private int id;
        private int presellId;
        private int userId;
        private int presellInvestSource;
        /**
         * Stored as a number, but its getter hands back a label string instead of this value.
         */
        private int presellInvestStatus;
        private String presellInvestAmount;
        private String presellInvestMatchAmount;
        private String presellInvestUnmatchAmount;
        /**
         * Declared as Object, so this and the other Object fields can hold whatever value was
         * assigned to them. They are parcelled with writeValue and readValue instead of a typed
         * call.
         */
        private Object presellInvestFailAmount;
        private Object presellInvestInterest;
        private long presellFreezeTime;
        private long presellUnfreezeTime;
        private Object presellActualUnfreezeTime;
        private Object freezeDuration;
        private Object ticketId;
        private Object couponId;
        private String addip;
        private long addtime;
        private String presellName;
        private Object realname;
        private Object mobile;

        /**
         * Leaves every field at its default: zero for numbers and null for strings and objects.
         */
        public InverstDetail() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPresellId() {
            return presellId;
        }

        public void setPresellId(int presellId) {
            this.presellId = presellId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPresellInvestSource() {
            return presellInvestSource;
        }

        public void setPresellInvestSource(int presellInvestSource) {
            this.presellInvestSource = presellInvestSource;
        }

        /**
         * Maps the stored status code to a display label. The codes 0, 1 and 2 each give a fixed
         * Chinese string. Any other code, for example 3 or -1, falls to the default branch and
         * returns an empty string, never null. The raw number cannot be read back through this
         * getter.
         */
        public String getPresellInvestStatus() {
            String result = "";
            switch (presellInvestStatus) {
                case 0:
                    result = "待撮合";
                    break;
                case 1:
                    result = "撮合中";
                    break;
                case 2:
                    result = "撮合完成";
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * Takes the raw code. An out-of-range value is stored as given and only shows up later as
         * an empty label.
         */
        public void setPresellInvestStatus(int presellInvestStatus) {
            this.presellInvestStatus = presellInvestStatus;
        }

        public String getPresellInvestAmount() {
            return presellInvestAmount;
        }

        public void setPresellInvestAmount(String presellInvestAmount) {
            this.presellInvestAmount = presellInvestAmount;
        }

        public String getPresellInvestMatchAmount() {
            return presellInvestMatchAmount;
        }

        public void setPresellInvestMatchAmount(String presellInvestMatchAmount) {
            this.presellInvestMatchAmount = presellInvestMatchAmount;
        }

        public String getPresellInvestUnmatchAmount() {
            return presellInvestUnmatchAmount;
        }

        public void setPresellInvestUnmatchAmount(String presellInvestUnmatchAmount) {
            this.presellInvestUnmatchAmount = presellInvestUnmatchAmount;
        }

        public Object getPresellInvestFailAmount() {
            return presellInvestFailAmount;
        }

        public void setPresellInvestFailAmount(Object presellInvestFailAmount) {
            this.presellInvestFailAmount = presellInvestFailAmount;
        }

        public Object getPresellInvestInterest() {
            return presellInvestInterest;
        }

        public void setPresellInvestInterest(Object presellInvestInterest) {
            this.presellInvestInterest = presellInvestInterest;
        }

        public long getPresellFreezeTime() {
            return presellFreezeTime;
        }

        public void setPresellFreezeTime(long presellFreezeTime) {
            this.presellFreezeTime = presellFreezeTime;
        }

        public long getPresellUnfreezeTime() {
            return presellUnfreezeTime;
        }

        public void setPresellUnfreezeTime(long presellUnfreezeTime) {
            this.presellUnfreezeTime = presellUnfreezeTime;
        }

        public Object getPresellActualUnfreezeTime() {
            return presellActualUnfreezeTime;
        }

        public void setPresellActualUnfreezeTime(Object presellActualUnfreezeTime) {
            this.presellActualUnfreezeTime = presellActualUnfreezeTime;
        }

        public Object getFreezeDuration() {
            return freezeDuration;
        }

        public void setFreezeDuration(Object freezeDuration) {
            this.freezeDuration = freezeDuration;
        }

        public Object getTicketId() {
            return ticketId;
        }

        public void setTicketId(Object ticketId) {
            this.ticketId = ticketId;
        }

        public Object getCouponId() {
            return couponId;
        }

        public void setCouponId(Object couponId) {
            this.couponId = couponId;
        }

        public String getAddip() {
            return addip;
        }

        public void setAddip(String addip) {
            this.addip = addip;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getPresellName() {
            return presellName;
        }

        public void setPresellName(String presellName) {
            this.presellName = presellName;
        }

        public Object getRealname() {
            return realname;
        }

        public void setRealname(Object realname) {
            this.realname = realname;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence must match the Parcel constructor field for field: each writeInt pairs
            // with a readInt, each writeString with a readString, and so on. Inserting, removing
            // or swapping a line here without the same change there shifts every later read onto
            // the wrong bytes.
            dest.writeInt(this.itemId);
            dest.writeInt(this.investId);
            // writeString accepts null, and readString returns it as null.
            dest.writeString(this.itemName);
            dest.writeString(this.username);
            dest.writeString(this.itemLogoUrl);
            dest.writeString(this.investAmount);
            dest.writeInt(this.investStatus);
            dest.writeInt(this.itemCycle);
            dest.writeInt(this.itemCycleUnit);
            dest.writeString(this.investDealAmount);
            dest.writeString(this.collectInterest);
            dest.writeString(this.actualCollectInterest);
            // The longs take eight bytes in the parcel against four for an int, so the matching
            // reads must be readLong as well, or every later field is misaligned.
            dest.writeLong(this.investTime);
            dest.writeLong(this.repayTime);
            dest.writeLong(this.actualRepayTime);
            dest.writeInt(this.deadline);
            // The private fields follow the public ones, in the same order as the reads at the
            // matching point of the constructor.
            dest.writeInt(this.id);
            dest.writeInt(this.presellId);
            dest.writeInt(this.userId);
            dest.writeInt(this.presellInvestSource);
            dest.writeInt(this.presellInvestStatus);
            dest.writeString(this.presellInvestAmount);
            dest.writeString(this.presellInvestMatchAmount);
            dest.writeString(this.presellInvestUnmatchAmount);
            // writeValue accepts null, strings, boxed numbers, maps, lists and Parcelables. A value
            // of any other type still throws here, and the whole parcel write fails.
            dest.writeValue(this.presellInvestFailAmount);
            dest.writeValue(this.presellInvestInterest);
            dest.writeLong(this.presellFreezeTime);
            dest.writeLong(this.presellUnfreezeTime);
            dest.writeValue(this.presellActualUnfreezeTime);
            dest.writeValue(this.freezeDuration);
            dest.writeValue(this.ticketId);
            dest.writeValue(this.couponId);
            dest.writeString(this.addip);
            dest.writeLong(this.addtime);
            dest.writeString(this.presellName);
            dest.writeValue(this.realname);
            dest.writeValue(this.mobile);
        }

        /**
         * Called only from CREATOR. It rebuilds the record by reading the parcel in the exact
         * order writeToParcel used.
         */
        protected InverstDetail(Parcel in) {
            this.itemId = in.readInt();
            this.investId = in.readInt();
            this.itemName = in.readString();
            this.username = in.readString();
            this.itemLogoUrl = in.readString();
            this.investAmount = in.readString();
            this.investStatus = in.readInt();
            this.itemCycle = in.readInt();
            this.itemCycleUnit = in.readInt();
            this.investDealAmount = in.readString();
            this.collectInterest = in.readString();
            this.actualCollectInterest = in.readString();
            this.investTime = in.readLong();
            this.repayTime = in.readLong();
            this.actualRepayTime = in.readLong();
            this.deadline = in.readInt();
            this.id = in.readInt();
            this.presellId = in.readInt();
            this.userId = in.readInt();
            this.presellInvestSource = in.readInt();
            this.presellInvestStatus = in.readInt();
            this.presellInvestAmount = in.readString();
            this.presellInvestMatchAmount = in.readString();
            this.presellInvestUnmatchAmount = in.readString();
            // Each value written with writeValue is read back with readValue, and a null
            // that was written comes back as null.
            this.presellInvestFailAmount = in.readValue(Object.class.getClassLoader());
            this.presellInvestInterest = in.readValue(Object.class.getClassLoader());
            // These two longs sit between the value-encoded fields and must keep this place on
            // both sides.
            this.presellFreezeTime = in.readLong();
            this.presellUnfreezeTime = in.readLong();
            this.presellActualUnfreezeTime = in.readValue(Object.class.getClassLoader());
            this.freezeDuration = in.readValue(Object.class.getClassLoader());
            this.ticketId = in.readValue(Object.class.getClassLoader());
            this.couponId = in.readValue(Object.class.getClassLoader());
            this.addip = in.readString();
            this.addtime = in.readLong();
            this.presellName = in.readString();
            this.realname = in.readValue(Object.class.getClassLoader());
            this.mobile = in.readValue(Object.class.getClassLoader());
        }

        /**
         * Used both by Parcel when an InverstDetail is unparcelled on its own and by Inverst's
         * createTypedArrayList to rebuild each list element.
         */
        public static final Creator<InverstDetail> CREATOR = new Creator<InverstDetail>() {
            @Override
            public InverstDetail createFromParcel(Parcel source) {
                return new InverstDetail(source);
            }

            @Override
            public InverstDetail[] newArray(int size) {
                return new InverstDetail[size];
            }
        };
    }
}
