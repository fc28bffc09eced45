/*
 * A plain Android web view whose only constructor takes the owning window.
 */
package com.galnovex.uap.um.control;

import android.webkit.WebView;

import com.galnovex.uap.um.core.UMActivity;

public class UMWebView extends WebView {

	public UMWebView(UMActivity context) {
		super(context);
	}
}
