/*
 * Carries one investment record, with its collection entries, between Android components as a
 * Parcelable. writeToParcel writes the nested FinanceItem list first and then the scalar fields.
 * The Parcel constructor reads them back in that same sequence and hands each list element to
 * FinanceItem.CREATOR. Parcel values carry no field names, so a field added on one side must be
 * added at the same position on the other.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FinanceClaz implements Parcelable {

	public String itemName;
	public String itemLogoUrl;
	public String investAmount;
	public String investDealAmount;
	public int itemCycle;
	public int itemCycleUnit;
	public int itemRepayMethod;
	public int collectCurrentPeriod;
	public int collectTotalPeriod;
	public String collectInterest;
	public String collectAmount;
	public int investStatus;
	public long fullVerifyTime;
	public long repayTime;
	public long investTime;
	public long actualCollectTime;
	public double couponAmt;
	public double addRateAmt;
	public String rate;
	/**
	 * Nested collection entries, parceled before every other field of this class, so they occupy
	 * the first position in the parcel.
	 */
	public ArrayList<FinanceItem> itemCollects;

	/**
	 * One collection entry of the parent record, parceled field by field in declaration order.
	 */
	public static class FinanceItem implements Parcelable {

		public int id;
		public int itemId;
		public int investId;
		public int investUserId;
		public String collectAmount;
		public String collectPrincipal;
		public String collectInterest;
		public long collectTime;
		public String actualCollectAmount;
		public String confirmCollectPrincipal;
		public String confirmCollectInterest;
		public String additionalRateAmount;
		public int collectStatus;
		public long actualCollectTime;
		public long addtime;
		public String addip;
		public int collectStage;

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes ints, strings and longs in declaration order; the Parcel constructor below must
		 * read the same types in the same sequence, or every later field receives shifted values.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.id);
			dest.writeInt(this.itemId);
			dest.writeInt(this.investId);
			dest.writeInt(this.investUserId);
			dest.writeString(this.collectAmount);
			dest.writeString(this.collectPrincipal);
			dest.writeString(this.collectInterest);
			dest.writeLong(this.collectTime);
			dest.writeString(this.actualCollectAmount);
			dest.writeString(this.confirmCollectPrincipal);
			dest.writeString(this.confirmCollectInterest);
			dest.writeString(this.additionalRateAmount);
			dest.writeInt(this.collectStatus);
			dest.writeLong(this.actualCollectTime);
			dest.writeLong(this.addtime);
			dest.writeString(this.addip);
			dest.writeInt(this.collectStage);
		}

		public static final Creator<FinanceItem> CREATOR = new Creator<FinanceItem>() {
			@Override
			public FinanceItem createFromParcel(Parcel source) {
				return new FinanceItem(source);
			}

			@Override
			public FinanceItem[] newArray(int size) {
				return new FinanceItem[size];
			}
		};

		public FinanceItem() {
		}

		/**
		 * Called through CREATOR when the parent's createTypedArrayList rebuilds each list
		 * element; mirrors writeToParcel step for step.
		 */
		protected FinanceItem(Parcel in) {
			this.id = in.readInt();
			this.itemId = in.readInt();
			this.investId = in.readInt();
			this.investUserId = in.readInt();
			this.collectAmount = in.readString();
			this.collectPrincipal = in.readString();
			this.collectInterest = in.readString();
			this.collectTime = in.readLong();
			this.actualCollectAmount = in.readString();
			this.confirmCollectPrincipal = in.readString();
			this.confirmCollectInterest = in.readString();
			this.additionalRateAmount = in.readString();
			this.collectStatus = in.readInt();
			this.actualCollectTime = in.readLong();
			this.addtime = in.readLong();
			this.addip = in.readString();
			this.collectStage = in.readInt();
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList records the list size, or -1 for a null list, and then writes each
		// element through FinanceItem.writeToParcel; it must come first because the constructor
		// reads it first.
		dest.writeTypedList(this.itemCollects);
		dest.writeString(this.itemName);
		dest.writeString(this.itemLogoUrl);
		dest.writeString(this.investAmount);
		dest.writeString(this.investDealAmount);
		dest.writeInt(this.itemCycle);
		dest.writeInt(this.itemCycleUnit);
		dest.writeInt(this.itemRepayMethod);
		dest.writeInt(this.collectCurrentPeriod);
		dest.writeInt(this.collectTotalPeriod);
		dest.writeString(this.collectInterest);
		dest.writeString(this.collectAmount);
		dest.writeInt(this.investStatus);
		dest.writeLong(this.fullVerifyTime);
		dest.writeLong(this.repayTime);
		dest.writeLong(this.investTime);
		dest.writeLong(this.actualCollectTime);
		// couponAmt and addRateAmt are the only double fields; each takes eight bytes, so reading
		// either with a narrower method would misalign rate, which follows them.
		dest.writeDouble(this.couponAmt);
		dest.writeDouble(this.addRateAmt);
		dest.writeString(this.rate);
	}

	public FinanceClaz() {
	}

	protected FinanceClaz(Parcel in) {
		// createTypedArrayList returns null when the size written was -1, so a null itemCollects
		// comes back as null rather than as an empty list.
		this.itemCollects = in.createTypedArrayList(FinanceItem.CREATOR);
		this.itemName = in.readString();
		this.itemLogoUrl = in.readString();
		this.investAmount = in.readString();
		this.investDealAmount = in.readString();
		this.itemCycle = in.readInt();
		this.itemCycleUnit = in.readInt();
		this.itemRepayMethod = in.readInt();
		this.collectCurrentPeriod = in.readInt();
		this.collectTotalPeriod = in.readInt();
		this.collectInterest = in.readString();
		this.collectAmount = in.readString();
		this.investStatus = in.readInt();
		this.fullVerifyTime = in.readLong();
		this.repayTime = in.readLong();
		this.investTime = in.readLong();
		this.actualCollectTime = in.readLong();
		this.couponAmt = in.readDouble();
		this.addRateAmt = in.readDouble();
		this.rate = in.readString();
	}

	/**
	 * Used by Parcel and Intent extras to rebuild instances; newArray allocates typed arrays of
	 * this class.
	 */
	public static final Creator<FinanceClaz> CREATOR = new Creator<FinanceClaz>() {
		@Override
		public FinanceClaz createFromParcel(Parcel source) {
			return new FinanceClaz(source);
		}

		@Override
		public FinanceClaz[] newArray(int size) {
			return new FinanceClaz[size];
		}
	};
}
