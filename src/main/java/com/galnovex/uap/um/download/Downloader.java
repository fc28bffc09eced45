/*
 * run reads the timeout from the shared static args when it is called, then starts a new thread
 * that fetches the URL and reports to the listener. The listener is therefore called on that
 * thread, not on the UI thread.
 */
package com.galnovex.uap.um.download;

import android.content.Context;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.util.FileHelper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL into a file on a background thread.
 */
public class Downloader {

	/**
	 * Static and shared by all downloads; it stays set until replaced, so a later run without
	 * setArgs reuses it.
	 */
	private static UMEventArgs args;

	/** The args of the next download: "timeout" (ms, default 30000) bounds connecting and reading. */
	public static void setArgs(UMEventArgs a) {
		args = a;
	}

	/** Fetches url into file, then calls listener back with 1 and the file's path, or -1 and the failure. */
	public static void run(Context context, final SimpleListener listener, final String url, final String file) {
		// Read before the thread starts, so a setArgs call made after run does not change this
		// download.
		final int timeout = args == null ? 30000 : args.getInt("timeout", 30000);
		new Thread(new Runnable() {
			public void run() {
				File target = new File(file);
				try {
					fetch(url, target, timeout);
				} catch (IOException e) {
					// A partly written file is deleted before failure is reported.
					target.delete();
					listener.callback(-1, e.getMessage() == null ? e.toString() : e.getMessage());
					return;
				}
				listener.callback(1, target.getAbsolutePath());
			}
		}, "Downloader").start();
	}

	private static void fetch(String url, File target, int timeout) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			int code = conn.getResponseCode();
			// Any status outside 200 to 299 fails: 404 / 100 is 4, while 204 / 100 is 2 and
			// passes.
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			FileHelper.copy(conn.getInputStream(), target);
		} finally {
			// Runs after the copy or after a failure, so the connection is always released.
			conn.disconnect();
		}
	}
}
