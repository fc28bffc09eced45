/*
 * Blocks the calling thread until a debugger attaches to the process.
 */
package com.galnovex.uap.um.core;

import android.os.Debug;

public class UMPDebugClient {

	public static void waitForDebug() {
		Debug.waitForDebugger();
	}
}
