// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
