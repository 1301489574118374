/*
 * Bridges the cyouwanwan GameLib SDK to MyRemoteService for login, account change, payment and
 * exit. Each callback turns the SDK result into extras, starts MyRemoteService and then finishes
 * the calling context, so that context must be a SkipActivity. A successful login reports flag
 * gamelogin with the session id and server URL, while an error or cancel reports flag login with
 * zeroed ids and status 1. changeUser logs out and, once logout succeeds, runs loginSDK again with
 * the same context and intent.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cyouwanwan.sdk.GameLib;
import com.cyouwanwan.sdk.callback.LoginCallback;
import com.cyouwanwan.sdk.callback.LogoutCallback;
import com.cyouwanwan.sdk.callback.PayCallback;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;

public class SQWWSDK {

	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Context.MODE_PRIVATE);

	/**
	 * Only marks the other SDK as initialised in SkipActivity; no GameLib call is made.
	 */
	public static void initSDK() {
		SkipActivity.isothInited = true;
	}

	/**
	 * 登陆
	 */
	public static void loginSDK(final Context context, final Intent intent) {
		// Every callback casts context to SkipActivity in order to finish it, so passing any other
		// Context throws ClassCastException once the SDK answers.
		GameLib.getInstance(context).login(new LoginCallback() {
			@Override
			public void onLoginSuccess(String sessionId) {
				sharedPreferences.edit().putBoolean("islogin", true).commit();
				// Success retargets the caller's own intent, keeping its extras and adding the
				// session id. No username is sent, since this callback only supplies a session id.
				intent.setClass(context, MyRemoteService.class);
				Bundle extras = intent.getExtras();
				extras.putString("flag", "gamelogin");
				extras.putString("sessionid", sessionId);
				extras.putString("callBackData",
						intent.getExtras().getString("callBackData"));
				extras.putString("server", MyApplication
						.context
						.getSharedPreferences("user_info",
								Context.MODE_PRIVATE).getString("accountserver",
								"")
						+ "gameparam=othersdkloginvalid");
				intent.putExtras(extras);
				context.startService(intent);
				((SkipActivity) context).finish();
			}			
			@Override
			public void onError() {
				sharedPreferences.edit().putBoolean("islogin", false).commit();
				// Error and cancel build a separate intent holding only the failure fields, so the
				// caller's other extras are not forwarded.
				Intent intent1 = new Intent();
				intent1.setClass(context, MyRemoteService.class);
				Bundle bundle = new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", intent.getExtras()
						.getString("callBackData"));
				intent1.putExtras(bundle);
				context.startService(intent1);
				((SkipActivity) context).finish();
			}
			@Override
			public void onCancel() {
				sharedPreferences.edit().putBoolean("islogin", false).commit();
				Intent intent1 = new Intent();
				intent1.setClass(context, MyRemoteService.class);
				Bundle bundle = new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", intent.getExtras()
						.getString("callBackData"));
				intent1.putExtras(bundle);
				context.startService(intent1);
				((SkipActivity) context).finish();
			}
		});
	}

	public static void changeUser(final Context context, final Intent intent) {
		GameLib.getInstance(context).logout(new LogoutCallback() {
			
			@Override
			public void onLogoutSuccess() {
				loginSDK(context, intent);
			}
		});
	}
	/**
	 * 支付
	 */

	public static void paySDK(final Context context, final Intent intent,
			String orderid) {
		final Bundle bundle = intent.getExtras();
		String productName = bundle.getString("desc");
		// account is multiplied by 10 before paying, so "6" gives 60. A non-numeric account throws
		// NumberFormatException before pay is called.
		int priceInYuan =Integer.parseInt(bundle.getString("account"))*10;
		int zoneId = 10;
		GameLib.getInstance(context).pay("1", productName, zoneId, priceInYuan, orderid,
				new PayCallback() {
					@Override
					public void onPayError() {
						// Sends a new intent whose payment-result fields are mapped from the
						// caller's bundle: desc as msg, account as sum, callBackData as custominfo
						// and merchantsOrder as customorderid, with status 1.
						Intent intent1 = new Intent();
						intent1.setClass(context, MyRemoteService.class);
						Bundle payBundle = new Bundle();
						payBundle.putString("flag", "pay");
						payBundle.putString("msg", bundle.getString("desc"));
						payBundle.putString("sum", bundle.getString("account"));
						payBundle.putString("chargetype", "pay");
						payBundle.putString("custominfo", bundle.getString("callBackData"));
						payBundle.putString("customorderid", bundle.getString("merchantsOrder"));
						payBundle.putString("status", "1");
						intent1.putExtras(payBundle);
						context.startService(intent1);
						((SkipActivity) context).finish();
					}
					@Override
					public void onPayCancel() {
						// Forwards the caller's own intent with flag set to sec_confirmation and
						// every original extra kept.
						intent.setClass(context, MyRemoteService.class);
						bundle.putString("flag", "sec_confirmation");
						intent.putExtras(bundle);
						context.startService(intent);
						((SkipActivity) context).finish();
					}
				});
	}
	
	public static void exit(){
		GameLib.exit();
	}

}
