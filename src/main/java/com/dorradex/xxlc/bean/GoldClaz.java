/*
 * Groups a user's gold-related data: a balance summary, daily and one-time task flags, and a list
 * of Gold entries with a paginator. It also has a set of display fields that the only constructor
 * fills. Gold, NewTask and DailyTask each parcel their fields and rebuild them through a CREATOR
 * in the order they were written. GoldClaz itself and BusGold are plain holders that do not
 * implement Parcelable.
 */
package com.dorradex.xxlc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoldClaz {

	public BusGold busGold;
	public DailyTask dailyTask;
	public NewTask newTask;
	public ArrayList<Gold> list;
	public Paginator paginator;
	/**
	 * busGold, dailyTask, newTask, list and paginator stay null after the constructor, which sets
	 * only these six fields.
	 */
	public int logoRes;
	public int title;
	public int dec;
	public int action;
	public int extra;
	public boolean done;

	/**
	 * The goTo argument is stored in action; there is no no-argument constructor, so every
	 * instance must supply all six values.
	 */
	public GoldClaz(int logoRes, int extra, int title, int dec, int goTo, boolean done) {
		this.action = goTo;
		this.dec = dec;
		this.extra = extra;
		this.logoRes = logoRes;
		this.title = title;
		this.done = done;
	}

	/**
	 * One gold entry; its CREATOR rebuilds it from the nine values that writeToParcel emits in
	 * declaration order.
	 */
	public static class Gold implements Parcelable {

		public int id;
		public int userId;
		public int amount;
		public int type;
		public String way;
		public String content;
		public long addtime;
		public String addip;
		public int usable;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.id);
			dest.writeInt(this.userId);
			dest.writeInt(this.amount);
			dest.writeInt(this.type);
			dest.writeString(this.way);
			dest.writeString(this.content);
			dest.writeLong(this.addtime);
			dest.writeString(this.addip);
			dest.writeInt(this.usable);
		}

		public Gold() {
		}

		protected Gold(Parcel in) {
			this.id = in.readInt();
			this.userId = in.readInt();
			this.amount = in.readInt();
			this.type = in.readInt();
			this.way = in.readString();
			this.content = in.readString();
			this.addtime = in.readLong();
			this.addip = in.readString();
			this.usable = in.readInt();
		}

		public static final Parcelable.Creator<Gold> CREATOR = new Parcelable.Creator<Gold>() {
			@Override
			public Gold createFromParcel(Parcel source) {
				return new Gold(source);
			}

			@Override
			public Gold[] newArray(int size) {
				return new Gold[size];
			}
		};
	}

	public static class NewTask implements Parcelable {

		public int realname;
		public int mobile;
		public int bindCard;
		public int firstInvest;
		public int recharge;
		public int vip1;
		public int vip2;
		public int vip3;
		public int vip4;
		public int vip5;
		public int vip6;

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The vip fields are written in the order vip3, vip6, vip1, vip2, vip5, vip4 rather than
		 * in declaration order; the Parcel constructor reads them in that same order, so both must
		 * change together.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.realname);
			dest.writeInt(this.mobile);
			dest.writeInt(this.bindCard);
			dest.writeInt(this.firstInvest);
			dest.writeInt(this.recharge);
			dest.writeInt(this.vip3);
			dest.writeInt(this.vip6);
			dest.writeInt(this.vip1);
			dest.writeInt(this.vip2);
			dest.writeInt(this.vip5);
			dest.writeInt(this.vip4);
		}

		public NewTask() {
		}

		protected NewTask(Parcel in) {
			this.realname = in.readInt();
			this.mobile = in.readInt();
			this.bindCard = in.readInt();
			this.firstInvest = in.readInt();
			this.recharge = in.readInt();
			// Mirrors the write order above: reading vip1 first here would assign the value
			// written for vip3 to vip1.
			this.vip3 = in.readInt();
			this.vip6 = in.readInt();
			this.vip1 = in.readInt();
			this.vip2 = in.readInt();
			this.vip5 = in.readInt();
			this.vip4 = in.readInt();
		}

		public static final Parcelable.Creator<NewTask> CREATOR = new Parcelable.Creator<NewTask>() {
			@Override
			public NewTask createFromParcel(Parcel source) {
				return new NewTask(source);
			}

			@Override
			public NewTask[] newArray(int size) {
				return new NewTask[size];
			}
		};
	}

	public static class DailyTask implements Parcelable {

		public int daySign;
		public int invest;
		public int inviteInvest;
		public int share;
		public int invitedfirstInvest;

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Five ints in declaration order; the constructor below reads them back one for one.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.daySign);
			dest.writeInt(this.invest);
			dest.writeInt(this.inviteInvest);
			dest.writeInt(this.share);
			dest.writeInt(this.invitedfirstInvest);
		}

		public DailyTask() {
		}

		protected DailyTask(Parcel in) {
			this.daySign = in.readInt();
			this.invest = in.readInt();
			this.inviteInvest = in.readInt();
			this.share = in.readInt();
			this.invitedfirstInvest = in.readInt();
		}

		public static final Creator<DailyTask> CREATOR = new Creator<DailyTask>() {
			@Override
			public DailyTask createFromParcel(Parcel source) {
				return new DailyTask(source);
			}

			@Override
			public DailyTask[] newArray(int size) {
				return new DailyTask[size];
			}
		};
	}

	/**
	 * Plain holder of the balance counters; it has no parcel support, so it cannot be written to a
	 * Parcel as it stands.
	 */
	public static class BusGold {

		public int id;
		public int userId;
		public int total;
		public int usable;
		public int used;
	}
}
