/*
 * Logs under one fixed tag; toast shows a short message on the activity stored in ITXSession, so
 * that activity must be set first.
 */
package com.prisara.union.common;

import android.util.Log;
import android.widget.Toast;

public class ITXLog {
	public static void d(String msg) {
		Log.d("ITXUnion", msg);
	}

	public static void e(String msg) {
		Log.e("ITXUnion", msg);
	}

	public static void toast(String msg) {
		Toast.makeText(ITXSession.getMainActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
