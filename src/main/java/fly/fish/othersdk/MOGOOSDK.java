/*
 * Wraps the Mogoo SDK for init, login, in-game role reporting and payment, passing each outcome to
 * MyRemoteService as intent extras. Every call fetches the SDK object through
 * MGBaseAbstract.getInstance with the same app id and key. loginSDK stores the activity that
 * myInGame later uses, and myInGame stores the server id and role name that paySDK puts into the
 * order. The expected order of calls is therefore initSDK, loginSDK, myInGame, then paySDK. Login
 * and payment failures are reported with status "1", while successes are handed back to the
 * service for further checking.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class MOGOOSDK 
{
	private static String appid = "YOUR_APP_ID";
	private static String appkey = "YOUR_APP_KEY";
	/**
	 * Set by myInGame and read by paySDK; both stay empty until a role has been reported.
	 */
	static String serverid = "";
	static String rolename = "";
	/**
	 * userName and token hold the member id and token from the last successful login.
	 */
	static String userName = "";
	static String token = "";
	/**
	 * Set in loginSDK and used by myInGame, so it stays null if no login was ever started.
	 */
	private static Activity myActivity;

	/**
	 * SDK init; while the activity is open, retries every 3 s until the SDK reports success
	 * 
	 * @param activity
	 *            ;
	 */

	public static void initSDK(final Activity activity) {
		MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
				.mgInit(activity, false, new MGCallbackListener() {
					@Override
					public void callback(int code, String msg) {
						if (code == 200) {
						} else {
							// A code other than 200 posts the retry to the main looper rather than
							// running it on the callback's thread. Each failed attempt posts
							// exactly one new attempt, and the isFinishing check ends the chain
							// once the activity is closing.
							new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
								public void run() {
									if (!activity.isFinishing()) {
										initSDK(activity);
									}
								}
							}, 3000);
						}

					}
				});
	}

	/**
	 * SDK login
	 * 
	 * @param activity
	 *            ;
	 * @param intent
	 *            ;
	 */

	public static void loginSDK(final Activity activity, final Intent intent) {
		myActivity = activity;
		// The toolbar is shown before the login dialog and hidden again only in the three failure
		// callbacks, so a successful login leaves it visible.
		MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
				.mgShowToolbar();
		MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
				.mgLogin(activity, new DialogListener() {
					@Override
					public void onCannel() {
						MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
								.mgHideToolbar();
						intent.setClass(activity, MyRemoteService.class);
						Bundle bundle=intent.getExtras();
						bundle.putString("flag", "login");
						bundle.putString("sessionid", "0");
						bundle.putString("accountid", "0");
						bundle.putString("status", "1");
						bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
						intent.putExtras(bundle);
						activity.startService(intent);
					}

					@Override
					public void onComplete(Bundle values) {
						// Success sends flag "gamelogin" with the token as sessionid so the
						// service can verify it. putExtras merges these keys into the intent's
						// existing extras rather than replacing them.
						Bundle bundle = new Bundle();
						userName = values.getString("mg_prefix_mid");
						token = values.getString("mg_prefix_token");
						bundle.putString("flag", "gamelogin");
						bundle.putString("sessionid", token);
						bundle.putString("username", userName);
						
						SharedPreferences sharedPreferences = MyApplication.context
								.getSharedPreferences("user_info",
										Context.MODE_PRIVATE);
						String accountserver=sharedPreferences.getString("accountserver", "");
						// The parameter is concatenated as-is. A stored value "X?" becomes
						// "X?gameparam=othersdkloginvalid", and an empty stored value leaves only
						// the parameter.
						accountserver+="gameparam=othersdkloginvalid";
						
						bundle.putString("server", accountserver);
						bundle.putString("callBackData", intent.getExtras().getString("callBackData"));
						intent.putExtras(bundle);
						intent.setClass(activity, MyRemoteService.class);
						activity.startService(intent);
					}

					@Override
					public void onError(DialogError error) {
						MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
								.mgHideToolbar();
						intent.setClass(activity, MyRemoteService.class);
						Bundle bundle=intent.getExtras();
						bundle.putString("flag", "login");
						bundle.putString("sessionid", "0");
						bundle.putString("accountid", "0");
						bundle.putString("status", "1");
						bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
						intent.putExtras(bundle);
						activity.startService(intent);
					}

					@Override
					public void onMogooError(MogooError error) {
						MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
							.mgHideToolbar();
						intent.setClass(activity, MyRemoteService.class);
						Bundle bundle=intent.getExtras();
						bundle.putString("flag", "login");
						bundle.putString("sessionid", "0");
						bundle.putString("accountid", "0");
						bundle.putString("status", "1");
						bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
						intent.putExtras(bundle);
						activity.startService(intent);
						
					}
				});
	}

	/**
	 * stop the activity
	 * 
	 * @param context
	 *            ;
	 */
	public static void mgDestroy(final Context context) {
		MGBaseAbstract.getInstance(Mogoo.class, context, appid, appkey).mgDestroy(context);
	}

	/**
	 * Enter the game
	 * 
	 * @param userdata
	 *            {"serverId":"Your serverId","playerName":"Your
	 *            playerName"};
	 */

	public static void myInGame(final String userdata) {

		// If the JSON is malformed or a key is missing, the exception is only printed and serverid
		// and rolename keep their previous values. The server id is still sent to the SDK below in
		// that case.
		try {
			JSONObject json = new JSONObject(userdata);
			serverid = json.getString("serverId");
			rolename = json.getString("playerName");

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reports the logged-in member id, read back from the SDK's saved preferences, together
		// with the server id.
		MGBaseAbstract.getInstance(Mogoo.class, myActivity, appid, appkey)
		.mgSendCpSid(myActivity,
				Util.getValueFromSharedPreferencesSave("mg_prefix_mid",myActivity), serverid);
	}

	/**
	 * SDK pay
	 * 
	 * @param cpOrderId
	 *            order id ;
	 * @param orderinfo
	 *            order info
	 */

	public static void paySDK(final Activity activity,final Intent intent,String cpOrderId,
			String orderinfo) {
		// The order is built from the SDK's saved member id, username and game id, plus the server
		// and role stored by myInGame. cpOrderId goes into the eif field.
		PaymentTO pt = new PaymentTO();
		pt.uid = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_mid",activity);
		pt.usn = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_username",activity);
		pt.gid = Util.getValueFromSharedPreferencesSave(
				"mg_prefix_gameid",activity);
		pt.sid = serverid;
		pt.eif = cpOrderId;

		pt.nickname = rolename;

		pt.fixedmoney = "1";// 定额支付传入1
		// The amount is the caller's "account" extra, passed on as the string it arrives as.
		pt.paymoney = intent.getExtras().getString("account");
		MGBaseAbstract.getInstance(Mogoo.class, activity, appid, appkey)
		.mgPayment(activity, pt,
				new PaymentListener() {

			@Override
			public void onError(Error error) {
				Intent intentpay = new Intent();
				intentpay.setClass(activity, MyRemoteService.class);
				Bundle bundlepay = new Bundle();
				bundlepay.putString("flag", "pay");
				bundlepay.putString("msg", intent.getExtras().getString("desc"));
				bundlepay.putString("sum", intent.getExtras().getString("account"));
				bundlepay.putString("chargetype", "pay");
				bundlepay.putString("custominfo", intent.getExtras().getString("callBackData"));
				bundlepay.putString("customorderid", intent.getExtras().getString("merchantsOrder"));
				bundlepay.putString("status","1");
				intentpay.putExtras(bundlepay);
				activity.startService(intentpay);
			}

			@Override
			public void onMogooError(MogooError mogooerror) {
				Intent intentpay = new Intent();
				intentpay.setClass(activity, MyRemoteService.class);
				Bundle bundlepay = new Bundle();
				bundlepay.putString("flag", "pay");
				bundlepay.putString("msg", intent.getExtras().getString("desc"));
				bundlepay.putString("sum", intent.getExtras().getString("account"));
				bundlepay.putString("chargetype", "pay");
				bundlepay.putString("custominfo", intent.getExtras().getString("callBackData"));
				bundlepay.putString("customorderid", intent.getExtras().getString("merchantsOrder"));
				bundlepay.putString("status","1");
				intentpay.putExtras(bundlepay);
				activity.startService(intentpay);
			}

			@Override
			public void onComplete(Bundle bundle2) {
				// On completion the SDK's own result bundle, plus the caller's "key", is merged
				// into the original intent under flag "sec_confirmation". The final verdict on the
				// payment is left to the service.
				intent.setClass(activity, MyRemoteService.class);
				bundle2.putString("key",intent.getExtras().getString("key"));
				bundle2.putString("flag", "sec_confirmation");
				intent.putExtras(bundle2);
				activity.startService(intent);

			}
		});
	}
}
