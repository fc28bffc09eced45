/*
 * A radio button with its round indicator removed and its label centered, used as a tab.
 */
package com.galnovex.uap.um.control;

import android.view.Gravity;
import android.widget.RadioButton;

import com.galnovex.uap.um.core.UMActivity;

public class UMXTabBarItem extends RadioButton {

	public UMXTabBarItem(UMActivity context) {
		super(context);
		setButtonDrawable(null);
		setGravity(Gravity.CENTER);
	}
}
