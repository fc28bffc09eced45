package com.galnovex.uap.um.lexer;

import com.galnovex.uap.um.core.UMActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Fills expressions in text from a window's data tree.
 */
public class UMParser {

	private static final Pattern EXPR = Pattern.compile("#\\{([^}]*)\\}");

	/** Each #{path} becomes the data tree's value at path ("" where there is none); other text is kept. */
	public String parseExpr(String text, UMActivity activity) {
		Matcher m = EXPR.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			Object value = null;
			try {
				value = activity.getUMContext().getValue(m.group(1).trim());
			} catch (JSONException e) {
				// shown as empty
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value.toString()));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
