/*
 * Sends a game's login and payment requests to the Downjoy SDK and reports each outcome by
 * starting MyRemoteService with a Bundle whose "flag" names the result kind. loginSDK creates the
 * Downjoy instance. The lifecycle helpers and paySDK then fetch that instance through the
 * no-argument Downjoy.getInstance(), so paySDK relies on a prior login. Success sends "gamelogin"
 * or "sec_confirmation". Each failure sends status "1", either with zeroed ids or with the order
 * details.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.DownjoyError;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

public class DOYJOYSDK {
	static String merchantId = "";
	static String appId = "";
	static String serverSeqNum = "";
	static String appKey = "";
	/**
	 * This is read when the class is first loaded, so MyApplication.context must already be set by
	 * then. The same preferences supply the SDK credentials and the account-server prefix.
	 */
	static SharedPreferences sharedPreferences=MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	public static	Downjoy downjoy;
	/**
	 * 第三方SDK登录
	 * 
	 * @param context
	 *            Activity
	 * @param intent
	 *            游戏Intent
	 */
	public static void loginSDK(final Activity context, final Intent intent) {
		// The four credential values are passed in the order extdata4, 1, 3, 2. A missing key
		// yields an empty string, not null.
		downjoy = Downjoy.getInstance(context,
				sharedPreferences.getString("othersdkextdata4", ""),
				sharedPreferences.getString("othersdkextdata1", ""),
				sharedPreferences.getString("othersdkextdata3", ""),
				sharedPreferences.getString("othersdkextdata2", "")
				);
		downjoy.showDownjoyIconAfterLogined(true);
		downjoy.setInitLocation(7);
		// The listener fires asynchronously, after loginSDK has returned. Each callback starts the
		// service from the same Activity.
		Downjoy.getInstance().openLoginDialog(context, new CallbackListener() {
			@Override
			public void onLoginSuccess(Bundle values) {
				String dj_mid = values.getString("dj_mid");
				String dj_token = values.getString("dj_token");

				final Intent intent1 = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("flag", "gamelogin");

				// The game's Intent is read inside the callback, so it must still carry extras
				// when login finishes. With no extras, getExtras() returns null and this line
				// throws NullPointerException.
				bundle.putString("callBackData", intent.getExtras().getString(
						"callBackData"));
				bundle.putString("username", dj_mid);
				bundle.putString("sessionid", dj_token);
				// The stored prefix is concatenated directly with the query fragment, so it must
				// already end with the needed separator. An empty preference leaves only the
				// fragment.
				bundle.putString("server", sharedPreferences.getString("accountserver", "")
						+ "gameparam=othersdkloginvalid");

				intent1.putExtras(bundle);
				intent1.setClass(context, MyRemoteService.class);
				context.startService(intent1);

			}

			@Override
			public void onError(Error error) {
				MLog.a("onError:" + error.getMessage());

				Intent intent1 = new Intent();
				intent1.setClass(context, MyRemoteService.class);

				Bundle bundle = new Bundle();
				// A failed login is reported under "login" with status "1" and both ids set to
				// "0". Here the callback data travels as "custominfo", not "callBackData" as on
				// success.
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", intent.getExtras().getString(
						"callBackData"));
				intent1.putExtras(bundle);
				context.startService(intent1);
			}

			@Override
			public void onLoginError(DownjoyError error) {
				// SDK-reported login errors produce the same Bundle as onError, so the service
				// receives identical failure reports from both.
				MLog.a("onLoginError:" + error.getMErrorCode() + "|"
						+ error.getMErrorMessage());

				Intent intent1 = new Intent();
				intent1.setClass(context, MyRemoteService.class);

				Bundle bundle = new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "1");
				bundle.putString("custominfo", intent.getExtras().getString(
						"callBackData"));
				intent1.putExtras(bundle);
				context.startService(intent1);
			}

		});

	}

	/**
	 * 在Activity生命周期的onResume()方法中调用
	 * 
	 * @param context
	 *            Activity
	 */
	public static void myResume(Activity context) {
		// The null check makes the hook do nothing while no Downjoy instance exists.
		if (Downjoy.getInstance() != null) {
			Downjoy.getInstance().resume(context);
		}
	}

	/**
	 * 在Activity生命周期的onPause()方法中调用
	 */
	public static void myPause() {
		if (Downjoy.getInstance() != null) {
			Downjoy.getInstance().pause();
		}
	}

	/**
	 * 在Activity生命周期的onDestroy()方法中资源销毁
	 */
	public static void myDestroy() {
		if (Downjoy.getInstance() != null) {
			Downjoy.getInstance().destroy();
		}
	}

	/**
	 * 第三方SDK计费
	 * 
	 * @param context
	 *            Activity
	 * @param intent
	 *            游戏Intent
	 * @param tradeNo
	 *            订单号
	 */
	public static void paySDK(final Activity context, final Intent intent,
			String tradeNo) {

		Bundle bundle = intent.getExtras();
		// The amount arrives as text under "account". Non-numeric text throws
		// NumberFormatException before any dialog opens.
		final float money = Float.valueOf(bundle.getString("account"));
		final String productName = bundle.getString("desc");

		// The order number joins tradeNo, "@", cpid and gameid, with nothing between the last two.
		// For example, "T1", "12" and "34" give "T1@1234".
		final String orderNo = tradeNo + "@" + bundle.getString("cpid")
				+ bundle.getString("gameid");

		final Bundle bundle1 = bundle;
		MLog.a(orderNo);
		Downjoy.getInstance().openPaymentDialog(context, money, productName,
				orderNo, new CallbackListener() {

					@Override
					public void onError(Error error) {
						MLog.a("onError:" + error.getMessage());

						final Intent intent1 = new Intent();
						intent1.setClass(context, MyRemoteService.class);

						Bundle bundle = new Bundle();
						bundle.putString("flag", "pay");
						bundle.putString("msg", productName);
						// The float amount is truncated to an int for "sum", so 6.5 is reported as
						// "6".
						bundle.putString("sum", String.valueOf((int) money));
						bundle.putString("chargetype", "pay");
						bundle.putString("custominfo", bundle1
								.getString("callBackData"));
						// The customer order id comes from "merchantsOrder", not from the
						// generated orderNo.
						bundle.putString("customorderid", bundle1
								.getString("merchantsOrder"));
						bundle.putString("status", "1");
						intent1.putExtras(bundle);
						context.startService(intent1);
					}

					@Override
					public void onPaymentSuccess(String tradeNo) {
						MLog.a("payment success! \n orderNo:" + tradeNo);

						// On success the game's own Intent is retargeted to MyRemoteService and
						// sent with its original extras under "sec_confirmation".
						intent.setClass(context, MyRemoteService.class);

						bundle1.putString("flag", "sec_confirmation");
						intent.putExtras(bundle1);
						context.startService(intent);

					}

					@Override
					public void onPaymentError(DownjoyError error, String tradeNo) {
						MLog.a("onPaymentError:" + error.getMErrorCode() + "|"
								+ error.getMErrorMessage() + "\n orderNo:"
								+ tradeNo);

						final Intent intent1 = new Intent();
						intent1.setClass(context, MyRemoteService.class);

						Bundle bundle = new Bundle();
						bundle.putString("flag", "pay");
						bundle.putString("msg", productName);
						bundle.putString("sum", String.valueOf((int) money));
						bundle.putString("chargetype", "pay");
						bundle.putString("custominfo", bundle1
								.getString("callBackData"));
						bundle.putString("customorderid", bundle1
								.getString("merchantsOrder"));
						bundle.putString("status", "1");
						intent1.putExtras(bundle);
						context.startService(intent1);

					}

				});

	}
}
