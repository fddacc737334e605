// Stand-in for the platform SDK's order.
package com.bg.sdk.pay;

public class BGOrderInfo {
	final String amount;
	final String callbackInfo;

	public BGOrderInfo(String amount, String callbackInfo) {
		this.amount = amount;
		this.callbackInfo = callbackInfo;
	}
}
