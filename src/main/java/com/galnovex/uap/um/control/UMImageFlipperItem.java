/*
 * An image view that stretches its picture to fill its bounds, ignoring the aspect ratio.
 */
package com.galnovex.uap.um.control;

import android.widget.ImageView;

import com.galnovex.uap.um.core.UMActivity;

public class UMImageFlipperItem extends ImageView {

	public UMImageFlipperItem(UMActivity context) {
		super(context);
		setScaleType(ScaleType.FIT_XY);
	}
}
