// Stand-in for the SkyPay SDK's SkyPayServer class, not the real SDK: signs orders and answers the SMS payment later if StandIn.paid().
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import stub.StandIn;

public class SkyPayServer {
	private static final SkyPayServer instance = new SkyPayServer();
	public Handler handler;

	public static SkyPayServer getInstance() {
		return instance;
	}

	public int init(Handler handler) {
		this.handler = handler;
		return 0;
	}

	public String getSignOrderString(SkyPaySignerInfo i) {
		String pairs = "merchantId=" + i.merchantId + "&appId=" + i.appId + "&appName=" + i.appName
				+ "&appVersion=" + i.appVersion + "&payType=" + i.payType + "&price=" + i.price
				+ "&orderId=" + i.orderId + "&notifyAddress=" + i.notifyAddress;
		return pairs + "&merchantSign=" + StandIn.md5(pairs + i.merchantPasswd);
	}

	public int startActivityAndPay(Activity activity, String orderInfo) {
		StandIn.ask("SkyPayServer.pay " + orderInfo);
		String orderId = "";
		for (String pair : orderInfo.split("&"))
			if (pair.startsWith("orderId="))
				orderId = pair.substring(8);
		final String result = "msg_code=100&pay_status=" + (StandIn.paid() ? "102" : "101") + "&order_id=" + orderId;
		StandIn.later(new Runnable() {
			public void run() {
				handler.dispatchMessage(handler.obtainMessage(1000, result));
			}
		});
		return 0;
	}
}
