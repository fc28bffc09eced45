/*
 * A plain Android image view whose only constructor takes the owning window.
 */
package com.galnovex.uap.um.control;

import android.widget.ImageView;

import com.galnovex.uap.um.core.UMActivity;

public class UMImage extends ImageView {

	public UMImage(UMActivity context) {
		super(context);
	}
}
