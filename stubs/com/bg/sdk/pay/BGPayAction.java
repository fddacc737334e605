// Stand-in for the platform's order server, which creates and signs the channel's order.
package com.bg.sdk.pay;

import com.bg.sdk.common.BGSDKListener;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class BGPayAction {
	public static void order(BGOrderInfo orderInfo, String sdkType, BGSDKListener listener) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (!orderInfo.amount.matches("\\d*\\.?\\d+") || Double.parseDouble(orderInfo.amount) <= 0) {
			result.put("msg", "invalid amount " + orderInfo.amount);
			listener.onFinish(result, "400");
			return;
		}
		// Builds and signs the order locally with a random id instead of asking the platform
		// server.
		String orderId = UUID.randomUUID().toString();
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((orderId + orderInfo.amount).getBytes());
			JSONObject payData = new JSONObject().put("amount", orderInfo.amount).put("sign",
					String.format("%032x", new BigInteger(1, md5)));
			result.put("data", new JSONObject().put("order_id", orderId).put("notify_url", "http://localhost/notify")
					.put("callback_info", orderInfo.callbackInfo).put(sdkType + "_data", payData.toString()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		listener.onFinish(result, "200");
	}
}
