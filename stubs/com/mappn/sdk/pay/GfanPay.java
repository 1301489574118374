// Stand-in for the Gfan SDK's GfanPay class, not the real SDK: StandIn.paid() decides the payment of StandIn.user.
package com.mappn.sdk.pay;

import android.content.Context;

import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

import stub.StandIn;

public class GfanPay {
	private static GfanPay instance;

	public static GfanPay getInstance(Context context) {
		if (instance == null) {
			instance = new GfanPay();
		}
		return instance;
	}

	public void init() {
	}

	public void pay(Order order, GfanPayCallback callback) {
		User user = StandIn.user == null ? null : new User(StandIn.user, StandIn.session());
		if (StandIn.paid()) {
			callback.onSuccess(user, order);
		} else {
			callback.onError(user);
		}
	}
}
