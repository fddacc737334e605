// Stand-in for the platform SDK.
package com.bg.sdk.common;

import java.util.Map;

public interface BGSDKListener {
	void onFinish(Map<String, Object> obj, String code);
}
