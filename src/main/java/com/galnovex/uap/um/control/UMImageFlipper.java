/*
 * Children are reused by position: bind adds an item only when the index reaches the child count,
 * then sets the image and description of the child at that index. showNext stops instead of
 * wrapping when looping is off.
 */
package com.galnovex.uap.um.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.third.ThirdControl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A banner of images that flips by itself; bound to an array of {src, title, description}.
 */
public class UMImageFlipper extends ViewFlipper {

	/**
	 * Defaults to true, so after the last image ViewFlipper wraps to the first.
	 */
	private boolean loop = true;

	public UMImageFlipper(UMActivity context) {
		super(context);
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	@Override
	public void showNext() {
		// With loop off, reaching the last child stops automatic flipping, so the last image stays
		// shown.
		if (!loop && getDisplayedChild() == getChildCount() - 1) {
			stopFlipping();
		} else {
			super.showNext();
		}
	}

	/** Each item fills the flipper, whatever its own attributes ask. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** One item an element: its image from src, its title as description. */
	public void bind(JSONArray images) {
		// A null array leaves the existing children as they are.
		for (int i = 0; images != null && i < images.length(); i++) {
			JSONObject image = images.optJSONObject(i);
			if (i == getChildCount()) {
				addView(new UMImageFlipperItem((UMActivity) getContext()));
			}
			UMImageFlipperItem item = (UMImageFlipperItem) getChildAt(i);
			// ThirdControl.getDrawable turns the src text into the picture.
			item.setImageDrawable(ThirdControl.getDrawable(getContext(), image.optString("src")));
			item.setContentDescription(image.optString("title"));
		}
	}
}
