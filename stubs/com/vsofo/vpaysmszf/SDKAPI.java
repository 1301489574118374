// Stand-in for the VPay SDK's SDKAPI class, not the real SDK: pays the order if StandIn.paid().
package com.vsofo.vpaysmszf;

import android.app.Activity;

import stub.StandIn;

public class SDKAPI {
	public static void startPay(Activity activity, String orderCode, String key, IPayResultCallback callback) {
		if (StandIn.paid())
			callback.onPayResult(100, StandIn.md5(orderCode + key), orderCode);
		else
			callback.onPayResult(101, "", orderCode);
	}
}
