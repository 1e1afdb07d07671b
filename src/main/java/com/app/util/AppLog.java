/*
 * Thin logging wrappers: log writes at info level and d at debug level.
 */
package com.app.util;

import android.util.Log;

public class AppLog {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
