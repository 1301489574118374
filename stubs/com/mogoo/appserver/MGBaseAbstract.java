// Stand-in for the Mogoo SDK's MGBaseAbstract class, not the real SDK: StandIn.user signs in, StandIn.paid() decides the payment.
package com.mogoo.appserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;

import stub.StandIn;

public abstract class MGBaseAbstract {
	private static MGBaseAbstract instance;
	private String appid;

	public static MGBaseAbstract getInstance(Class<? extends MGBaseAbstract> type, Context context, String appid, String appkey) {
		if (instance == null) {
			try {
				instance = type.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			instance.appid = appid;
		}
		return instance;
	}

	public void mgInit(Activity activity, boolean debug, MGCallbackListener callback) {
		callback.callback(200, "init " + appid);
	}

	public void mgShowToolbar() {
	}

	public void mgHideToolbar() {
	}

	public void mgLogin(Activity activity, DialogListener listener) {
		if (StandIn.user == null) {
			listener.onCannel();
			return;
		}
		activity.getSharedPreferences("mogoo", Context.MODE_PRIVATE).edit().putString("mg_prefix_mid", StandIn.user)
				.putString("mg_prefix_username", StandIn.user).putString("mg_prefix_gameid", appid).commit();
		Bundle values = new Bundle();
		values.putString("mg_prefix_mid", StandIn.user);
		values.putString("mg_prefix_token", StandIn.session());
		listener.onComplete(values);
	}

	public void mgSendCpSid(Activity activity, String mid, String sid) {
		StandIn.ask("Mogoo.sendCpSid " + mid + " " + sid);
	}

	public void mgDestroy(Context context) {
		StandIn.ask("Mogoo.destroy");
	}

	public void mgPayment(Activity activity, PaymentTO payment, PaymentListener listener) {
		if (StandIn.paid()) {
			Bundle values = new Bundle();
			values.putString("orderid", payment.eif);
			values.putString("paymoney", payment.paymoney);
			listener.onComplete(values);
		} else {
			listener.onMogooError(new MogooError(-1, "payment of " + payment.paymoney + " for " + payment.eif + " cancelled"));
		}
	}
}
