// Stand-in for the platform's login server, which verifies the channel's session id.
package com.bg.sdk.login;

import java.util.Collections;
import java.util.Map;

public class BGLoginManager {
	private static final BGLoginManager instance = new BGLoginManager();

	public static BGLoginManager getInstance() {
		return instance;
	}

	public void chLogin(Map<String, String> params, BGLoginListener listener) {
		String sid = params.get(params.get("sdk_type") + "_sid");
		if (sid.isEmpty()) {
			listener.loginFail("no session id");
			return;
		}
		// No server check: any non-empty sid passes; openid is its hex hash.
		listener.loginSuccess(new BGLoginInfo(Collections.singletonMap("openid", Integer.toHexString(sid.hashCode()))));
	}
}
