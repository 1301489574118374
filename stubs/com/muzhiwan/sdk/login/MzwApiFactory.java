// Stand-in for the Muzhiwan SDK's MzwApiFactory class, not the real SDK: init succeeds, StandIn.user signs in, StandIn.paid() decides the payment (1 paid, 3 not).
package com.muzhiwan.sdk.login;

import android.app.Activity;

import com.muzhiwan.sdk.pay.domain.Order;

import stub.StandIn;

public class MzwApiFactory {
	private static final MzwApiFactory instance = new MzwApiFactory();

	public static MzwApiFactory getInstance() {
		return instance;
	}

	public void init(Activity activity, int orientation, int mode, MzwApiCallback callback) {
		callback.onResult(1, "init");
	}

	public void doLogin(Activity activity, MzwApiCallback callback) {
		if (StandIn.user == null) {
			callback.onResult(0, "login cancelled");
		} else {
			callback.onResult(1, StandIn.session());
		}
	}

	public void doPay(Activity activity, Order order, MzwApiCallback callback) {
		callback.onResult(StandIn.paid() ? 1 : 3, order);
	}
}
