/*
 * The callback the window passes each activity result to, along with itself.
 */
package com.galnovex.uap.um.core;

import android.content.Intent;

public interface OnUMActivityResultListener {
	void onUMActivityResult(UMActivity activity, int requestCode, int resultCode, Intent data);
}
