// Stand-in for the channel SDK.
package cn.gundam.sdk.shell.open;

public class OrderInfo {
	private final String orderId;

	public OrderInfo(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}
}
