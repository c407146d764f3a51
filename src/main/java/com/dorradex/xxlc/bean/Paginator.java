/*
 * Describes one page of a paged result: the current page, page size, row range, totals,
 * neighbouring pages, boundary flags and the page numbers used for navigation. The fields are
 * public, and Parcelable support writes and reads them in one fixed order.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Paginator implements Parcelable {
	public int pageNum;// 当前页码
	public int pageSize;//当前条数
	public int startRow;
	public int endRow;
	public int total;
	public int pages;//总页面
	public int firstPage;
	public int prePage;// 上一页
	public int nextPage;// 下一页
	public int lastPage;//终页
	/**
	 * Booleans cross the Parcel as single bytes, 1 for true and 0 for false; the reader treats any
	 * nonzero byte as true.
	 */
	public boolean isFirstPage;
	public boolean isLastPage;
	public boolean hasPreviousPage;
	public boolean hasNextPage;
	public int navigatePages;
	public List<Integer> navigatepageNums;
	
	
	public Paginator() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.pageNum);
		dest.writeInt(this.pageSize);
		dest.writeInt(this.startRow);
		dest.writeInt(this.endRow);
		dest.writeInt(this.total);
		dest.writeInt(this.pages);
		dest.writeInt(this.firstPage);
		dest.writeInt(this.prePage);
		dest.writeInt(this.nextPage);
		dest.writeInt(this.lastPage);
		dest.writeByte(this.isFirstPage ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
		dest.writeByte(this.hasPreviousPage ? (byte) 1 : (byte) 0);
		dest.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
		dest.writeInt(this.navigatePages);
		// writeList writes a null list as a length of -1.
		dest.writeList(this.navigatepageNums);
	}

	protected Paginator(Parcel in) {
		this.pageNum = in.readInt();
		this.pageSize = in.readInt();
		this.startRow = in.readInt();
		this.endRow = in.readInt();
		this.total = in.readInt();
		this.pages = in.readInt();
		this.firstPage = in.readInt();
		this.prePage = in.readInt();
		this.nextPage = in.readInt();
		this.lastPage = in.readInt();
		this.isFirstPage = in.readByte() != 0;
		this.isLastPage = in.readByte() != 0;
		this.hasPreviousPage = in.readByte() != 0;
		this.hasNextPage = in.readByte() != 0;
		this.navigatePages = in.readInt();
		// A fresh list is created before readList fills it, so a list written as null comes back
		// empty instead of null.
		this.navigatepageNums = new ArrayList<Integer>();
		in.readList(this.navigatepageNums, Integer.class.getClassLoader());
	}

	/**
	 * readParcelable finds this when a Paginator is nested inside another Parcelable, such as
	 * ProjectClaz.
	 */
	public static final Parcelable.Creator<Paginator> CREATOR = new Parcelable.Creator<Paginator>() {
		@Override
		public Paginator createFromParcel(Parcel source) {
			return new Paginator(source);
		}

		@Override
		public Paginator[] newArray(int size) {
			return new Paginator[size];
		}
	};
}
