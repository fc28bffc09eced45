/*
 * A plain Android text view whose only constructor takes the owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.TextView;

import com.galnovex.uap.um.core.UMActivity;

public class UMLabel extends TextView {

	public UMLabel(UMActivity context) {
		super(context);
	}
}
