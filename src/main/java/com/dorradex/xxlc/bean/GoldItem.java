/*
 * Holds one goods entry with its gold amount and status flags. writeToParcel parcels its ten
 * fields in declaration order, and the Parcel constructor reads them back in that order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldItem implements Parcelable {

	public int id;
	public String goodsName;
	public int goodsType;
	public double goodsAmount;
	public String picture;
	public int goldAmount;
	public int guessStatus;
	public int hotStatus;
	public long addtime;
	public String description;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.goodsName);
		dest.writeInt(this.goodsType);
		// goodsAmount is the only double here; it must be read with readDouble at the same
		// position.
		dest.writeDouble(this.goodsAmount);
		dest.writeString(this.picture);
		dest.writeInt(this.goldAmount);
		dest.writeInt(this.guessStatus);
		dest.writeInt(this.hotStatus);
		dest.writeLong(this.addtime);
		dest.writeString(this.description);
	}

	public GoldItem() {
	}

	/**
	 * Invoked through CREATOR; a null goodsName, picture or description written by writeString
	 * comes back as null.
	 */
	protected GoldItem(Parcel in) {
		this.id = in.readInt();
		this.goodsName = in.readString();
		this.goodsType = in.readInt();
		this.goodsAmount = in.readDouble();
		this.picture = in.readString();
		this.goldAmount = in.readInt();
		this.guessStatus = in.readInt();
		this.hotStatus = in.readInt();
		this.addtime = in.readLong();
		this.description = in.readString();
	}

	public static final Parcelable.Creator<GoldItem> CREATOR = new Parcelable.Creator<GoldItem>() {
		@Override
		public GoldItem createFromParcel(Parcel source) {
			return new GoldItem(source);
		}

		@Override
		public GoldItem[] newArray(int size) {
			return new GoldItem[size];
		}
	};
}
