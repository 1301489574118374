// Stand-in for the iapppay SDK's IPayResultCallback interface, not the real SDK: the answer of a payment.
package com.iapppay.mpay.ifmgr;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
