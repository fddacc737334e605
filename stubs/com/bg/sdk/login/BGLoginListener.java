// Stand-in for the platform SDK.
package com.bg.sdk.login;

public interface BGLoginListener {
	void loginSuccess(BGLoginInfo loginInfo);

	void loginFail(String msg);
}
