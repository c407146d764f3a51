/*
 * Advertisement record with public fields and Parcelable support. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same types, and that
 * order differs from declaration order. CREATOR rebuilds instances for single Parcel reads and for
 * the typed lists read by AdvertisementClaz.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 广告
public class Advertisement implements Parcelable {

	public int siteId;
	public String name;
	public int status;
	/**
	 * Both article_source and articleSource exist and are parceled as two separate strings.
	 */
	public String article_source;
	public String publish;
	public String isJump;
	public String author;
	public String jumpurl;
	public int sort;
	public int isTop;
	public int mark;
	public int hits;
	public String content;
	public long addtime;
	public String addip;
	public String updatetime;
	public String updateip;
	public int updateuserId;
	public int userId;
	public String articleSource;
	public int id;
	public String summary;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order, starting with id, is the parcel layout. Adding a field means inserting the
		// same write and read at matching positions.
		dest.writeInt(this.id);
		dest.writeInt(this.siteId);
		dest.writeString(this.name);
		dest.writeInt(this.status);
		dest.writeString(this.articleSource);
		dest.writeString(this.publish);
		dest.writeString(this.isJump);
		dest.writeString(this.author);
		dest.writeString(this.jumpurl);
		dest.writeString(this.summary);
		dest.writeInt(this.sort);
		dest.writeInt(this.isTop);
		dest.writeInt(this.mark);
		dest.writeInt(this.hits);
		dest.writeInt(this.userId);
		dest.writeLong(this.addtime);
		dest.writeString(this.addip);
		dest.writeString(this.updatetime);
		dest.writeString(this.updateip);
		dest.writeInt(this.updateuserId);
		dest.writeString(this.content);
		dest.writeString(this.article_source);
	}

	public Advertisement() {
	}

	protected Advertisement(Parcel in) {
		// Reads mirror writeToParcel one for one; any mismatch shifts every later field.
		this.id = in.readInt();
		this.siteId = in.readInt();
		this.name = in.readString();
		this.status = in.readInt();
		this.articleSource = in.readString();
		this.publish = in.readString();
		this.isJump = in.readString();
		this.author = in.readString();
		this.jumpurl = in.readString();
		this.summary = in.readString();
		this.sort = in.readInt();
		this.isTop = in.readInt();
		this.mark = in.readInt();
		this.hits = in.readInt();
		this.userId = in.readInt();
		this.addtime = in.readLong();
		this.addip = in.readString();
		this.updatetime = in.readString();
		this.updateip = in.readString();
		this.updateuserId = in.readInt();
		this.content = in.readString();
		this.article_source = in.readString();
	}

	/**
	 * Static creator required by Parcelable; newArray only allocates an empty array of the given
	 * size.
	 */
	public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
		@Override
		public Advertisement createFromParcel(Parcel source) {
			return new Advertisement(source);
		}

		@Override
		public Advertisement[] newArray(int size) {
			return new Advertisement[size];
		}
	};
}
