// Stand-in for the UC SDK's OrderInfo class, not the real SDK: a paid order.
package cn.uc.gamesdk.info;

public class OrderInfo {
	public final String orderId;
	public final float orderAmount;

	public OrderInfo(String orderId, float orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}
}
