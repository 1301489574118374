// Stand-in for the Gfan SDK's Order class, not the real SDK: what a payment is for.
package com.mappn.sdk.pay.model;

public class Order {
	private final String name;
	private final String payDesc;
	private final int money;
	private final String orderId;

	public Order(String name, String payDesc, int money, String orderId) {
		this.name = name;
		this.payDesc = payDesc;
		this.money = money;
		this.orderId = orderId;
	}
}
