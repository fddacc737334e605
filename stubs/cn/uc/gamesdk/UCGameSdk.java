// Stand-in for the channel SDK: each call answers at once with its event.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();
	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
	private boolean isInit;
	public SDKParams roleData, payData;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null)
			throw new AliLackActivityException();
		int gameId = ((ParamInfo) params.get("gameParams")).getGameId();
		isInit = gameId > 0;
		send(isInit ? 1 : 2, "invalid game id " + gameId);
	}

	public void login(Activity activity, SDKParams params) throws Exception {
		check(activity, true);
		// The real SDK answers through its own login screen; this stub skips any screen and sends
		// a random UUID.
		send(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws Exception {
		check(activity, true);
		send(13, null);
	}

	public void exit(Activity activity, SDKParams params) throws Exception {
		check(activity, false);
		send(15, null);
	}

	public void submitRoleData(Activity activity, SDKParams params) throws Exception {
		check(activity, true);
		// Only stores the params for tests to read; the real call uploads them.
		roleData = params;
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity, true);
		// Stores the params and fires both events with no payment screen, unlike the real SDK.
		payData = params;
		OrderInfo orderInfo = new OrderInfo((String) params.get("cpOrderId"));
		send(7, orderInfo);
		send(8, orderInfo);
	}

	private void check(Activity activity, boolean needsInit) throws AliLackActivityException, AliNotInitException {
		if (activity == null)
			throw new AliLackActivityException();
		if (needsInit && !isInit)
			throw new AliNotInitException();
	}

	// Public: tests act for the user with it.
	public void send(int event, Object arg) {
		for (SDKEventReceiver receiver : receivers)
			for (Method method : receiver.getClass().getDeclaredMethods())
				if (method.isAnnotationPresent(Subscribe.class) && method.getAnnotation(Subscribe.class).event() == event)
					try {
						method.setAccessible(true);
						method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[] { arg });
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
	}
}
