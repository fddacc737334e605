// Stand-in for the platform SDK.
package com.bg.sdk.login;

import java.util.Map;

public class BGLoginInfo {
	private final Map<String, String> ext;

	public BGLoginInfo(Map<String, String> ext) {
		this.ext = ext;
	}

	public Map<String, String> getExt() {
		return ext;
	}
}
