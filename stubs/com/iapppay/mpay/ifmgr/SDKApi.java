// Stand-in for the iapppay SDK's SDKApi class, not the real SDK: signs in StandIn.user and pays if StandIn.paid().
package com.iapppay.mpay.ifmgr;

import android.app.Activity;

import stub.StandIn;

public class SDKApi {
	public static final int LANDSCAPE = 0, LOGIN_SUCCESS = 0, PAY_SUCCESS = 0;

	public static void init(Activity activity, int orientation, String appid) {
	}

	public static void login(Activity activity, ILoginResultCallback callback) {
		if (StandIn.user != null)
			callback.onLoginResult(LOGIN_SUCCESS, StandIn.user, StandIn.session());
		else
			callback.onLoginResult(1, null, null);
	}

	public static void showAccount(Activity activity) {
		StandIn.ask("SDKApi.account");
	}

	/** the stand-in holds the same shared key as the game, so it answers with the signed params */
	public static void startPay(Activity activity, String signedParams, IPayResultCallback callback) {
		if (StandIn.paid())
			callback.onPayResult(PAY_SUCCESS, signedParams, "success");
		else
			callback.onPayResult(2, null, "cancel");
	}
}
