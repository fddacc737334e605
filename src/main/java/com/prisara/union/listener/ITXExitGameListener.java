/*
 * Callback that a channel's exit calls when it has finished.
 */
package com.prisara.union.listener;

public interface ITXExitGameListener {
	void onExitFinish(Object message);
}
