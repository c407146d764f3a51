/*
 * Groups two records, an item record and a presell record, in one holder with getters and setters
 * for its fields. Only the two nested types implement Parcelable; the outer holder does not, so it
 * can't be written to a Parcel as a whole and each part must be passed separately. Each nested
 * type writes its fields in writeToParcel and reads them back in its Parcel constructor in exactly
 * the same order. Its static CREATOR is how the Android framework reaches that constructor.
 * Nothing here validates or converts values: strings, ints, longs and BigDecimal values are
 * returned exactly as stored.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 首页主推产品
 */

public class HomeRecommendPlanBean {

    /**
     * Null until setBasItemExt is called; the getter hands back this same instance, so changes
     * made through it show up here.
     */
    private BasItemExtBean basItemExt;
    /**
     * Also null by default and set independently of basItemExt, so either, both or neither may be
     * present.
     */
    private BasPresellExtBean basPresellExt;

    public BasItemExtBean getBasItemExt() {
        return basItemExt;
    }

    public void setBasItemExt(BasItemExtBean basItemExt) {
        this.basItemExt = basItemExt;
    }

    public BasPresellExtBean getBasPresellExt() {
        return basPresellExt;
    }

    public void setBasPresellExt(BasPresellExtBean basPresellExt) {
        this.basPresellExt = basPresellExt;
    }

    /**
     * Item record that can travel inside a Parcel, for example as an Intent extra. Its Parcel
     * layout is defined only by the write order in writeToParcel and the matching read order in
     * the Parcel constructor.
     */
    public static class BasItemExtBean implements Parcelable {

        /**
         * Primitive int and long fields are 0 when never set, so a stored 0 can't be told apart
         * from a missing value.
         */
        private int id;
        private int itemIsalive;
        private int itemIsnew;
        /**
         * Fields typed as Object, like this one, accept any value through their setters and are
         * parcelled with writeValue/readValue. Callers get back whatever type was stored and must
         * check or cast it.
         */
        private Object itemUserId;
        private int itemIsrecommend;
        private int itemIscountdown;
        private int itemIspopularized;
        /**
         * Ints like this one go through writeInt and readInt with no range check, so any value,
         * including negatives, passes through unchanged.
         */
        private int itemTagId;
        private int itemStatus;
        /**
         * String fields may be null; writeString and readString carry null across a Parcel, so a
         * null name stays null after the round trip.
         */
        private String itemName;
        private String itemNumber;
        private Object itemDesc;
        private String itemLogoId;
        /**
         * Several numeric-looking values such as this one are held as strings and passed through
         * untouched, so any parsing or formatting happens in the caller.
         */
        private String itemRate;
        private String itemAddRate;
        private int itemType;
        private int itemCycle;
        private int itemCycleUnit;
        private String itemAccount;
        private int itemOngoingAccount;
        private String itemScale;
        private int itemRepayMethod;
        private String itemSingleMinInvestment;
        private String itemSingleMaxInvestment;
        private String itemMaxInvestment;
        private int investTimes;
        private String addip;
        /**
         * Held as long so values past the int limit of 2147483647 survive. It is parcelled with
         * writeLong/readLong, and changing its type means changing both calls together.
         */
        private long addtime;
        private Object itemContent;
        private int itemLock;
        private Object itemPassword;
        private long releaseTime;
        private Object endTime;
        private Object fullTime;
        private Object itemDepositionStatus;
        private Object isAdvance;
        private Object clientProperty;
        private Object chargeOffTime;
        private Object paymentTime;
        private Object itemClass;
        private Object presellId;
        private String itemLogoUrl;
        private String itemTagUrl;
        /**
         * Written and read as the second-to-last value, just before itemAccountVo. Appending a new
         * field after itemAccountVo in both methods keeps every existing position intact.
         */
        private int countDown;
        private String itemAccountVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemIsalive() {
            return itemIsalive;
        }

        public void setItemIsalive(int itemIsalive) {
            this.itemIsalive = itemIsalive;
        }

        public int getItemIsnew() {
            return itemIsnew;
        }

        public void setItemIsnew(int itemIsnew) {
            this.itemIsnew = itemIsnew;
        }

        public Object getItemUserId() {
            return itemUserId;
        }

        public void setItemUserId(Object itemUserId) {
            this.itemUserId = itemUserId;
        }

        public int getItemIsrecommend() {
            return itemIsrecommend;
        }

        public void setItemIsrecommend(int itemIsrecommend) {
            this.itemIsrecommend = itemIsrecommend;
        }

        public int getItemIscountdown() {
            return itemIscountdown;
        }

        public void setItemIscountdown(int itemIscountdown) {
            this.itemIscountdown = itemIscountdown;
        }

        public int getItemIspopularized() {
            return itemIspopularized;
        }

        public void setItemIspopularized(int itemIspopularized) {
            this.itemIspopularized = itemIspopularized;
        }

        public int getItemTagId() {
            return itemTagId;
        }

        public void setItemTagId(int itemTagId) {
            this.itemTagId = itemTagId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public Object getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(Object itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getItemLogoId() {
            return itemLogoId;
        }

        public void setItemLogoId(String itemLogoId) {
            this.itemLogoId = itemLogoId;
        }

        public String getItemRate() {
            return itemRate;
        }

        public void setItemRate(String itemRate) {
            this.itemRate = itemRate;
        }

        public String getItemAddRate() {
            return itemAddRate;
        }

        public void setItemAddRate(String itemAddRate) {
            this.itemAddRate = itemAddRate;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getItemCycle() {
            return itemCycle;
        }

        public void setItemCycle(int itemCycle) {
            this.itemCycle = itemCycle;
        }

        public int getItemCycleUnit() {
            return itemCycleUnit;
        }

        public void setItemCycleUnit(int itemCycleUnit) {
            this.itemCycleUnit = itemCycleUnit;
        }

        public String getItemAccount() {
            return itemAccount;
        }

        public void setItemAccount(String itemAccount) {
            this.itemAccount = itemAccount;
        }

        public int getItemOngoingAccount() {
            return itemOngoingAccount;
        }

        public void setItemOngoingAccount(int itemOngoingAccount) {
            this.itemOngoingAccount = itemOngoingAccount;
        }

        public String getItemScale() {
            return itemScale;
        }

        public void setItemScale(String itemScale) {
            this.itemScale = itemScale;
        }

        public int getItemRepayMethod() {
            return itemRepayMethod;
        }

        public void setItemRepayMethod(int itemRepayMethod) {
            this.itemRepayMethod = itemRepayMethod;
        }

        public String getItemSingleMinInvestment() {
            return itemSingleMinInvestment;
        }

        public void setItemSingleMinInvestment(String itemSingleMinInvestment) {
            this.itemSingleMinInvestment = itemSingleMinInvestment;
        }

        public String getItemSingleMaxInvestment() {
            return itemSingleMaxInvestment;
        }

        public void setItemSingleMaxInvestment(String itemSingleMaxInvestment) {
            this.itemSingleMaxInvestment = itemSingleMaxInvestment;
        }

        public String getItemMaxInvestment() {
            return itemMaxInvestment;
        }

        public void setItemMaxInvestment(String itemMaxInvestment) {
            this.itemMaxInvestment = itemMaxInvestment;
        }

        public int getInvestTimes() {
            return investTimes;
        }

        public void setInvestTimes(int investTimes) {
            this.investTimes = investTimes;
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

        public Object getItemContent() {
            return itemContent;
        }

        public void setItemContent(Object itemContent) {
            this.itemContent = itemContent;
        }

        public int getItemLock() {
            return itemLock;
        }

        public void setItemLock(int itemLock) {
            this.itemLock = itemLock;
        }

        public Object getItemPassword() {
            return itemPassword;
        }

        public void setItemPassword(Object itemPassword) {
            this.itemPassword = itemPassword;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getFullTime() {
            return fullTime;
        }

        public void setFullTime(Object fullTime) {
            this.fullTime = fullTime;
        }

        public Object getItemDepositionStatus() {
            return itemDepositionStatus;
        }

        public void setItemDepositionStatus(Object itemDepositionStatus) {
            this.itemDepositionStatus = itemDepositionStatus;
        }

        public Object getIsAdvance() {
            return isAdvance;
        }

        public void setIsAdvance(Object isAdvance) {
            this.isAdvance = isAdvance;
        }

        public Object getClientProperty() {
            return clientProperty;
        }

        public void setClientProperty(Object clientProperty) {
            this.clientProperty = clientProperty;
        }

        public Object getChargeOffTime() {
            return chargeOffTime;
        }

        public void setChargeOffTime(Object chargeOffTime) {
            this.chargeOffTime = chargeOffTime;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public Object getItemClass() {
            return itemClass;
        }

        public void setItemClass(Object itemClass) {
            this.itemClass = itemClass;
        }

        public Object getPresellId() {
            return presellId;
        }

        public void setPresellId(Object presellId) {
            this.presellId = presellId;
        }

        public String getItemLogoUrl() {
            return itemLogoUrl;
        }

        public void setItemLogoUrl(String itemLogoUrl) {
            this.itemLogoUrl = itemLogoUrl;
        }

        public String getItemTagUrl() {
            return itemTagUrl;
        }

        public void setItemTagUrl(String itemTagUrl) {
            this.itemTagUrl = itemTagUrl;
        }

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public String getItemAccountVo() {
            return itemAccountVo;
        }

        public void setItemAccountVo(String itemAccountVo) {
            this.itemAccountVo = itemAccountVo;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag this
         * value reports to the framework.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Serialises every field as a flat sequence with no field names, only the type tags that
         * writeValue adds, so the reader must know the exact order. The flags argument is not
         * used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matters. With id=7 and itemIsalive=1 the Parcel holds 7 then 1, and the
            // constructor reads them back in that order. Swapping only the writes or only the
            // reads would give id=1 and itemIsalive=7 with no error raised.
            dest.writeInt(this.id);
            dest.writeInt(this.itemIsalive);
            dest.writeInt(this.itemIsnew);
            // writeValue prefixes a type tag so readValue can rebuild null, strings, boxed numbers
            // and other supported types. An unsupported object here makes writeValue throw a
            // RuntimeException.
            dest.writeValue(this.itemUserId);
            dest.writeInt(this.itemIsrecommend);
            dest.writeInt(this.itemIscountdown);
            dest.writeInt(this.itemIspopularized);
            dest.writeInt(this.itemTagId);
            dest.writeInt(this.itemStatus);
            dest.writeString(this.itemName);
            dest.writeString(this.itemNumber);
            dest.writeValue(this.itemDesc);
            dest.writeString(this.itemLogoId);
            dest.writeString(this.itemRate);
            dest.writeString(this.itemAddRate);
            dest.writeInt(this.itemType);
            dest.writeInt(this.itemCycle);
            dest.writeInt(this.itemCycleUnit);
            dest.writeString(this.itemAccount);
            dest.writeInt(this.itemOngoingAccount);
            dest.writeString(this.itemScale);
            dest.writeInt(this.itemRepayMethod);
            dest.writeString(this.itemSingleMinInvestment);
            dest.writeString(this.itemSingleMaxInvestment);
            dest.writeString(this.itemMaxInvestment);
            dest.writeInt(this.investTimes);
            dest.writeString(this.addip);
            // A long takes a wider slot in the Parcel than an int, so reading this position with
            // readInt would misalign every later field.
            dest.writeLong(this.addtime);
            dest.writeValue(this.itemContent);
            dest.writeInt(this.itemLock);
            dest.writeValue(this.itemPassword);
            dest.writeLong(this.releaseTime);
            dest.writeValue(this.endTime);
            dest.writeValue(this.fullTime);
            dest.writeValue(this.itemDepositionStatus);
            dest.writeValue(this.isAdvance);
            dest.writeValue(this.clientProperty);
            dest.writeValue(this.chargeOffTime);
            dest.writeValue(this.paymentTime);
            dest.writeValue(this.itemClass);
            dest.writeValue(this.presellId);
            dest.writeString(this.itemLogoUrl);
            dest.writeString(this.itemTagUrl);
            dest.writeInt(this.countDown);
            dest.writeString(this.itemAccountVo);
        }

        /**
         * Leaves every reference field null and every number 0 until setters fill them.
         */
        public BasItemExtBean() {
        }

        /**
         * Rebuilds an item from a Parcel produced by writeToParcel and must read exactly the same
         * sequence of types. A Parcel from any other writer yields misassigned values or a read
         * failure.
         */
        protected BasItemExtBean(Parcel in) {
            this.id = in.readInt();
            this.itemIsalive = in.readInt();
            this.itemIsnew = in.readInt();
            // readValue reads the tag written by writeValue and returns a matching object or null.
            // The class loader passed in is used only for types that need a class lookup to be
            // rebuilt.
            this.itemUserId = in.readValue(Object.class.getClassLoader());
            this.itemIsrecommend = in.readInt();
            this.itemIscountdown = in.readInt();
            this.itemIspopularized = in.readInt();
            this.itemTagId = in.readInt();
            this.itemStatus = in.readInt();
            this.itemName = in.readString();
            this.itemNumber = in.readString();
            this.itemDesc = in.readValue(Object.class.getClassLoader());
            this.itemLogoId = in.readString();
            this.itemRate = in.readString();
            this.itemAddRate = in.readString();
            this.itemType = in.readInt();
            this.itemCycle = in.readInt();
            this.itemCycleUnit = in.readInt();
            this.itemAccount = in.readString();
            this.itemOngoingAccount = in.readInt();
            this.itemScale = in.readString();
            this.itemRepayMethod = in.readInt();
            this.itemSingleMinInvestment = in.readString();
            this.itemSingleMaxInvestment = in.readString();
            this.itemMaxInvestment = in.readString();
            this.investTimes = in.readInt();
            this.addip = in.readString();
            this.addtime = in.readLong();
            this.itemContent = in.readValue(Object.class.getClassLoader());
            this.itemLock = in.readInt();
            this.itemPassword = in.readValue(Object.class.getClassLoader());
            this.releaseTime = in.readLong();
            this.endTime = in.readValue(Object.class.getClassLoader());
            this.fullTime = in.readValue(Object.class.getClassLoader());
            this.itemDepositionStatus = in.readValue(Object.class.getClassLoader());
            this.isAdvance = in.readValue(Object.class.getClassLoader());
            this.clientProperty = in.readValue(Object.class.getClassLoader());
            this.chargeOffTime = in.readValue(Object.class.getClassLoader());
            this.paymentTime = in.readValue(Object.class.getClassLoader());
            this.itemClass = in.readValue(Object.class.getClassLoader());
            this.presellId = in.readValue(Object.class.getClassLoader());
            this.itemLogoUrl = in.readString();
            this.itemTagUrl = in.readString();
            this.countDown = in.readInt();
            this.itemAccountVo = in.readString();
        }

        /**
         * The Android framework looks up this public static CREATOR field by name when
         * unparcelling, so it must keep that name and stay public static final.
         */
        public static final Creator<BasItemExtBean> CREATOR = new Creator<BasItemExtBean>() {
            @Override
            public BasItemExtBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes the fields starting at the
                // Parcel's current read position.
                return new BasItemExtBean(source);
            }

            @Override
            public BasItemExtBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, used when the framework
                // unparcels a typed array; a size of 0 gives an empty array.
                return new BasItemExtBean[size];
            }
        };
    }

    /**
     * Presell record parcelled in the same positional way as BasItemExtBean, but with two
     * BigDecimal fields sent as Serializable and no Object-typed fields.
     */
    public static class BasPresellExtBean implements Parcelable {

        private int id;
        private String presellName;
        private int presellRepayMethod;
        private int presellStatus;
        private int presellIspopularized;
        private int presellCycle;
        private int presellCycleUnit;
        /**
         * Kept as BigDecimal, so the exact digits and scale from the source survive with no
         * floating-point rounding; the value may be null.
         */
        private BigDecimal presellRate;
        private BigDecimal presellAddRate;
        /**
         * Unlike the BigDecimal fields, these values are plain strings and are returned exactly as
         * stored.
         */
        private String matchAmount;
        private String unmatchAmount;
        private int isInvestStatus;
        /**
         * An int here, while the item record holds itemSingleMinInvestment as a String, so values
         * from the two beans can't be compared without a conversion.
         */
        private int presellSingleMinInvestment;
        private int presellFreezeDuration;
        /**
         * Both time-like fields are longs and are parcelled with writeLong in the order usetime,
         * then addtime.
         */
        private long usetime;
        private long addtime;
        /**
         * Last value in the presell Parcel layout. New fields appended after it in both
         * writeToParcel and the constructor leave earlier positions unchanged.
         */
        private String presellMatchAmountVo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPresellName() {
            return presellName;
        }

        public void setPresellName(String presellName) {
            this.presellName = presellName;
        }

        public int getPresellRepayMethod() {
            return presellRepayMethod;
        }

        public void setPresellRepayMethod(int presellRepayMethod) {
            this.presellRepayMethod = presellRepayMethod;
        }

        public int getPresellStatus() {
            return presellStatus;
        }

        public void setPresellStatus(int presellStatus) {
            this.presellStatus = presellStatus;
        }

        public int getPresellIspopularized() {
            return presellIspopularized;
        }

        public void setPresellIspopularized(int presellIspopularized) {
            this.presellIspopularized = presellIspopularized;
        }

        public int getPresellCycle() {
            return presellCycle;
        }

        public void setPresellCycle(int presellCycle) {
            this.presellCycle = presellCycle;
        }

        public int getPresellCycleUnit() {
            return presellCycleUnit;
        }

        public void setPresellCycleUnit(int presellCycleUnit) {
            this.presellCycleUnit = presellCycleUnit;
        }

        public BigDecimal getPresellRate() {
            return presellRate;
        }

        public void setPresellRate(BigDecimal presellRate) {
            this.presellRate = presellRate;
        }

        public BigDecimal getPresellAddRate() {
            return presellAddRate;
        }

        public void setPresellAddRate(BigDecimal presellAddRate) {
            this.presellAddRate = presellAddRate;
        }

        public String getMatchAmount() {
            return matchAmount;
        }

        public void setMatchAmount(String matchAmount) {
            this.matchAmount = matchAmount;
        }

        public String getUnmatchAmount() {
            return unmatchAmount;
        }

        public void setUnmatchAmount(String unmatchAmount) {
            this.unmatchAmount = unmatchAmount;
        }

        public int getIsInvestStatus() {
            return isInvestStatus;
        }

        public void setIsInvestStatus(int isInvestStatus) {
            this.isInvestStatus = isInvestStatus;
        }

        public int getPresellSingleMinInvestment() {
            return presellSingleMinInvestment;
        }

        public void setPresellSingleMinInvestment(int presellSingleMinInvestment) {
            this.presellSingleMinInvestment = presellSingleMinInvestment;
        }

        public int getPresellFreezeDuration() {
            return presellFreezeDuration;
        }

        public void setPresellFreezeDuration(int presellFreezeDuration) {
            this.presellFreezeDuration = presellFreezeDuration;
        }

        public long getUsetime() {
            return usetime;
        }

        public void setUsetime(long usetime) {
            this.usetime = usetime;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getPresellMatchAmountVo() {
            return presellMatchAmountVo;
        }

        public void setPresellMatchAmountVo(String presellMatchAmountVo) {
            this.presellMatchAmountVo = presellMatchAmountVo;
        }

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in declaration order, and the Parcel constructor below reads them
         * back in the same order. Any added field needs a write and a read at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.presellName);
            dest.writeInt(this.presellRepayMethod);
            dest.writeInt(this.presellStatus);
            dest.writeInt(this.presellIspopularized);
            dest.writeInt(this.presellCycle);
            dest.writeInt(this.presellCycleUnit);
            // writeSerializable stores the BigDecimal through Java serialization, which carries
            // the class name and the full value including scale. A null rate is written as null
            // and read back as null.
            dest.writeSerializable(this.presellRate);
            dest.writeSerializable(this.presellAddRate);
            dest.writeString(this.matchAmount);
            dest.writeString(this.unmatchAmount);
            dest.writeInt(this.isInvestStatus);
            dest.writeInt(this.presellSingleMinInvestment);
            dest.writeInt(this.presellFreezeDuration);
            dest.writeLong(this.usetime);
            dest.writeLong(this.addtime);
            dest.writeString(this.presellMatchAmountVo);
        }

        /**
         * Leaves the rates and strings null and the numbers 0 until setters fill them.
         */
        public BasPresellExtBean() {
        }

        /**
         * Reads the sequence produced by writeToParcel. For example, presellRate 8.50 with scale 2
         * comes back as 8.50, not 8.5, since serialization keeps the scale.
         */
        protected BasPresellExtBean(Parcel in) {
            this.id = in.readInt();
            this.presellName = in.readString();
            this.presellRepayMethod = in.readInt();
            this.presellStatus = in.readInt();
            this.presellIspopularized = in.readInt();
            this.presellCycle = in.readInt();
            this.presellCycleUnit = in.readInt();
            // The cast is needed because readSerializable returns Serializable. It succeeds as
            // long as this position was written by writeSerializable with a BigDecimal or null.
            this.presellRate = (BigDecimal) in.readSerializable();
            this.presellAddRate = (BigDecimal) in.readSerializable();
            this.matchAmount = in.readString();
            this.unmatchAmount = in.readString();
            this.isInvestStatus = in.readInt();
            this.presellSingleMinInvestment = in.readInt();
            this.presellFreezeDuration = in.readInt();
            this.usetime = in.readLong();
            this.addtime = in.readLong();
            this.presellMatchAmountVo = in.readString();
        }

        /**
         * Same contract as the item CREATOR: the framework finds it by name and calls
         * createFromParcel for each BasPresellExtBean in a Parcel.
         */
        public static final Creator<BasPresellExtBean> CREATOR = new Creator<BasPresellExtBean>() {
            @Override
            public BasPresellExtBean createFromParcel(Parcel source) {
                return new BasPresellExtBean(source);
            }

            @Override
            public BasPresellExtBean[] newArray(int size) {
                // Returns a null-filled array of the given size for typed-array unparcelling.
                return new BasPresellExtBean[size];
            }
        };
    }
}
