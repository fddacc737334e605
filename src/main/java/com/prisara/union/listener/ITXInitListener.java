/*
 * Init callback; the default mainInit passes null to signal success.
 */
package com.prisara.union.listener;

public interface ITXInitListener {
	void onInitFinish(Object message);
}
