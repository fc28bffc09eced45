/*
 * Null-or-empty check for text; text of only spaces counts as not empty.
 */
package com.galnovex.uap.um.common;

public class Common {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
