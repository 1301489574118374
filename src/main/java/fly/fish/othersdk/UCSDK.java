/*
 * Wraps the UCGameSDK singleton for init, login, payment, role data, the floating button, the user
 * center and exit. initSDK parses numeric IDs from the "user_info" preferences. Its callback goes
 * straight on to loginSDK on code 0, or retries itself after 3 seconds on code -100. A successful
 * login shows the floating button and sends a "gamelogin" request to MyRemoteService, and a
 * successful payment sends "sec_confirmation". submitData stores uid and rolename in static fields
 * that paySDK puts into PaymentInfo, so unless role data is submitted first, empty strings are
 * sent.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDK {
	static SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences(
			"user_info", Activity.MODE_PRIVATE);
	/**
	 * submitData sets these and paySDK reads them; both stay empty until role data is submitted.
	 */
	static String uid = "";
	static String rolename = "";

	/**
	 * 初始化UC渠道的SDK
	 * 
	 * @param context
	 */
	public static void initSDK(final Activity context, final Intent intent) {
		
		try {
			GameParamInfo gpi = new GameParamInfo();
			// Each ID is parsed from a preference string. A missing or non-numeric entry throws
			// NumberFormatException, which is caught below, and the SDK is then left
			// uninitialized.
			gpi.setCpId(Integer.parseInt(sharedPreferences.getString(
					"othersdkextdata3", "")));
			gpi.setGameId(Integer.parseInt(sharedPreferences.getString(
					"othersdkextdata1", "")));
			gpi.setServerId(Integer.parseInt(sharedPreferences.getString(
					"othersdkextdata2", "")));
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().initSDK(context, UCLogLevel.DEBUG, false,
					gpi,new UCCallbackListener<String>(){
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:"
									+ code + ",debug:false\n");
			
			                // Codes other than 0 and -100 are only logged.
			                switch (code) {
			                    case 0:
			                        // 初始化成功，进入登录
			                        UCSDK.loginSDK(context, intent);
			                        break;
			                    case -100:
			                    	// 初始化失败，登录页还开着时过3秒重新初始化
			                    	new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			                    		public void run() {
			                    			if (!context.isFinishing()) {
			                    				UCSDK.initSDK(context, intent);
			                    			}
			                    		}
			                    	}, 3000);
			                        break;
			                }
			            }
					} );
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void loginOut(final Activity activity) {
		UCGameSDK.defaultSDK().exitSDK(activity,
				new UCCallbackListener<String>() {
					public void callback(int statuscode, String data) {
						// -703 leaves the app running, -702 ends the process, and other codes do
						// nothing.
						if (-703 == statuscode) {
							// 用户取消
						} else if (-702 == statuscode) {
							// 用户退出
							System.exit(0);
						}
					}
				});
	}

	/**
	 * 登录接口
	 * 
	 * @param context
	 */
	public static void loginSDK(final Activity context, final Intent intent) {
		UCCallbackListener<String> loginCallback = new UCCallbackListener<String>() {
			public void callback(int statusCode, String data) {
				Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:" + "code=" + statusCode
						+ ",msg=" + data);
				// The caller's intent is reused and pointed at MyRemoteService, so its existing
				// extras travel along with the login fields. A nonzero status sends nothing.
				intent.setClass(context, MyRemoteService.class);
				Bundle mBundle = intent.getExtras();
				if (statusCode == 0) {
					String sid = UCGameSDK.defaultSDK().getSid();
					String callBackData = intent.getExtras().getString(
							"callBackData");
					showMy(context);
					mBundle.putString("flag", "gamelogin");
					mBundle.putString("sessionid", sid);
					mBundle.putString("callBackData", callBackData);
					// The validation parameter is appended directly, so the stored accountserver
					// value must end where a query parameter can follow.
					mBundle.putString("server",
							MyApplication.context
									.getSharedPreferences("user_info", Activity.MODE_PRIVATE)
									.getString("accountserver", "")
									+ "gameparam=othersdkloginvalid");
					intent.putExtras(mBundle);
					context.startService(intent);
				}
			}
		};

		try {
			UCGameSDK.defaultSDK().login(context, loginCallback);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 支付接口
	 * 
	 * @param context
	 */
	public static void paySDK(final Activity context, final Intent intent,
			String orderid) {
		final Bundle mBundle = intent.getExtras();
		PaymentInfo pif = new PaymentInfo();
		pif.setAllowContinuousPay(false);// 支付成功后是否允许连续支付
		// account is a yuan amount parsed as a float, so "6" becomes 6.0. custominfo joins the
		// order ID, "@", then cpid and gameid with no separator: order "A1", cpid "5" and gameid
		// "9" give "A1@59".
		pif.setAmount(Float.valueOf(mBundle.getString("account")));// 支付金额，人民币，单位元
		pif.setCustomInfo(orderid + "@" + mBundle.getString("cpid")
				+ mBundle.getString("gameid"));// 透传参数
		pif.setRoleId(uid);// 游戏传入的角色ID
		pif.setRoleName(rolename);// 游戏传入的角色名称
		try {
			UCGameSDK.defaultSDK().pay(context, pif,
					new UCCallbackListener<OrderInfo>() {
						public void callback(int statusCode, OrderInfo data) {
							// Only status 0 leads to the server-side confirmation; other results
							// go no further.
							if (statusCode == 0) {
								Bundle mBundle = intent.getExtras();
								intent.setClass(context,
										MyRemoteService.class);
								mBundle.putString("flag", "sec_confirmation");
								intent.putExtras(mBundle);
								context.startService(intent);
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示浮动按钮
	 */
	public static void showMy(Activity activity) {
		try {
			UCGameSDK.defaultSDK().createFloatButton(activity,
					new UCCallbackListener<String>() {

						public void callback(int statusCode, String data) {
							Log.d("SelectServerActivity`floatButton Callback",
									"statusCode == " + statusCode + "  data == "
											+ data);
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
		try {
			// The button is shown at 100,50, and this step runs even if creating the button
			// failed.
			UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 数据提交接口
	 * 
	 * @param data
	 */
	public static void submitData(String data) {
		try {
			// 进入游戏时将角色数据提交给SDK
			JSONObject json = new JSONObject(data);
			uid = json.getString("playerId"); // 角色ID
			int ucserverId = Integer.parseInt(json.getString("serverId")); // 渠道游戏分服ID
			String ucserverName = json.getString("serverName"); // 渠道游戏服名称
			rolename = json.getString("playerName"); // 角色名称
			String ucroleLevel = json.getString("playerLevel"); // 角色等级

			JSONObject gameRoleData = new JSONObject();
			gameRoleData.put("roleId", uid);
			gameRoleData.put("roleName", rolename);
			gameRoleData.put("roleLevel", ucroleLevel);
			gameRoleData.put("zoneId", ucserverId);
			gameRoleData.put("zoneName", ucserverName);
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					gameRoleData);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示渠道的个人中心
	 */
	public static void userCenter(Activity activity) {
		try {
			UCGameSDK.defaultSDK().enterUserCenter(activity,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String data) {
							// Every status code falls to the default branch, so the result is
							// ignored.
							switch (statuscode) {
							default:
								break;
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
