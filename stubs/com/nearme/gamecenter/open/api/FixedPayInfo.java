// Stand-in for the OPPO SDK's FixedPayInfo class, not the real SDK: an order to pay.
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {
	final String order;

	public FixedPayInfo(String order, String attach, int amount) {
		this.order = order;
	}
}
