/*
 * A plain Android switch whose only constructor takes the owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.Switch;

import com.galnovex.uap.um.core.UMActivity;

public class UMSwitch extends Switch {

	public UMSwitch(UMActivity context) {
		super(context);
	}
}
