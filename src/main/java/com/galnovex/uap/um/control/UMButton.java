/*
 * A plain Android button whose only constructor takes the owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.Button;

import com.galnovex.uap.um.core.UMActivity;

public class UMButton extends Button {

	public UMButton(UMActivity context) {
		super(context);
	}
}
