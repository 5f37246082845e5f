/*
 * Stand-in for the energysource SDK's logger, which no registry serves: it hands on to
 * android.util.Log.
 */
package com.energysource.szj.android;

public class Log {
	public static int e(String tag, String msg) {
		return android.util.Log.e(tag, msg);
	}
}
