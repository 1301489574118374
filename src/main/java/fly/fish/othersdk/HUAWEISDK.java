/*
 * Runs Huawei account login and payment through plugins loaded by MicroKernelFramework, and
 * reports results to MyRemoteService. initSDK must run before loginSDK. It saves the Activity that
 * sends results, reads applicationID and userID from "user_info", and loads the hwIDOpenSDK
 * plugin. loginSDK fills the static userName and accessToken that paySDK later signs and sends, so
 * a payment before a successful login carries nulls for them. paySDK loads the HuaweiPaySDK plugin
 * on each call, RSA-signs the order and handles the plugin's reply in a Handler that checks the
 * returned signature.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.deviceCloud.microKernel.core.MicroKernelFramework;
import com.huawei.hwid.openapi.out.IHwIDCallBack;
import com.huawei.hwid.openapi.out.microkernel.IHwIDOpenSDK;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.othertool.Constant;
import fly.fish.othertool.UpdateNotifierHandler;
import fly.fish.tools.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HUAWEISDK {

	private static String applicationID;
	private static String userID;
	private static String userName;
	private static String accessToken;
	/**
	 * This is read when the class loads, so MyApplication.context must already be set.
	 */
	static SharedPreferences sharedPreferences=MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	static Activity myotheractivity;
	/**
	 * isloginback becomes true once a login returns user info that contains "userName".
	 */
	public static boolean isloginback = false, isPayCallBack = false;// 是否回调过

	static MicroKernelFramework framework = null;
	static IHwIDOpenSDK hwIDOpenSDKInstance = null;

	static IHuaweiPay payHelper = null;

	// 华为SDK登录
	public static void loginSDK(final Activity context, final Intent intent) {
		// The instance is null when initSDK was not called or did not obtain the plugin service.
		// Login then fails at once with the standard failure Bundle.
		if (null == hwIDOpenSDKInstance) {// 插件没能加载，登录失败
			intent.setClass(context, MyRemoteService.class);
			Bundle bundle = intent.getExtras();
			bundle.putString("flag", "login");
			bundle.putString("sessionid", "0");
			bundle.putString("accountid", "0");
			bundle.putString("status", "1");
			bundle.putString("custominfo", bundle.getString("callBackData"));
			intent.putExtras(bundle);
			context.startService(intent);
			return;
		}
		hwIDOpenSDKInstance.setLoginProxy(context, applicationID,
				new IHwIDCallBack() {

					@Override
					public void onUserInfo(HashMap userInfo) {

						intent.setClass(context, MyRemoteService.class);
						Bundle bundle = intent.getExtras();

						// Only a map containing "userName" counts as a login. A null map, or one
						// without that key, takes the failure branch.
						if (userInfo != null
								&& userInfo.containsKey("userName")) {
							isloginback = true;
							// The value under "userID", not the user name, is sent as "username".
							// String.valueOf turns a missing entry into the text "null".
							final String username = String.valueOf(userInfo
									.get("userID"));

							accessToken = String.valueOf(userInfo
									.get("accesstoken"));
							MLog.a("accessToken是："+accessToken);
							userName = (String) userInfo.get("userName");

							bundle.putString("flag", "gamelogin");
							bundle.putString("callBackData", intent
									.getExtras().getString("callBackData"));
							bundle.putString("username", username);
							
							bundle.putString("sessionid", accessToken);
							bundle.putString("server", sharedPreferences.getString("accountserver", "")
									+ "gameparam=othersdkloginvalid");
							intent.putExtras(bundle);
							// Results go out through myotheractivity, the Activity saved by
							// initSDK, not the one passed to loginSDK.
							myotheractivity.startService(intent);
						}

						else{
							MLog.a("accessToken是："+"什么时候走这里");
							bundle.putString("flag", "login");
							bundle.putString("sessionid", "0");
							bundle.putString("accountid", "0");
							bundle.putString("status", "1");
							bundle.putString("custominfo", intent.getExtras().getString("callBackData"));
							intent.putExtras(bundle);
							myotheractivity.startService(intent);
						}
					}
				}, new Bundle());
		// setLoginProxy registers the callback first, and login then starts the flow with an empty
		// Bundle.
		hwIDOpenSDKInstance.login(new Bundle());

	}

	public static void myFinish() {
		if (null != hwIDOpenSDKInstance) {
			// Nulling the instance makes a later loginSDK report failure until initSDK loads the
			// plugin again.
			hwIDOpenSDKInstance.releaseResouce();
			hwIDOpenSDKInstance = null;
		}
		framework = null;
	}

	public static void initSDK(Activity context) {
		myotheractivity = context;
		applicationID = sharedPreferences.getString("othersdkextdata1", "");
		userID = sharedPreferences.getString("othersdkextdata2", "");

		try {
			framework = MicroKernelFramework.getInstance(context);

			framework.start();// 使用框架之前必须调用框架的start()函数

			// A single-plugin check runs before the service lookup, with an UpdateNotifierHandler
			// built from this Activity and framework.
			framework.checkSinglePlugin("hwIDOpenSDK",
					new UpdateNotifierHandler(context, framework));

			List services = framework.getService("hwIDOpenSDK");

			// When the plugin exposes no service yet, it is loaded and queried once more. Only the
			// first service in the list is used.
			if (null == services || services.size() == 0) {
				framework.loadPlugin("hwIDOpenSDK");
				services = framework.getService("hwIDOpenSDK");
			}

			if (null != services && !services.isEmpty()) {
				hwIDOpenSDKInstance = (IHwIDOpenSDK) services.get(0);
			}
		} catch (Exception e) {
			// Any exception leaves hwIDOpenSDKInstance unchanged, so loginSDK takes its failure
			// path if it was still null.
			MLog.a("华为SDK初始化失败：" + e);
		}

	}

	/**
	 * Returns true only when the plugin context's "HuaweiPayApk" service gives a non-null first
	 * entry. Any exception while starting, checking, loading or looking up returns false.
	 */
	private static boolean initMicroKernel(Activity context) {

		try {

			framework = MicroKernelFramework.getInstance(context);

			framework.start();// 使用框架之前必须调用框架的start()函数

			framework.checkSinglePlugin("HuaweiPaySDK",
					new UpdateNotifierHandler(context, framework));

			List services = framework
					.getService("HuaweiPaySDK");

			// Unlike initSDK, this does not re-read the service list after loading. The payment
			// interface is fetched through the plugin context under a different service name.
			if (null == services || services.size() == 0) {
				framework
						.loadPlugin("HuaweiPaySDK");
			}

			// 华为插件中IHuaweiPay接口对象
			Object itf = framework.getPluginContext()
					.getService("HuaweiPayApk").get(0);
			if (itf != null) {
				payHelper = (IHuaweiPay) itf;
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			return false;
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
	 * @param sdkParam
	 *            支付结果通知地址
	 */
	public static void paySDK(final Activity context, final Intent intent,
			String tradeNo, String sdkParam) {

		// When the pay plugin cannot be loaded, a failed "pay" result is sent at once and no
		// payment starts.
		if (!initMicroKernel(context)) {// 支付插件没能加载，支付失败
			Bundle extras = intent.getExtras();
			Bundle bundle1 = new Bundle();
			bundle1.putString("flag", "pay");
			bundle1.putString("msg", extras.getString("desc"));
			bundle1.putString("sum", extras.getString("account"));
			bundle1.putString("chargetype", "pay");
			bundle1.putString("custominfo", extras.getString("callBackData"));
			bundle1.putString("customorderid", extras.getString("merchantsOrder"));
			bundle1.putString("status", "1");
			context.startService(new Intent(context, MyRemoteService.class).putExtras(bundle1));
			return;
		}
		final Bundle bundle = intent.getExtras();

		
		final String productName = bundle.getString("desc");
		// productDesc joins account, "0" and desc, so "6" and "Gold" give "60Gold". amount appends
		// ".00", so "6" becomes "6.00". requestId has the same shape as tradeNo "T1", cpid "12"
		// and gameid "34" giving "T1@1234".
		final String productDesc = bundle.getString("account") + "0"
				+ bundle.getString("desc");
		final String amount = bundle.getString("account") + ".00";
		final String requestId = tradeNo + "@" + bundle.getString("cpid")
				+ bundle.getString("gameid");

		Map<String, String> params = new HashMap<String, String>();

		params.put("userID", userID);
		params.put(
				"applicationID", applicationID);

		params.put("amount", amount);
		// 商品名称，最大长度为25字节的字符串。
		params.put("productName",
				productName);
		// 商品描述，该商品的具体信息，最大长度为255字节的字符串。
		params.put("productDesc",
				productDesc);
		// 支付请求流水号，最大长度为32位的字符串
		params.put("requestId", requestId);

		// Only the six entries in params are signed. HuaweiPayUtil.getSignData builds the text
		// from them and Rsa.sign applies Constant.RSA_PRIVATE.
		String sign = Rsa.sign(HuaweiPayUtil.getSignData(params),
				Constant.RSA_PRIVATE);

		// The six signed values are repeated here unchanged, alongside the signature, user name,
		// access token, notify address, environment and log switch.
		Map<String, Object> payParams = new HashMap<String, Object>();
		payParams
				.put("amount", amount);
		payParams.put(
				"productName",
				productName);
		payParams.put("requestId",
				requestId);
		payParams.put("productDesc",
				productDesc);
		payParams.put("userName",
				userName);
		payParams.put(
				"applicationID",
				applicationID);
		payParams.put("userID",
				userID);
		payParams.put("sign", sign);
		payParams.put("notifyUrl",
				sdkParam);
		payParams.put(
				"environment",
				"ENV_LIVE");
		payParams.put(
				"accessToken",
				accessToken);
		payParams.put("showLog", true);

		payHelper.startPay(context, payParams, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					String result = null;
					// Only msg.what 1000 is handled; any other message is ignored.
					switch (msg.what) {
					case 1000:
						String payResult = (String) msg.obj;
						MLog.a("GET PAY RESULT " + payResult);
						JSONObject jsonres = new JSONObject(payResult);
						String returnCode = jsonres
								.getString("returnCode");
						// returnCode "0" with errMsg "success" is a completed payment. "0" with
						// any other errMsg only sets the failure text and sends nothing to the
						// service.
						if (returnCode
								.equals("0")) {
							String errMsg = jsonres
									.getString("errMsg");
							if (errMsg
									.equals("success")) {
								String amount = jsonres
										.getString("amount");
								String sign = jsonres
										.getString("sign");
								String orderId = jsonres
										.getString("orderID");
								String requestId = jsonres
										.getString("requestId");
								String userName = jsonres
										.getString("userName");
								String time = jsonres
										.getString("time");

								// The six returned fields are rebuilt into a map and checked
								// against the returned sign with Constant.RSA_PUBLIC.
								Map<String, String> values = new HashMap<String, String>();
								values.put(
										"userName",
										userName);
								values.put(
										"orderID",
										orderId);
								values.put(
										"amount",
										amount);
								values.put(
										"errMsg",
										errMsg);
								values.put(
										"time",
										time);
								values.put(
										"requestId",
										requestId);

								String signData = HuaweiPayUtil
										.getSignData(values);

								boolean flag = Rsa.doCheck(signData, sign,
										Constant.RSA_PUBLIC);
								// The check result only chooses the text stored in result.
								// "sec_confirmation" is sent whether or not the check passes.
								if (flag) {
									result = "支付成功！";
								} else {
									result = "支付成功，但验签失败！";
								}

								// This branch starts the service from myotheractivity, while the
								// other two branches use the paying Activity.
								intent.setClass(myotheractivity,
										MyRemoteService.class);
								
								bundle.putString("flag", "sec_confirmation");
								intent.putExtras(bundle);
								myotheractivity.startService(intent);
								
								MLog.a("Rsa.doChec = " + flag);
							} else {
								result = "支付失败！";
							}
						} else if (returnCode
								.equals("30002")) {
							result = "支付结果查询超时！";
							
							intent.setClass(context, MyRemoteService.class);
							
							bundle.putString("flag", "sec_confirmation");
							intent.putExtras(bundle);
							context.startService(intent);
						
						} else {
							// Any other return code sends a "pay" failure Bundle with status "1".
							result = "支付失败！";

							final Intent intent1 = new Intent();
							intent1.setClass(context, MyRemoteService.class);

							Bundle bundle1 = new Bundle();
							bundle1.putString("flag", "pay");
							bundle1.putString("msg", bundle
									.getString("desc"));
							bundle1.putString("sum", bundle
									.getString("account"));
							bundle1.putString("chargetype", "pay");
							bundle1.putString("custominfo", bundle
									.getString("callBackData"));
							bundle1.putString("customorderid", bundle
									.getString("merchantsOrder"));
							bundle1.putString("status", "1");
							
							intent1.putExtras(bundle1);
							context.startService(intent1);
						}
						MLog.a(result);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// A malformed reply or missing JSON key throws a JSONException here. In that
					// case no result reaches the service.
					e.printStackTrace();
				}
			}
		}, 1000);

	}
}
