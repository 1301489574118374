// Stand-in for the EGame SDK's EgameFee class, not the real SDK: StandIn.paid() decides the SMS payment.
package cn.egame.terminal.smspay;

import android.content.Context;

import stub.StandIn;

public class EgameFee {
	public static void pay(Context context, String cpId, String orderId, EgameFeeResultListener listener) {
		if (StandIn.paid()) {
			listener.egameFeeSucceed(cpId, 0, orderId);
		} else {
			listener.egameFeeCancel();
		}
	}
}
