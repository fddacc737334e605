/*
 * Holds a verified login's ext map as given, read by keys such as "openid".
 */
package com.prisara.union.entity;

import java.util.Map;

public class ITXLoginEntity {
	private final Map<String, String> ext;

	public ITXLoginEntity(Map<String, String> ext) {
		this.ext = ext;
	}

	public Map<String, String> getExt() {
		return ext;
	}
}
