/*
 * A button with its background drawable removed, built only with its owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.Button;

import com.galnovex.uap.um.core.UMActivity;

public class UMImageButton extends Button {

	public UMImageButton(UMActivity context) {
		super(context);
		setBackground(null);
	}
}
