/*
 * A linear layout that stacks its children vertically, built with its owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.LinearLayout;

import com.galnovex.uap.um.core.UMActivity;

public class XVerticalLayout extends LinearLayout {

	public XVerticalLayout(UMActivity context) {
		super(context);
		setOrientation(VERTICAL);
	}
}
