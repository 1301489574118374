/*
 * Connects the Muzhiwan SDK's init, login and payment callbacks to MyRemoteService. When init
 * reports code 1, initSDK chains straight into loginSDK, so a single initSDK call is enough to
 * reach login. All three methods overwrite the shared static activity and intent, which the
 * callbacks read when they fire. Login outcomes also set the "islogin" flag in the "user_info"
 * preferences.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;
import com.muzhiwan.sdk.pay.domain.Order;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

public class MZWSDK {
	static String tocken;
	/**
	 * Resolved when the class is first loaded, so MyApplication.context must already be set by
	 * then.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	static Activity myContext;
	static Intent myIntent;

	public static void initSDK(Activity activity, final Intent intent) {
		myContext = activity;
		myIntent = intent;
		MzwApiFactory.getInstance().init(activity, 0, 0, new MzwApiCallback() {

			@Override
			public void onResult(int code, Object params) {

				myIntent.setClass(myContext, MyRemoteService.class);
				Bundle bundle = myIntent.getExtras();
				// 1 = success
				if (code == 1) {
					loginSDK(myContext, myIntent);
				} else {
					// On init failure the user sees a toast, islogin is cleared and a login
					// failure with status "1" is reported, because loginSDK is never reached.
					Toast.makeText(MyApplication.getAppContext(), "init error",
							Toast.LENGTH_LONG).show();
					sharedPreferences.edit().putBoolean("islogin", false)
							.commit();
					bundle.putString("flag", "login");
					bundle.putString("sessionid", "0");
					bundle.putString("accountid", "0");
					bundle.putString("status", "1");
					bundle.putString(
							"custominfo",
							myIntent.getExtras().getString(
									"callBackData"));
					myIntent.putExtras(bundle);
					myContext.startService(myIntent);
				}

			}

		});

	}

	public static void loginSDK(Activity activity, final Intent intent) {
		myContext = activity;
		myIntent = intent;
		MzwApiFactory.getInstance().doLogin(myContext, new MzwApiCallback() {
			@Override
			public void onResult(int code, Object result) {
				myIntent.setClass(myContext, MyRemoteService.class);
				Bundle bundle = myIntent.getExtras();
				// 1 = success
				if (code == 1) {
					sharedPreferences.edit().putBoolean("islogin", true)
							.commit();
					// The SDK's result object is turned into text and sent as the session id, to
					// be checked against the account server URL built below.
					String session = String.valueOf(result);
					bundle.putString("flag", "gamelogin");
					bundle.putString("sessionid", session);
					bundle.putString("callBackData",
							myIntent.getExtras().getString("callBackData"));
					SharedPreferences sharedPreferences = MyApplication.context
							.getSharedPreferences("user_info",
									Context.MODE_PRIVATE);
					String accountserver=sharedPreferences.getString("accountserver", "");
					accountserver+="gameparam=othersdkloginvalid";
					
					bundle.putString("server", accountserver);
					myIntent.putExtras(bundle);
					myContext.startService(myIntent);
				} else {
					// Any code other than 1 is a login failure: ids "0", status "1", and the
					// caller's callBackData as custominfo.
					sharedPreferences.edit().putBoolean("islogin", false)
							.commit();
					bundle.putString("flag", "login");
					bundle.putString("sessionid", "0");
					bundle.putString("accountid", "0");
					bundle.putString("status", "1");
					bundle.putString(
							"custominfo",
							myIntent.getExtras().getString(
									"callBackData"));
					myIntent.putExtras(bundle);
					myContext.startService(myIntent);
				}
			}

		});

	}

	public static void paySDK(Activity activity, Intent intent, String desc) {
		myContext = activity;
		myIntent = intent;
		final Bundle bundle = intent.getExtras();
		Order order = new Order();
		// The description joins the amount, a literal "0" and the product name; for example,
		// account "6" with desc "gem" gives "60gem".
		order.setProductdesc(bundle.getString("account") + "0"
				+ bundle.getString("desc"));
		order.setProductname(bundle.getString("desc"));
		// The desc argument serves as both the extern field and the order id.
		order.setExtern(desc);

		// account must parse as an integer, or Integer.valueOf throws before any payment starts.
		order.setMoney(Integer.valueOf(bundle.getString("account")));

		order.setOrderid(desc);

		MzwApiFactory.getInstance().doPay(myContext, order,
				new MzwApiCallback() {

					@Override
					public void onResult(int code, Object params) {

						myIntent.setClass(myContext, MyRemoteService.class);
						// 1 = success, 3 = failure
						if (code == 1) {
							// Code 1 forwards the caller's own extras with flag
							// "sec_confirmation", so the service confirms the order.
							bundle.putString("flag", "sec_confirmation");
							myIntent.putExtras(bundle);
							myContext.startService(myIntent);
						} else if (code == 3) {
							// Code 3 reports a failure through the same intent. Any other code
							// sends nothing to the service.
							bundle.putString("flag", "pay");
							bundle.putString("msg", bundle.getString("desc"));
							bundle.putString("sum",
									bundle.getString("account"));
							bundle.putString("chargetype", "pay");
							bundle.putString("custominfo",
									bundle.getString("callBackData"));
							bundle.putString("customorderid",
									bundle.getString("merchantsOrder"));
							bundle.putString("status", "1");
							myIntent.putExtras(bundle);
							myContext.startService(myIntent);

						}
					}
				});

	}

}
