/*
 * Wraps the platform login's ext map in an ITXLoginEntity, stores it as the session's current
 * login, and returns it.
 */
package com.prisara.union.common;

import com.bg.sdk.login.BGLoginInfo;
import com.prisara.union.entity.ITXLoginEntity;

public class ITXUtils {
	public static ITXLoginEntity entityExchange(BGLoginInfo loginInfo) {
		ITXLoginEntity loginEntity = new ITXLoginEntity(loginInfo.getExt());
		ITXSession.setLoginEntity(loginEntity);
		return loginEntity;
	}
}
