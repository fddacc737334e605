/*
 * Robolectric tests drive ITX3rdChannel against the stub UC SDK and stub platform, appending
 * listener calls to log and asserting its exact text. Each test calls init itself after setUp, so
 * the order of init and login is under test; sdk is the stub singleton, read for roleData and
 * payData and used to fire events.
 */
package com.prisara.union.channel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Configuration;

import cn.uc.gamesdk.UCGameSdk;

import com.bg.sdk.pay.BGOrderInfo;
import com.prisara.union.common.ITXSession;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.entity.ITXLoginEntity;
import com.prisara.union.listener.ITXLoginListener;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ITX3rdChannelTest implements ITXLoginListener {
	private final ITX3rdChannel channel = new ITX3rdChannel();
	private final UCGameSdk sdk = UCGameSdk.defaultSdk();
	private String log = "";
	private Activity activity;

	@Before
	public void setUp() {
		// The stub BGCHParams reads channel params from system properties; 1001 passes the stub's
		// gameId > 0 check.
		System.setProperty("game_id", "1001");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ITXSession.setMainActivity(activity);
		channel.appInit(activity.getApplication());
		channel.onCreate(null);
	}

	@After
	public void tearDown() {
		channel.onDestroy();
	}

	private void init() {
		// A null message means success, so each init adds "init " or "init failed ".
		channel.mainInit(activity, Configuration.ORIENTATION_LANDSCAPE, message -> log += message == null ? "init " : "init failed ");
	}

	public void loginSuccess(ITXLoginEntity loginEntity) {
		log += loginEntity.getExt().get("openid");
	}

	public void loginFail(String msg) {
		log += " fail";
	}

	@Test
	public void initTellsListenerAndNeedsGameId() {
		// Game id 0 fails the stub init; the earlier login then fails too, hence "init failed "
		// plus " fail".
		System.setProperty("game_id", "0");
		channel.login(this);
		init();
		assertEquals("init failed  fail", log);
		System.clearProperty("game_id");
		assertThrows(NumberFormatException.class, this::init);
	}

	@Test
	public void loginWaitsForInitAndIsVerified() {
		channel.login(this);
		// Login before init only toasts; the assertions below show it still succeeds once init
		// ends.
		assertEquals("SDK正在初始化中...", ShadowToast.getTextOfLatestToast());
		init();
		String openid = ITXSession.getLoginEntity().getExt().get("openid");
		assertNotNull(openid);
		// Event 4 is what stub login sends; an empty session id makes it, like event 5, end in
		// loginFail.
		sdk.send(4, "");
		sdk.send(5, "");
		assertEquals("init " + openid + " fail fail", log);
	}

	@Test
	public void logoutAndAccountSwitchEndTheLogin() {
		init();
		channel.login(this);
		channel.loginOut();
		assertNull(ITXSession.getLoginEntity());
		channel.login(this);
		sdk.send(23, "other");
		assertNull(ITXSession.getLoginEntity());
	}

	@Test
	public void reportDataReachesSdk() throws Exception {
		init();
		channel.reportData(new ITXDataEntity(1, "r1", "hero", "1", "s1", "zone one"));
		Object created = sdk.roleData.get("roleCTime");
		// After the sleep a fresh time would differ, so equality shows the type-2 report keeps the
		// type-1 creation time.
		Thread.sleep(1000);
		channel.reportData(new ITXDataEntity(2, "r1", "hero", "12", "s1", "zone one"));
		assertEquals(12L, sdk.roleData.get("roleLevel"));
		assertEquals(created, sdk.roleData.get("roleCTime"));
	}

	@Test
	public void payOrdersForTheSessionAccount() {
		init();
		channel.login(this);
		ITX3rdChannel.chPay(new BGOrderInfo("6.00", "pass"));
		assertEquals("6.00", sdk.payData.get("amount"));
		assertEquals(ITXSession.getLoginEntity().getExt().get("openid"), sdk.payData.get("accountId"));
		// Zero fails the stub order server's amount check with code 400.
		ITX3rdChannel.chPay(new BGOrderInfo("0", "pass"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("400"));
	}

	@Test
	public void exitFinishesTheGame() {
		final int[] status = { -1 };
		// Catches the exit status by throwing; the empty checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			channel.exit(message -> log += "exit");
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("exit", log);
		assertTrue(activity.isFinishing());
		// Status starts at -1, so 0 proves System.exit(0) was requested.
		assertEquals(0, status[0]);
	}
}
