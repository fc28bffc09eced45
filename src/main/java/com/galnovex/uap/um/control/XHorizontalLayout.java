/*
 * A linear layout left at its default horizontal orientation.
 */
package com.galnovex.uap.um.control;

import android.widget.LinearLayout;

import com.galnovex.uap.um.core.UMActivity;

public class XHorizontalLayout extends LinearLayout {

	public XHorizontalLayout(UMActivity context) {
		super(context);
	}
}
