// Stand-in for the SkyPay SDK's SkyPaySignerInfo class, not the real SDK: the order fields to sign.
package com.skymobi.pay.sdk;

public class SkyPaySignerInfo {
	String merchantPasswd, merchantId, appId, appName, notifyAddress, appVersion, payType, price, orderId;

	public void setMerchantPasswd(String v) {
		merchantPasswd = v;
	}

	public void setMerchantId(String v) {
		merchantId = v;
	}

	public void setAppId(String v) {
		appId = v;
	}

	public void setAppName(String v) {
		appName = v;
	}

	public void setNotifyAddress(String v) {
		notifyAddress = v;
	}

	public void setAppVersion(String v) {
		appVersion = v;
	}

	public void setPayType(String v) {
		payType = v;
	}

	public void setPrice(String v) {
		price = v;
	}

	public void setOrderId(String v) {
		orderId = v;
	}
}
