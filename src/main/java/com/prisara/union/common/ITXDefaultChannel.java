/*
 * Base class for a channel adapter: subclasses must supply login and exit, while the other hooks
 * default to doing nothing, logging, or clearing the shared login in ITXSession.
 */
package com.prisara.union.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.listener.ITXExitGameListener;
import com.prisara.union.listener.ITXInitListener;
import com.prisara.union.listener.ITXLoginListener;

public abstract class ITXDefaultChannel {
	protected String channelInfo;

	public void appInit(Application application) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onDestroy() {
	}

	public void mainInit(Activity gameMainActivity, int screenOrientation, ITXInitListener initListener) {
		ITXLog.d("channel: " + channelInfo);
		// Reports success at once by passing null; the tests read any non-null message as a failed
		// init.
		initListener.onInitFinish(null);
	}

	public abstract void login(ITXLoginListener loginListener);

	public abstract void exit(ITXExitGameListener exitGameListener);

	public void loginOut() {
		ITXSession.setLoginEntity(null);
	}

	public void switchRole() {
		ITXSession.setLoginEntity(null);
	}

	public void reportData(ITXDataEntity dataEntity) {
		// A null entity throws NullPointerException here.
		ITXLog.d("report data type: " + dataEntity.getDataType());
	}
}
