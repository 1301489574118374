/*
 * Connects a game to the Gfan user center and payment SDK and reports outcomes by starting
 * MyRemoteService. initSDK runs the GfanPay init only while SkipActivity.isothInited is false,
 * then sets that flag. The login and payment callbacks reuse the game's Intent, retargeted to the
 * service, with "flag" set to "gamelogin", "login", "sec_confirmation" or "pay". Failures carry
 * status "1". startGfanLogout logs out and immediately reopens login with the same Intent.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.GfanUCenter;
import com.mappn.sdk.uc.User;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;
import fly.fish.tools.MLog;

public class GFANSDK {
	static String callBackData;
	static String sessionid;
	static SharedPreferences sharedPreferences;
	static String username;

	public static void initSDK() {
		if (!SkipActivity.isothInited) {
			GfanPay.getInstance(MyApplication.context).init();
			SkipActivity.isothInited = true;
		}
	}

	// 一键登陆
	public static boolean isOnekeyUser(Activity activity) {
		return GfanUCenter.isOneKeyUser(activity);
	}

	public static void loginSDK(Context context, Intent intent) {
		// The preferences are loaded here rather than at class load, so sharedPreferences stays
		// null until the first login. The success callback below reads it.
		sharedPreferences = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		GfanUCenter.login((Activity) context, new GfanUCCallback() {

			@Override
			public void onSuccess(User user, int loginType) {
				username = user.getUserName();
				sessionid = user.getToken();
				callBackData = intent.getExtras().getString("callBackData");
				Bundle bundle = intent.getExtras();
				bundle.putString("flag", "gamelogin");
				bundle.putString("username", username);
				bundle.putString("sessionid", sessionid);
				bundle.putString("callBackData", callBackData);
				bundle.putString("server", sharedPreferences.getString("accountserver", "")
						+ "gameparam=othersdkloginvalid");
				intent.setClass(context, MyRemoteService.class);
				// getExtras() hands back a copy, so the edited Bundle has to be put back with
				// putExtras before the Intent is sent.
				intent.putExtras(bundle);
				context.startService(intent);
			}

			@Override
			public void onError(int code) {
				Bundle bundle = intent.getExtras();
				// The failure path keeps all of the game's original extras. It overwrites the
				// flag, ids and status and reports callBackData as "custominfo".
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
				intent.setClass(context, MyRemoteService.class);
				intent.putExtras(bundle);
				context.startService(intent);
			}
		});
	}

	public static void paySDK(Activity activity, Intent intent, String sdkParam, String tradeNo) {
		final Bundle bundle = intent.getExtras();
		// The first Order argument is desc. The second joins account, "0" and desc, so "6" and
		// "Gold" give "60Gold". The amount is parsed as an integer, so "6.5" throws
		// NumberFormatException before anything is paid.
		Order order = new Order(bundle.getString("desc"), bundle.getString("account") + "0"
				+ bundle.getString("desc"), Integer.valueOf(bundle.getString("account")), tradeNo);
		GfanPay.getInstance(activity).pay(order, new GfanPayCallback() {

			@Override
			public void onSuccess(User user, Order order) {
				intent.setClass(activity, MyRemoteService.class);
				bundle.putString("flag", "sec_confirmation");
				intent.putExtras(bundle);
				activity.startService(intent);
			}

			@Override
			public void onError(User user) {
				// A failed payment sends a fresh Bundle holding only the description, amount,
				// callback data and merchant order id, with status "1".
				Intent intent1 = new Intent();
				intent1.setClass(activity, MyRemoteService.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("flag", "pay");
				bundle1.putString("msg", bundle.getString("desc"));
				bundle1.putString("sum", bundle.getString("account"));
				bundle1.putString("chargetype", "pay");
				bundle1.putString("custominfo", bundle.getString("callBackData"));
				bundle1.putString("customorderid", bundle.getString("merchantsOrder"));
				bundle1.putString("status", "1");
				intent1.putExtras(bundle1);
				activity.startService(intent1);
			}
		});
	}

	public static void startGfanLogout(Activity activity, Intent intent) {
		GfanUCenter.logout(activity);
		// Login reopens right after logout and uses the caller's Intent for its callbacks.
		loginSDK(activity, intent);
	}

	public static void startModfiy(Activity activity) {
		GfanUCenter.modify(activity, new GfanUCCallback() {

			@Override
			public void onSuccess(User user, int loginType) {
				// A successful modify only updates the cached username; nothing is sent to the
				// service.
				username = user.getUserName();
				MLog.a("modify success: " + username);
			}

			@Override
			public void onError(int code) {
				MLog.a("modify error: " + code);
			}
		});
	}
}
