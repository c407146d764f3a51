/*
 * Carries summary figures as Strings plus a list of Banner items, and implements Parcelable so the
 * whole set can cross a Parcel in one piece.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OperationalClaz implements Parcelable {
	public String totalUsers;
	public String workDays;
	public String totalInvestCount;
	public String investDealTotal;
	public String investInterestTotal;
	public ArrayList<Banner> operateList ;
	
	public OperationalClaz() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.totalUsers);
		dest.writeString(this.workDays);
		dest.writeString(this.totalInvestCount);
		dest.writeString(this.investDealTotal);
		dest.writeString(this.investInterestTotal);
		// writeTypedList writes the list size (or -1 for a null list) and then each item.
		// createTypedArrayList in the constructor reads that back and returns null for a null
		// list.
		dest.writeTypedList(operateList);
	}

	protected OperationalClaz(Parcel in) {
		this.totalUsers = in.readString();
		this.workDays = in.readString();
		this.totalInvestCount = in.readString();
		this.investDealTotal = in.readString();
		this.investInterestTotal = in.readString();
		// Banner.CREATOR must rebuild the items that Banner's own writeToParcel wrote. The Strings
		// above are read first to match the write order.
		operateList = in.createTypedArrayList(Banner.CREATOR);
	}

	public static final Parcelable.Creator<OperationalClaz> CREATOR = new Parcelable.Creator<OperationalClaz>() {
		@Override
		public OperationalClaz createFromParcel(Parcel source) {
			return new OperationalClaz(source);
		}

		@Override
		public OperationalClaz[] newArray(int size) {
			return new OperationalClaz[size];
		}
	};
}
