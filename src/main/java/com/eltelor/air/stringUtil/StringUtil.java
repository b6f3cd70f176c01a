/*
 * Stateless static helpers for String values.
 */
package com.eltelor.air.stringUtil;

public class StringUtil {

	/**
	 * Upper-cases only the first character, so "hello world" becomes "Hello world"; empty or null
	 * input throws.
	 */
	public static String toProper(String str) {
		String upper = str.toUpperCase();
		char c = upper.charAt(0);
		str = str.substring(1, str.length());
		str = c + str;
		return str;
	}// END: toProper()

	
	/**
	 * Null and whitespace-only strings both count as empty.
	 */
	public static boolean isEmpty(String str) {
		boolean rtn = true;
		if (str != null) {
			if (str.trim().length() > 0) {
				rtn = false;
			}
		}// END: if()
		return rtn;
	}// END: isEmpty()
	
	public static String normalizeWhiteSpace(String str) {
		str = (str == null) ? "" : str;
		String rtn = str.replaceAll("\\s+", " ");
		return rtn;
	}// END: normalizeWhiteSpace
	
}// END: StringUtil
