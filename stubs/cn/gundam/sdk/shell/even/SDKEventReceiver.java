// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
