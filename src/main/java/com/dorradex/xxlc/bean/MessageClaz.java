/*
 * Pairs a page of Message records with its Paginator; Message is an inner class, so each instance
 * belongs to an enclosing MessageClaz.
 */
package com.dorradex.xxlc.bean;

import java.util.ArrayList;

public class MessageClaz {

	public ArrayList<Message> list;
	public Paginator paginator;

	public class Message {
		public long addtime;// 添加时间
		public String addip;
		public String content;
		public int userId;// 用户ID
		public String title;// 消息标题
		public int id;
		public String descriptions;
		public int status;

	}
}
