/*
 * Adds the hooks a generated window must provide: its context name, its setup, its load step and
 * handling of returned values.
 */
package com.galnovex.uap.um.core;

import android.os.Bundle;

/**
 * What a generated window implements.
 */
public abstract class UMWindowActivity extends UMActivity {

	public abstract String getContextName();

	public abstract void onInit(Bundle savedInstanceState);

	public abstract void onLoad();

	public abstract void onReturn(String returnName, Object returnData);
}
