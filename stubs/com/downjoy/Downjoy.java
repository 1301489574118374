// Stand-in for the Downjoy SDK's Downjoy class, not the real SDK: StandIn.user signs in, StandIn.paid() decides the payment.
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import stub.StandIn;

public class Downjoy {
	private static Downjoy instance;
	boolean showIcon;
	int location;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (instance == null) {
			instance = new Downjoy();
		}
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		showIcon = show;
	}

	public void setInitLocation(int location) {
		this.location = location;
	}

	/**
	 * No dialog is shown: a null StandIn.user fails at once with code -1, otherwise dj_mid and
	 * dj_token come back synchronously.
	 */
	public void openLoginDialog(Activity activity, CallbackListener listener) {
		if (StandIn.user == null) {
			listener.onLoginError(new DownjoyError(-1, "login cancelled"));
			return;
		}
		Bundle values = new Bundle();
		values.putString("dj_mid", StandIn.user);
		values.putString("dj_token", StandIn.session());
		listener.onLoginSuccess(values);
	}

	public void resume(Context context) {
		StandIn.ask("Downjoy.resume");
	}

	public void pause() {
		StandIn.ask("Downjoy.pause");
	}

	public void destroy() {
		StandIn.ask("Downjoy.destroy");
	}

	public void openPaymentDialog(Activity activity, float money, String name, String orderNo, CallbackListener listener) {
		if (StandIn.paid()) {
			listener.onPaymentSuccess(orderNo);
		} else {
			listener.onPaymentError(new DownjoyError(-2, "payment of " + money + " for " + name + " cancelled"), orderNo);
		}
	}
}
