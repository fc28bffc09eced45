package com.galnovex.uap.um.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galnovex.uap.um.third.ThirdControl;

public class BitmapUtil {

	/** The image in the file (a relative path is under the app's files folder), null when it cannot be decoded. */
	public static Bitmap newFile(Context context, String path) {
		return BitmapFactory.decodeFile(ThirdControl.getFile(context, path).getAbsolutePath());
	}
}
