// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
