/*
 * A horizontal radio group that puts a click listener on each child as it is added. The click
 * reports the tab's position at click time, so tabs inserted later are counted correctly.
 */
package com.galnovex.uap.um.control;

import android.view.View;
import android.widget.RadioGroup;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.third.ThirdControl;

/**
 * Tabs, one checked at a time; a user's pick fires onchange with the tab's position as "index".
 */
public class UMXTabBar extends RadioGroup {

	public UMXTabBar(UMActivity context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// Replaces any click listener the child already had.
		child.setOnClickListener(new OnClickListener() {
			public void onClick(View tab) {
				UMEventArgs args = new UMEventArgs((UMActivity) getContext());
				args.put("index", indexOfChild(tab));
				ThirdControl.fire(UMXTabBar.this, "onchange", args);
			}
		});
	}
}
