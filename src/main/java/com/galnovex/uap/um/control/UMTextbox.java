/*
 * An edit box kept to a single line, built only with its owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.EditText;

import com.galnovex.uap.um.core.UMActivity;

public class UMTextbox extends EditText {

	public UMTextbox(UMActivity context) {
		super(context);
		setSingleLine();
	}
}
