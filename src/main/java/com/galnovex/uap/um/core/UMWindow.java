/*
 * The vertical root layout of a window; onLoad asks the owning window to run its onload action.
 */
package com.galnovex.uap.um.core;

import android.widget.LinearLayout;

/**
 * A window's root layout.
 */
public class UMWindow extends LinearLayout {

	public UMWindow(UMActivity context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Fires the window's onload event. */
	public void onLoad() {
		((UMActivity) getContext()).fireEvent("onload");
	}
}
