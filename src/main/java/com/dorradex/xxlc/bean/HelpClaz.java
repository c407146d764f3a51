/*
 * Holds a list of help entries, each a question, its answer and classification values.
 */
package com.dorradex.xxlc.bean;

import java.util.ArrayList;

public class HelpClaz {

	public ArrayList<help> list;

	public static class help {
		public String question;
		public String answer;
		public String hot;
		public int questionType;
		public int id;
	}
}
