// Stand-in for the VPay SDK's IPayResultCallback interface, not the real SDK: the answer of an SMS payment.
package com.vsofo.vpaysmszf;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
