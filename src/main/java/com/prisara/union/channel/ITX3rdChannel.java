/*
 * Adapts the game's channel interface to a third-party channel SDK. appInit builds an event
 * receiver, onCreate registers it and onDestroy removes it, and its handlers turn SDK callbacks
 * into calls on the listeners stored by mainInit, login and exit. mainInit runs the base init
 * first and starts the channel SDK only from its callback, so isInit turns true only on the SDK's
 * init-success event. A login asked for before then is remembered in isLoginPending and then
 * replayed or failed. Login ids and payments both pass through the backend before the game or SDK
 * sees them.
 */
package com.prisara.union.channel;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.bg.sdk.common.BGCHParams;
import com.bg.sdk.common.BGSDKListener;
import com.bg.sdk.login.BGLoginInfo;
import com.bg.sdk.login.BGLoginListener;
import com.bg.sdk.login.BGLoginManager;
import com.bg.sdk.pay.BGOrderInfo;
import com.bg.sdk.pay.BGPayAction;
import com.google.gson.Gson;
import com.prisara.union.common.ITXDefaultChannel;
import com.prisara.union.common.ITXLog;
import com.prisara.union.common.ITXSession;
import com.prisara.union.common.ITXUtils;
import com.prisara.union.entity.ITXDataEntity;
import com.prisara.union.listener.ITXExitGameListener;
import com.prisara.union.listener.ITXInitListener;
import com.prisara.union.listener.ITXLoginListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ITX3rdChannel extends ITXDefaultChannel {
	private SDKEventReceiver eventReceiver = null;

	public ITX3rdChannel() {
		channelInfo = "jiuyou net-sdk-9.5.10.2-230712104214";
	}

	// 是否初始化成功
	private boolean isInit = false;

	// 是否登录
	private boolean isLoginPending = false;

	/**
	 * Held across reportData calls so later reports reuse the time set by the creation report.
	 */
	private long roleCTime;

	@Override
	public void appInit(Application application) {
		super.appInit(application);

		// The SDK calls these private handlers through their Subscribe annotations, and only after
		// onCreate registers the receiver.
		eventReceiver = new SDKEventReceiver() {
			@Subscribe(event = 1)
			private void onInitSuccess() {
				ITXLog.d("jiuyou init suc.");

				// Set before the game's listener runs, so a login started from inside onInitFinish
				// reaches the SDK at once.
				isInit = true;

				initListener.onInitFinish(null);

				// 初始化完成后，若之前请求过登录则调用登录接口
				if (isLoginPending) {
					// isInit is already true here, so this goes straight to the SDK login rather
					// than being deferred again.
					login(loginListener);
					isLoginPending = false;
				}
			}

			@Subscribe(event = 2)
			private void onInitFailure(String msg) {
				ITXLog.d("jiuyou init failed: " + msg);

				initListener.onInitFinish(msg);

				// isInit stays false, so any later login call is deferred again instead of
				// reaching the SDK.
				if (isLoginPending) {
					loginListener.loginFail(msg);
					isLoginPending = false;
				}
			}

			@Subscribe(event = 4)
			private void onLoginSuccess(String sid) {
				ITXLog.d("jiuyou login suc: " + sid);
				// The game's listener hears of success only after the backend accepts this session
				// id.
				loginVerify(sid);
			}

			@Subscribe(event = 5)
			private void onLoginFailure(String msg) {
				ITXLog.d("jiuyou login failed: " + msg);
				loginListener.loginFail(msg);
			}

			@Subscribe(event = 13)
			private void onLogoutSuccess() {
				ITXLog.d("jiuyou logout suc.");

				// Calls the base logout directly; calling this class's loginOut would send another
				// logout to the SDK.
				ITX3rdChannel.super.loginOut();
			}

			@Subscribe(event = 23)
			private void onAccountSwitchRequest(String sid) {
				ITXLog.d("jiuyou account switch suc: " + sid);

				switchRole();
			}

			@Subscribe(event = 15)
			private void onExitSuccess() {

				// 调用渠道的退出接口成功
				exitGameListener.onExitFinish(null);

				// 退出游戏
				ITXSession.getMainActivity().finish();
				// The listener is told first, then the activity is finished and the process ends.
				System.exit(0);
			}

			@Subscribe(event = 7)
			private void onCreateOrderSuccess(OrderInfo orderInfo) {
				// The pay handlers only log; the game gets no pay result through them.
				ITXLog.d("jiuyou create order suc: " + orderInfo.getOrderId());
			}

			@Subscribe(event = 8)
			private void onPayUserExit(OrderInfo orderInfo) {
				ITXLog.d("jiuyou exit purchase: " + orderInfo.getOrderId());
			}
		};
	}

	/**
	 * Each field is overwritten by the latest mainInit, login or exit call and read later by the
	 * receiver's handlers.
	 */
	private ITXInitListener initListener;
	private ITXLoginListener loginListener;
	ITXExitGameListener exitGameListener;

	@Override
	public void mainInit(final Activity gameMainActivity, final int screenOrientation,
			final ITXInitListener initListener) {
		this.initListener = initListener;
		// The base init always gets the session main activity and portrait. The channel SDK starts
		// only after the base init finishes, and the game's listener is told on the SDK's init
		// events, with a null message on success.
		super.mainInit(ITXSession.getMainActivity(), Configuration.ORIENTATION_PORTRAIT, new ITXInitListener() {
			@Override
			public void onInitFinish(Object message) {
				initChannelSDK(screenOrientation, gameMainActivity);
			}
		});
	}

	private void initChannelSDK(int screenOrientation, Activity gameMainActivity) {
		try {
			ParamInfo paramInfo = new ParamInfo();
			// A game_id that is missing or not an integer throws NumberFormatException, which the
			// catch below does not cover.
			int gameId = Integer.parseInt(BGCHParams.getParams("game_id"));
			ITXLog.d("gameId: " + gameId);
			paramInfo.setGameId(gameId);
			// Any value other than ORIENTATION_PORTRAIT, including undefined, selects landscape.
			paramInfo.setOrientation(
					screenOrientation == Configuration.ORIENTATION_PORTRAIT ? UCOrientation.PORTRAIT
							: UCOrientation.LANDSCAPE); // 是否是横竖屏模式
			SDKParams sdkParams = new SDKParams();
			sdkParams.put("gameParams", paramInfo);
			// 是否已调用过权限
			sdkParams.put("game_had_request_permission", false);
			UCGameSdk.defaultSdk().initSdk(gameMainActivity, sdkParams);
		} catch (AliLackActivityException e) {
			// Rethrown unchecked, so it escapes the base init's onInitFinish callback.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void login(ITXLoginListener loginListener) {
		this.loginListener = loginListener;
		// Example: login before init sets the flag, shows a toast and keeps the listener, and
		// onInitSuccess replays it.
		if (!isInit) {
			isLoginPending = true;
			ITXLog.toast("SDK正在初始化中...");
		} else {
			try {
				// The outcome arrives later through onLoginSuccess or onLoginFailure, not from
				// this call.
				UCGameSdk.defaultSdk().login(ITXSession.getMainActivity(), new SDKParams());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void loginVerify(String sid) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("jiuyou_sid", sid);
		params.put("sdk_type", "jiuyou");
		// The backend checks the channel session, and its result is forwarded to the game's
		// listener.
		BGLoginManager.getInstance().chLogin(params, new BGLoginListener() {
			@Override
			public void loginSuccess(BGLoginInfo loginInfo) {
				ITXLog.e("jiuyou ---- 登录验证成功");
				// Converts the backend login info into the game's login entity.
				loginListener.loginSuccess(ITXUtils.entityExchange(loginInfo));
			}

			@Override
			public void loginFail(String msg) {
				ITXLog.e("jiuyou ---- 登录失败：" + msg);
				loginListener.loginFail(msg);
			}
		});
	}

	@Override
	public void exit(ITXExitGameListener exitGameListener) {
		this.exitGameListener = exitGameListener;
		try {
			// On success the SDK fires onExitSuccess, which tells the listener and ends the
			// process.
			UCGameSdk.defaultSdk().exit(ITXSession.getMainActivity(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loginOut() {
		try {
			// The base logout runs only when the SDK later fires onLogoutSuccess.
			UCGameSdk.defaultSdk().logout(ITXSession.getMainActivity(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void reportData(ITXDataEntity dataEntity) {
		// The base report runs first, so it still happens if the channel report below throws.
		super.reportData(dataEntity);
		try {
			SDKParams sdkParams = new SDKParams();
			// 玩家当前角色id
			sdkParams.put("roleId", dataEntity.getRoleId());
			// 玩家当前角色名称
			sdkParams.put("roleName", dataEntity.getRoleName());
			// 玩家当前角色等级
			sdkParams.put("roleLevel", Long.parseLong(dataEntity.getRoleLevel()));
			// 玩家创建角色时间,10位时间戳,单位秒
			if (dataEntity.getDataType() == 1)
				roleCTime = System.currentTimeMillis() / 1000;
			// Kept from the role's creation report; 0 if that was before this run.
			sdkParams.put("roleCTime", roleCTime);
			// 玩家所属分区id
			sdkParams.put("zoneId", dataEntity.getServerId());
			// 玩家所属分区名称
			sdkParams.put("zoneName", dataEntity.getServerName());
			UCGameSdk.defaultSdk().submitRoleData(ITXSession.getMainActivity(), sdkParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a backend order first, and only on code "200" hands its data to the SDK pay call.
	 */
	public static void chPay(final BGOrderInfo orderInfo) {
		BGPayAction.order(orderInfo, "jiuyou", new BGSDKListener() {
			@Override
			public void onFinish(Map<String, Object> obj, String code) {
				if (code.equals("200")) {
					JSONObject orderData = (JSONObject) obj.get("data");
					String orderId = orderData.optString("order_id");
					String notifyUrl = orderData.optString("notify_url");
					String callbackInfo = orderData.optString("callback_info");
					// 解析九游返回的下单数据
					Map<String, Object> payInfo = new Gson().fromJson(orderData.optString("jiuyou_data"), Map.class);
					// amount and sign come from the nested JSON string parsed above, the rest from
					// the order data itself.
					SDKParams sdkParams = new SDKParams();
					sdkParams.put("notifyUrl", notifyUrl); // 回调地址，由服务端下发
					sdkParams.put("callbackInfo", callbackInfo); // 透传参数
					sdkParams.put("amount", payInfo.get("amount")); // 支付金额
					sdkParams.put("cpOrderId", orderId); // 唯一订单号
					// 当前登录的用户名或id
					sdkParams.put("accountId", ITXSession.getLoginEntity().getExt().get("openid"));
					// 签名算法
					sdkParams.put("signType", "MD5");
					// 生成的签名sign
					sdkParams.put("sign", payInfo.get("sign"));
					try {
						// The pay outcome comes back through onCreateOrderSuccess and
						// onPayUserExit.
						UCGameSdk.defaultSdk().pay(ITXSession.getMainActivity(), sdkParams);
					} catch (IllegalArgumentException | AliNotInitException | AliLackActivityException e) {
					}

				} else {
					// Message and code are joined with no separator, e.g. "fail" and "500" give
					// "fail500".
					ITXLog.toast(obj.get("msg") + code);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 注册SDK事件监听器
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// 解注册SDK事件监听器
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}
}
