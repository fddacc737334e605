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
		channel.mainInit(activity, Configuration.ORIENTATION_LANDSCAPE, message -> log += "init ");
	}

	public void loginSuccess(ITXLoginEntity loginEntity) {
		log += loginEntity.getExt().get("openid");
	}

	public void loginFail(String msg) {
		log += " fail";
	}

	@Test
	public void initTellsListenerAndNeedsGameId() {
		init();
		assertEquals("init ", log);
		System.clearProperty("game_id");
		assertThrows(NumberFormatException.class, this::init);
	}

	@Test
	public void loginWaitsForInitAndIsVerified() {
		channel.login(this);
		assertEquals("SDK正在初始化中...", ShadowToast.getTextOfLatestToast());
		init();
		String openid = ITXSession.getLoginEntity().getExt().get("openid");
		assertNotNull(openid);
		sdk.send(4, "");
		assertEquals("init " + openid + " fail", log);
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
	public void reportDataReachesSdk() {
		init();
		channel.reportData(new ITXDataEntity(2, "r1", "hero", "12", "s1", "zone one"));
		assertEquals(12L, sdk.roleData.get("roleLevel"));
		assertEquals("zone one", sdk.roleData.get("zoneName"));
	}

	@Test
	public void payOrdersForTheSessionAccount() {
		init();
		channel.login(this);
		ITX3rdChannel.chPay(new BGOrderInfo("6.00", "pass"));
		assertEquals("6.00", sdk.payData.get("amount"));
		assertEquals(ITXSession.getLoginEntity().getExt().get("openid"), sdk.payData.get("accountId"));
		ITX3rdChannel.chPay(new BGOrderInfo("0", "pass"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("400"));
	}

	@Test
	public void exitFinishesTheGame() {
		final int[] status = { -1 };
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
		assertEquals(0, status[0]);
	}
}
