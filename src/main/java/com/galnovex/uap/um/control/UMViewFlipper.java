/*
 * Remembers the page to show first and shows it as soon as that many children exist. Every page
 * change, including flips that pass through setDisplayedChild, compares the old and new positions
 * to choose the event.
 */
package com.galnovex.uap.um.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.third.ThirdControl;

/**
 * Pages, one shown at a time; a move fires onnextflipper or onpreviousflipper with the page as
 * "index".
 */
public class UMViewFlipper extends ViewFlipper {

	private int viewIndex;

	public UMViewFlipper(UMActivity context) {
		super(context);
	}

	/** The page shown first, once it is added. */
	public void setViewIndex(int index) {
		viewIndex = index;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Runs once, when the child at viewIndex arrives; viewIndex 2 shows on the third add. It
		// calls super, so showing the first page fires no event.
		if (getChildCount() == viewIndex + 1) {
			super.setDisplayedChild(viewIndex);
		}
	}

	@Override
	public void setDisplayedChild(int whichChild) {
		int old = getDisplayedChild();
		super.setDisplayedChild(whichChild);
		// Read back after super because ViewAnimator wraps indexes that are out of range: with 3
		// pages, asking for 3 shows 0, which fires onpreviousflipper.
		int page = getDisplayedChild();
		if (page != old) {
			UMEventArgs args = new UMEventArgs((UMActivity) getContext());
			args.put("index", page);
			ThirdControl.fire(this, page > old ? "onnextflipper" : "onpreviousflipper", args);
		}
	}
}
