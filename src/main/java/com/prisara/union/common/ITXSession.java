/*
 * Process-wide static holder for the game's main activity and the current login; ITXUtils sets the
 * login, logout clears it to null, and ITXLog's toasts read the activity.
 */
package com.prisara.union.common;

import android.app.Activity;

import com.prisara.union.entity.ITXLoginEntity;

public class ITXSession {
	private static Activity mainActivity;
	private static ITXLoginEntity loginEntity;

	public static Activity getMainActivity() {
		return mainActivity;
	}

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	public static ITXLoginEntity getLoginEntity() {
		return loginEntity;
	}

	public static void setLoginEntity(ITXLoginEntity entity) {
		loginEntity = entity;
	}
}
