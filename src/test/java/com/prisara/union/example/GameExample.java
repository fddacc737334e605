/*
 * Walk-through of the order in which a game drives the channel: appInit, storing the main
 * activity, onCreate, then login, mainInit, a role report, a payment, logout and exit, with
 * listeners that only log. Login comes before mainInit here, which the channel tests show is held
 * until init ends.
 */
package com.prisara.union.example;

import android.app.Activity;
import android.content.res.Configuration;

import com.bg.sdk.pay.BGOrderInfo;
import com.prisara.union.channel.ITX3rdChannel;
import com.prisara.union.common.ITXLog;
import com.prisara.union.common.ITXSession;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.entity.ITXLoginEntity;
import com.prisara.union.listener.ITXLoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameExample implements ITXLoginListener {
	@Test
	public void play() {
		ITX3rdChannel channel = new ITX3rdChannel();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		channel.appInit(activity.getApplication());
		ITXSession.setMainActivity(activity);
		channel.onCreate(null);
		channel.login(this);
		channel.mainInit(activity, Configuration.ORIENTATION_LANDSCAPE, message -> ITXLog.d("game: init finished"));
		channel.reportData(new ITXDataEntity(1, "1001", "hero", "1", "1", "zone 1"));
		// chPay is static rather than on the channel instance; the tests show it bills the account
		// of the session's current login.
		ITX3rdChannel.chPay(new BGOrderInfo("6.00", "game order 1"));
		channel.loginOut();
		channel.exit(message -> ITXLog.d("game: exit finished"));
	}

	public void loginSuccess(ITXLoginEntity loginEntity) {
		// The ext map printed here holds the platform's verified fields, such as "openid".
		ITXLog.d("game: logged in " + loginEntity.getExt());
	}

	public void loginFail(String msg) {
		ITXLog.e("game: login failed: " + msg);
	}
}
