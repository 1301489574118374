// Stand-in for the 7wanwan SDK's GameLib class, not the real SDK: signs in StandIn.user and pays if StandIn.paid().
package com.cyouwanwan.sdk;

import android.content.Context;

import com.cyouwanwan.sdk.callback.LoginCallback;
import com.cyouwanwan.sdk.callback.LogoutCallback;
import com.cyouwanwan.sdk.callback.PayCallback;

import stub.StandIn;

public class GameLib {
	private static final GameLib instance = new GameLib();

	public static GameLib getInstance(Context context) {
		return instance;
	}

	public void login(LoginCallback callback) {
		if (StandIn.user != null)
			callback.onLoginSuccess(StandIn.session());
		else
			callback.onCancel();
	}

	public void logout(LogoutCallback callback) {
		callback.onLogoutSuccess();
	}

	/** the pay page closes after paying, so a payment answers onPayCancel */
	public void pay(String type, String productName, int zoneId, int price, String orderId, PayCallback callback) {
		if (StandIn.paid())
			callback.onPayCancel();
		else
			callback.onPayError();
	}

	public static void exit() {
		StandIn.ask("GameLib.exit");
	}
}
