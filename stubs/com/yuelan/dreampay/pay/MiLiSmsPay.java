// Stand-in for the MiLi SMS pay SDK's MiLiSmsPay class, not the real SDK: StandIn.paid() decides the payment (9000 paid, 9001 not).
package com.yuelan.dreampay.pay;

import android.app.Activity;

import com.yuelan.dreampay.listen.PayCallback;

import stub.StandIn;

public class MiLiSmsPay {
	public MiLiSmsPay(Activity activity) {
	}

	public void Pay(PayCallback callback, String desc, boolean confirm) {
		callback.pay(StandIn.paid() ? 9000 : 9001);
	}
}
