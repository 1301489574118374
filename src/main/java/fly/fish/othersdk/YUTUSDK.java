/*
 * Runs a multi-round SMS fee charge for one order through FeeChargeManager. initSDK stores the
 * activity, the order intent and the number of rounds left in static fields. It then initializes
 * the manager with device and network details, registers an observer, calls Signin and records the
 * returned request id in a shared Hashtable under "Signin". The observer uses that table to tell
 * Signin callbacks from payment ("MDO") callbacks. Each payment result or failure calls initSDK
 * again with one fewer round while rounds remain, and results reach the app by starting
 * MyRemoteService with the order intent.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.zb.feecharge.FeeChargeManager;
import com.zb.feecharge.observer.ProcessObserver;
import com.zb.feecharge.processline.sms.ServiceSmsCharge;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.othertool.APNManager;
import fly.fish.tools.MLog;
import fly.fish.tools.PhoneTool;

import java.util.Hashtable;
import java.util.Map;

public class YUTUSDK {
	/**
	 * Static state shared by every round and its callbacks: the activity, the order intent, the
	 * rounds left, and whether the service has already been told of payment for the current
	 * intent.
	 */
	static Activity myActivity;
	static Intent myIntent;
	static int myNum;
	static boolean isPayCall;

	/**
	 * 电信Activity返回
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void dianxinActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands an activity result straight to FeeChargeManager so its charge flow can continue.
		FeeChargeManager.getInstance().feeCharge_TC_return(requestCode, resultCode, data);
	}
	
	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public static void initSDK(final Activity activity, Intent data,
			final String orderSN, final String keyTelphone, final String tingniu,
			String integer, final String tripartite_code) {
		// 新订单（不是下一轮）可以再上报一次
		if (data != myIntent) {
			// The flag is reset only when a different Intent object arrives; recursive rounds pass
			// myIntent itself, so the flag survives across them.
			isPayCall = false;
		}
		myActivity = activity;
		myIntent = data;
		// integer must parse as an int, otherwise Integer.valueOf throws NumberFormatException
		// before anything is initialized.
		myNum = Integer.valueOf(integer);
		MLog.a("循环的次数为： " + myNum);

		String normalOrderNum = null;
		// Pads single-digit round numbers to two digits: orderSN "A" with round 3 gives "A03", and
		// round 12 gives "A12", so each round submits a distinct order number.
		if (myNum < 10) {
			normalOrderNum = orderSN + 0 + myNum;
		} else {
			normalOrderNum = orderSN + myNum;
		}
		MLog.a("订单号为： " + normalOrderNum);

		// Maps request id strings to the step that issued them ("Signin" or "MDO"); the observer
		// reads it to tell which step a callback belongs to.
		final Hashtable tag = new Hashtable();

		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		String imsi = tm.getSubscriberId();
		String phone_type = Build.MODEL; // 手机型号
		// tingniu must contain "@": the part before it is the child channel and the part after it
		// is the sub-channel name, otherwise index 1 throws.
		String child_channel = tingniu.split("@")[0]; // 子渠道n
		String sub_channel_name = tingniu.split("@")[1];// 子渠道名称
		String commitOrder = normalOrderNum;// 提交的订单号
		String mac_addr = getMacAddress(activity);
		String per = "";
		String apn = APNManager.checkApn(activity.getApplicationContext());
		// Wi-Fi takes precedence, then the APN: "cmnet" gives "net", "cmwap" gives "wap", a name
		// ending in "3gnet" such as "uni3gnet" gives "cnc", and anything else or no APN gives
		// "other".
		if (APNManager.isWiFi(activity.getApplicationContext()) == true) {
			per = "wifi";
		} else if (apn != null) {
			if (apn.equals("cmnet")) {
				per = "net";
			} else if (apn.equals("cmwap")) {
				per = "wap";
			} else if (apn.endsWith("3gnet")) {
				per = "cnc";
			} else {
				per = "other";
			}
		} else {
			per = "other";
		}
		// The provider index is shifted by one before sending, so "0" from PhoneTool becomes "1";
		// a non-numeric provider name would throw here.
		FeeChargeManager.getInstance().Initialize(
				"",
				"",
				imei,
				imsi,
				"",
				phone_type,
				"",
				child_channel,
				"cm",
				keyTelphone,
				per,
				commitOrder,
				(Integer.valueOf(PhoneTool
						.getProvidersName(myActivity.getApplicationContext())) + 1)
						+ "", mac_addr, tripartite_code, sub_channel_name);
		FeeChargeManager.getInstance().registProcessObserver(
				new ProcessObserver() {
					public void handleProcessMsg(int op_id, Hashtable table,
							long reqId, String msg) {
						String pay_type = null;

						/**
						 * 从tag中获取存取的数据
						 */
						pay_type = (String) tag.get(reqId + "");
						MLog.a("----handleProcess------tag=" + pay_type);

						// Clearing here drops the Signin entry before the MDO id is added later on
						// the UI thread, so the table only holds the most recent step.
						tag.clear();// 清除数据
						myIntent.setClass(myActivity, MyRemoteService.class);
						Bundle bundle = myIntent.getExtras();

						switch (op_id) {
						/**
						 * 请求处理成功
						 */
						case 2002:
							if (pay_type != null) {
								if (pay_type.equals("Signin")) {
									MLog.a("signinOK");
									if (table != null) {
										String orderStatus = table.get(
												"fee_charge_check").toString();// 获取订单状态
										MLog.a("----------orderStatus-->"
												+ orderStatus);

										if (orderStatus != null) {
											if (orderStatus
													.equals("is_feecharge_already")) {// 已经计费了
												MLog.a("已经计费了");
												
												break;
											} else {
												myActivity.runOnUiThread(new Runnable() {
													
													@Override
													public void run() {
														String payType = "未知";
														// Provider "1" additionally needs feeCharge_CuccInit
														// before the charge, and the resulting label is
														// passed to feeChargeOP as the pay type.
														if ("0".equals(PhoneTool.getProvidersName(myActivity))) {
															payType = "中国移动";
														}else if("1".equals(PhoneTool.getProvidersName(myActivity))){
															FeeChargeManager.getInstance().feeCharge_CuccInit(myActivity, "哈哈乐园");
															payType = "中国联通";
														}else if("2".equals(PhoneTool.getProvidersName(myActivity))){
															payType = "中国电信";
														}
														
														// 开始支付
														Map dataTable = FeeChargeManager.getInstance().feeChargeOP(myActivity, ServiceSmsCharge.class, payType);
														// When a request was issued, its id from "result" is
														// recorded as "MDO", so its callback is routed to
														// the payment branch.
														if (dataTable.get("resultType") != null) {
															Long payReqId = Long
																	.parseLong((String) (dataTable
																			.get("result")));
															tag.put(payReqId + "",
																	"MDO");
														}
													}
												});

											}
										}
									} else {// table==null表示异常处理
										MLog.a("=======Signin异常处理=");
									}
								}
								// After a successful charge, another round starts while more than
								// one round remains: myNum 3 starts a round with 2, and myNum 1
								// stops.
								if (pay_type.equals("MDO")) {
									// 提示支付成功

									if (myNum - 1 > 0) {
										initSDK(myActivity, myIntent, orderSN,
												keyTelphone, tingniu,
												(myNum - 1) + "",
												tripartite_code);
									}
									// Ensures the service is started and the game resumed only
									// once across all rounds of an order.
									if (isPayCall == false) {
										MLog.a("  已经去短信计费后台调用计费了");
										bundle.putString("flag",
												"sec_confirmation");
										
										bundle.putString("merchantsOrder",
												myIntent.getExtras().getString("merchantsOrder"));
										
										myIntent.putExtras(bundle);
										myActivity.startService(myIntent);
										MyApplication.getAppContext()
												.backToGame();
										isPayCall = true;
									}
								}
							}
							break;

						// Failure codes have no break, so each logs its own line and then runs the
						// default handling: start the next round if any remain, then return to the
						// game.
						case 2004:// 初始化失败
							MLog.a("=======初始化失败=");
						case 2003:// 部分计费成功
							MLog.a("=======部分计费成功=");
						case 2001:// 异常逻辑
							MLog.a("=======异常逻辑=");
						default:
							// 提示支付失败
							MLog.a("=======移动mdo计费失败=");
							if (myNum - 1 > 0) {
								initSDK(myActivity, myIntent, orderSN,
										keyTelphone, tingniu, (myNum - 1) + "",
										tripartite_code);
							}
							// Unlike the success path, a failure returns to the game on every
							// round without starting the service.
							MyApplication.getAppContext().backToGame();
							break;
						}
					}
				});
		/**
		 * 订单注册
		 */
		long reqId = FeeChargeManager.getInstance().Signin();
		tag.put(reqId + "", "Signin");
	}

	private static String getMacAddress(Context context) {
		// Twelve zeros are the fallback when there is no Wi-Fi info or MAC, or when any exception
		// occurs; a found MAC such as "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
		String macAddress = "000000000000";
		try {
			WifiManager wifiMgr = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
					.getConnectionInfo());
			if (null != wifiInfo) {
				if (wifiInfo.getMacAddress() != null) {
					macAddress = wifiInfo.getMacAddress().replace(":", "");
				}
			} else {
				macAddress = "000000000000";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return macAddress;
	}
}
