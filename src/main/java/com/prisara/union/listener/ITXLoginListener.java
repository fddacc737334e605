/*
 * Login outcome callback: success carries the entity, failure a message.
 */
package com.prisara.union.listener;

import com.prisara.union.entity.ITXLoginEntity;

public interface ITXLoginListener {
	void loginSuccess(ITXLoginEntity loginEntity);

	void loginFail(String msg);
}
