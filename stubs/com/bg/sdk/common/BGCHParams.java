// Stand-in for the platform SDK: channel parameters are system properties.
package com.bg.sdk.common;

public class BGCHParams {
	public static String getParams(String key) {
		return System.getProperty(key);
	}
}
