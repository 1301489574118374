// Stand-in for the Sogou SDK's PayCallbackListener interface, not the real SDK: the answer of a payment.
package com.sogou.gamecenter.sdk.listener;

public interface PayCallbackListener {
	void payFail(int code, String msg, String appData);

	void paySuccess(String orderId, String appData);
}
