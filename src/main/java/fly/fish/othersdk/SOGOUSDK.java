/*
 * Bridges the Sogou game-center SDK to MyRemoteService. Each entry point configures or calls the
 * platform singleton, and each SDK callback turns its result into string extras on the caller's
 * intent and starts MyRemoteService with that intent. Login and account switching report flag
 * gamelogin with the user id, session key and a server URL, or flag login with zeroed ids on
 * failure. Payment reports flag sec_confirmation on success and flag pay with status 1 on failure.
 * The static myIntent and mActivity are shared by every callback and are overwritten by each
 * loginSDK, paySDK and swishSDK call, so callbacks read whichever intent was passed most recently.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.sogou.gamecenter.sdk.FloatMenu;
import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.RefreshUserListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

import java.util.HashMap;

public class SOGOUSDK {

	/**
	 * Reads the app-wide user_info preferences, which hold othersdkextdata1 to othersdkextdata4
	 * and the accountserver prefix, and which receive the islogin flag written by the callbacks.
	 * MyApplication.context must already be set when this class is first loaded.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	static SogouGamePlatform mSogouGamePlatform = SogouGamePlatform
			.getInstance();
	/**
	 * The last intent and activity handed in. Callbacks and myquit read these when they run, so
	 * myquit needs an earlier loginSDK, paySDK or swishSDK call to have set mActivity.
	 */
	static Intent myIntent;
	static Activity mActivity;

	/**
	 * Login is only requested from initSuccess, after prepare and init. An init failure is
	 * therefore reported as a failed login without the login UI ever appearing.
	 */
	public static void loginSDK(final Activity activity, Intent intent) {
		mActivity = activity;
		myIntent = intent;
		SogouGameConfig config = new SogouGameConfig();
		config.devMode = false;
		// gid must be numeric text. A missing setting yields an empty string, and Integer.valueOf
		// throws NumberFormatException before the SDK is prepared.
		config.gid = Integer.valueOf(sharedPreferences.getString(
				"othersdkextdata1", ""));
		config.appKey = sharedPreferences.getString("othersdkextdata2", "");
		config.gameName = sharedPreferences.getString("othersdkextdata3", "");
		mSogouGamePlatform.prepare(activity, config);
		mSogouGamePlatform.setPushEnable(false);
		
		// Retargets the caller's intent at MyRemoteService, so each result below is delivered as a
		// service start carrying the caller's extras plus the result fields.
		myIntent.setClass(mActivity, MyRemoteService.class);
		final Bundle extras = myIntent.getExtras();
		
		mSogouGamePlatform.init(activity, new InitCallbackListener() {

			@Override
			public void initFail(int arg0, String arg1) {
				// Init failure is reported the same way as a login failure: islogin is cleared,
				// flag is login, session and account ids are "0", status is 1, and the caller's
				// callBackData is passed back as custominfo.
				sharedPreferences.edit().putBoolean("islogin", false).commit();
				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				extras.putString("status", "1");
				extras.putString("custominfo", myIntent.getExtras().getString(
						"callBackData"));
				myIntent.putExtras(extras);
				mActivity.startService(myIntent);
			}

			@Override
			public void initSuccess() {
				System.out.println("--------------------login---------------------");
				
				mSogouGamePlatform.login(activity, new LoginCallbackListener() {

					@Override
					public void loginFail(int arg0, String arg1) {
						sharedPreferences.edit().putBoolean("islogin", false).commit();
						extras.putString("flag", "login");
						extras.putString("sessionid", "0");
						extras.putString("accountid", "0");
						extras.putString("status", "1");
						extras.putString("custominfo", myIntent.getExtras()
								.getString("callBackData"));
						myIntent.putExtras(extras);
						mActivity.startService(myIntent);
					}

					@Override
					public void loginSuccess(int arg0, UserInfo userInfo) {
						System.out.println("--------------------loginSuccess---------------------");
						// On success, islogin is set true and the numeric user id is sent as text
						// in username together with the session key. For example, a user id of
						// 1234 becomes "1234".
						sharedPreferences.edit().putBoolean("islogin", true).commit();
						String username = String.valueOf(userInfo.getUserId());
						String sessionid = userInfo.getSessionKey();
						extras.putString("flag", "gamelogin");
						extras.putString("username", username);
						extras.putString("sessionid", sessionid);
						extras.putString("callBackData", myIntent.getExtras().getString("callBackData"));
						// server is the stored accountserver prefix with
						// gameparam=othersdkloginvalid appended. An empty prefix leaves only the
						// parameter string.
						extras.putString("server", MyApplication
								.context
								.getSharedPreferences("user_info",
										Context.MODE_PRIVATE).getString(
										"accountserver", "")
										+ "gameparam=othersdkloginvalid");
						myIntent.putExtras(extras);
						mActivity.startService(myIntent);
					}
				});
			}
			
		});
	}
	
	/**
	 * onTerminate runs first, then exit is called with a listener bound to mActivity. Only when
	 * the SDK reports completion does the app go to the home screen and end its own process.
	 */
	public static void myquit(){
		mSogouGamePlatform.onTerminate();
		mSogouGamePlatform.exit(new OnExitListener(mActivity) {

			@Override
			public void onCompleted() {
				// FLAG_ACTIVITY_NEW_TASK is needed because the home intent is started from the
				// application context rather than from an activity.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.context.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}

		});
	}

	/**
	 * ext is sent to the SDK unchanged as the order's app_data.
	 */
	public static void paySDK(Activity activity, Intent intent, String ext) {
		mActivity = activity;
		myIntent = intent;
		myIntent.setClass(mActivity, MyRemoteService.class);
		final Bundle bundle = myIntent.getExtras();
		HashMap<String,Object> orderMap = new HashMap<String, Object>();
		// desc fills both currency and product_name, and rate is the raw othersdkextdata4 string.
		// amount is account parsed as an integer, so "6" becomes 6, and a non-numeric account
		// throws before pay is called.
		orderMap.put("currency", bundle.getString("desc"));
		orderMap.put("rate", sharedPreferences.getString("othersdkextdata4", ""));
		orderMap.put("amount", Integer.valueOf(bundle.getString("account")));
		orderMap.put("product_name", bundle.getString("desc"));
		orderMap.put("app_data", ext);
		mSogouGamePlatform.pay(mActivity, orderMap, new PayCallbackListener() {

			@Override
			public void payFail(int resultCode, String msg, String app_data) {
				// Failure rewrites the caller's bundle with payment-result fields: desc becomes
				// msg, account becomes sum, callBackData becomes custominfo and merchantsOrder
				// becomes customorderid, with status 1.
				bundle.putString("flag", "pay");
				bundle.putString("msg", bundle.getString("desc"));
				bundle.putString("sum", bundle.getString("account"));
				bundle.putString("chargetype", "pay");
				bundle.putString("custominfo", bundle.getString("callBackData"));
				bundle.putString("customorderid", bundle.getString("merchantsOrder"));
				bundle.putString("status", "1");
				myIntent.putExtras(bundle);
				mActivity.startService(myIntent);
			}

			@Override
			public void paySuccess(String orderId, String app_data) {
				MLog.a("paySuccess orderId:"+orderId+" appData:"+app_data);
				// Success only changes flag to sec_confirmation. The order id is logged but not
				// added to the extras.
				bundle.putString("flag", "sec_confirmation");
				myIntent.putExtras(bundle);
				mActivity.startService(myIntent);
			}

		}, false);
	}
	
	/**
	 * Shows the float menu at position (10, 10). It also registers a refresh listener that reports
	 * an account change as a status-2 login notice followed by a gamelogin notice for the new
	 * user.
	 */
	public static void showMyDilog(Activity activity){
		
		FloatMenu fm = SogouGamePlatform.getInstance().createFloatMenu(activity, true);
		fm.setParamsXY(10, 10);
		fm.show();
		
		System.out.println("--------------------showMyDilog---------------------");
		// The handler reads myIntent when it fires, so one of loginSDK, paySDK or swishSDK must
		// have run before any refresh arrives.
		mSogouGamePlatform.addRefreshUserListener(new RefreshUserListener(){
			@Override
			public void refresh(final UserInfo info) {
				MLog.a("丫的，彻底不明白这是什么东西");
				System.out.println("--------------------refresh---------------------");
				// The first notice uses a fresh intent holding only status 2, the zeroed ids and
				// custominfo, so none of the caller's other extras go with it.
				Intent intent = new Intent();
				intent.setClass(mActivity, MyRemoteService.class);
				Bundle bundle = new Bundle();
				bundle.putString("flag", "login");
				bundle.putString("sessionid", "0");
				bundle.putString("accountid", "0");
				bundle.putString("status", "2");
				bundle.putString("custominfo", myIntent.getExtras().getString(
						"callBackData"));
				intent.putExtras(bundle);
				mActivity.startService(intent);
				final Bundle extras = myIntent.getExtras();
				Thread thread = new Thread(new Runnable() {
					public void run() {
						try {
							// Runs on its own thread and sleeps one second before building the
							// gamelogin notice. This keeps the status-2 notice started first
							// without blocking the callback thread.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						extras.putString("flag", "gamelogin");
						extras.putString("username", ""
								+ String.valueOf(info.getUserId()));
						extras.putString("sessionid", info.getSessionKey());
						extras.putString("callBackData", myIntent.getExtras()
								.getString("callBackData"));
						extras.putString("server", MyApplication
								.context
								.getSharedPreferences("user_info",
										Context.MODE_PRIVATE).getString(
										"accountserver", "")
										+ "gameparam=othersdkloginvalid");
						myIntent.putExtras(extras);
						mActivity.startService(myIntent);
					}
				});
				thread.start();
				
			}
			
		});
	}

	/**
	 * Switching reuses the login result format. Success reports gamelogin with the new user and
	 * registers a refresh listener; failure shows a short toast and reports login.
	 */
	public static void swishSDK(Activity activity, Intent intent) {
		mActivity = activity;
		myIntent = intent;
		System.out.println("--------------------swishSDK---------------------");
		myIntent.setClass(mActivity, MyRemoteService.class);
		final Bundle extras = myIntent.getExtras();
		mSogouGamePlatform.switchUser(activity , new SwitchUserListener() {

			@Override
			public void switchFail(int arg0, String arg1) {
				MLog.a("切换失败");
				Toast.makeText(mActivity, "切换失败，请重新登录", Toast.LENGTH_SHORT).show();
				sharedPreferences.edit().putBoolean("islogin", false).commit();
				extras.putString("flag", "login");
				extras.putString("sessionid", "0");
				extras.putString("accountid", "0");
				// Status is 2 here and in the refresh handlers, whereas loginSDK's failures use 1.
				extras.putString("status", "2");
				extras.putString("custominfo", myIntent.getExtras().getString("callBackData"));
				myIntent.putExtras(extras);
				mActivity.startService(myIntent);
			}

			@Override
			public void switchSuccess(int arg0, UserInfo userInfo) {
				MLog.a("切换成功");
				sharedPreferences.edit().putBoolean("islogin", true).commit();
				String username = String.valueOf(userInfo.getUserId());
				String sessionid = userInfo.getSessionKey();
				extras.putString("flag", "gamelogin");
				extras.putString("username", username);
				extras.putString("sessionid", sessionid);
				extras.putString("callBackData", myIntent.getExtras().getString(
						"callBackData"));
				extras.putString("server", MyApplication
						.context
						.getSharedPreferences("user_info",
								Context.MODE_PRIVATE).getString(
								"accountserver", "")
								+ "gameparam=othersdkloginvalid");
				myIntent.putExtras(extras);
				mActivity.startService(myIntent);
				
				// Works like the listener in showMyDilog, except that its delayed notice writes
				// into the extras captured when swishSDK was called rather than fetching them from
				// myIntent again.
				mSogouGamePlatform.addRefreshUserListener(new RefreshUserListener(){
					@Override
					public void refresh(final UserInfo info) {
						MLog.a("丫的，彻底不明白这是什么东西");
						Intent intent = new Intent();
						intent.setClass(mActivity, MyRemoteService.class);
						Bundle bundle = new Bundle();
						bundle.putString("flag", "login");
						bundle.putString("sessionid", "0");
						bundle.putString("accountid", "0");
						bundle.putString("status", "2");
						bundle.putString("custominfo", myIntent.getExtras().getString(
								"callBackData"));
						intent.putExtras(bundle);
						mActivity.startService(intent);
						Thread thread = new Thread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								extras.putString("flag", "gamelogin");
								extras.putString("username", ""
										+ String.valueOf(info.getUserId()));
								extras.putString("sessionid", info.getSessionKey());
								extras.putString("callBackData", myIntent.getExtras()
										.getString("callBackData"));
								extras.putString("server", MyApplication
										.context
										.getSharedPreferences("user_info",
												Context.MODE_PRIVATE).getString(
												"accountserver", "")
												+ "gameparam=othersdkloginvalid");
								myIntent.putExtras(extras);
								mActivity.startService(myIntent);
							}
						});
						thread.start();
						
					}
					
				});
			}
			
		});
		
	}

}
