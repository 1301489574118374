// Stand-in for the Downjoy SDK's CallbackListener class, not the real SDK: the answers of its login and payment dialogs, empty unless overridden.
package com.downjoy;

import android.os.Bundle;

public class CallbackListener {
	public void onLoginSuccess(Bundle values) {
	}

	public void onError(Error error) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onPaymentSuccess(String orderNo) {
	}

	public void onPaymentError(DownjoyError error, String orderNo) {
	}
}
