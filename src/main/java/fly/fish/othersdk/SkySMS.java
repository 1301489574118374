/*
 * Starts an SMS charge through SkyPayServer and reports the outcome to MyRemoteService. initSDK
 * reads merchant settings from the "user_info" preferences into static fields and registers a
 * Handler for asynchronous results. When init returns 0, it calls paySDK, which builds the signed
 * order string with init_OrderInfo and opens the SDK's payment screen. Every failure path and the
 * Handler send a "pay" bundle to MyRemoteService, with status "0" only for msg_code 100 plus
 * pay_status "102". backIntent and myContext are static and shared with the Handler, so each new
 * call replaces the order that later results are reported against.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;
import fly.fish.tools.FilesTool;

import java.util.HashMap;
import java.util.Map;

public class SkySMS {

	// 客户端SDK（集成短信）
	private static final String ORDER_INFO_PAY_METHOD = "payMethod"; // 支付方式
	/**
	 * These keys name the unsigned key=value fields that init_OrderInfo joins with & ahead of the
	 * signed part of the order string.
	 */
	private static final String ORDER_INFO_SYSTEM_ID = "systemId"; // 系统编号
	private static final String ORDER_INFO_CHANNEL_ID = "channelId"; // 计费渠道ID
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum"; // 计费点编码
	private static final String ORDER_INFO_GAME_TYPE = "gameType"; // 游戏类别
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc"; // 计费点名称描述
	/**
	 * This is obtained when the class is first used, so MyApplication.context must already be set
	 * by then.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences("user_info",
			Activity.MODE_PRIVATE);

	/**
	 * This holds the caller's order extras (desc, account, callBackData, merchantsOrder), which
	 * every result bundle copies; initSDK and paySDK overwrite it on each call.
	 */
	private static Intent backIntent;// 外界传递来的信息
	private static String MERCHANTID; // 商户ID
	private static String MERCHANTPASSWD; // 商户签名密钥
	private static String APPID; // 应用ID
	private static String SYSTEMID; // 系统编号

	private static SkyPayServer mSkyPayServer;
	private static Activity myContext;

	/**
	 * This must run before paySDK, because paySDK relies on mSkyPayServer and the signing fields
	 * set here. The othersdkextdata1 to 4 entries fill merchant ID, signing key, app ID and system
	 * ID, and a missing entry becomes an empty string.
	 */
	public static void initSDK(Activity context, Intent intent, String orderId,
			String notifyAddress, String payPointNum) {
		backIntent = intent;
		myContext = context;

		MERCHANTID = sharedPreferences.getString(
				"othersdkextdata1", "");
		MERCHANTPASSWD = sharedPreferences.getString(
				"othersdkextdata2", "");
		APPID = sharedPreferences.getString(
				"othersdkextdata3", "");
		SYSTEMID = sharedPreferences.getString(
				"othersdkextdata4", "");

		// 获取单实例的SDK对象
		mSkyPayServer = SkyPayServer.getInstance();

		// 处理支付回调结果Handler，支付结果将在此Handler中返回
		Handler handler = new Handler() {
			// Only msg.what 1000 is handled and other codes are ignored. The order data comes from
			// backIntent as it stands when the message arrives, not when the Handler was made.
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle data;
				switch (msg.what) {
				case 1000:
					data = backIntent.getExtras();

					// 结果格式为 key=value&key=value...
					String strStatus = (String) msg.obj;
					Map map = new HashMap();
					// Splitting on either & or = gives alternating keys and values. For example,
					// "msg_code=100&pay_status=102" becomes [msg_code, 100, pay_status, 102], and
					// the loop pairs these two at a time into the map.
					String[] result = strStatus.split("&|=");
					for (int i = 0; i < result.length;) {
						map.put(result[i], result[i + 1]);
						i = i + 2;
					}
					// 当接口返回码msg_code==100时
					if (Integer.parseInt((String) map.get("msg_code")) == 100) {
						// 上报支付结果由支付状态pay_status来决定
						if (map.get("pay_status") != null && "102".equals(map.get("pay_status"))) {
							// A paid result reports success with status "0" and chargetype
							// skysmspay.
							Intent intent = new Intent();
							intent.setClass(myContext, MyRemoteService.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("flag", "pay");
							mBundle.putString("msg", data.getString("desc"));
							mBundle.putString("sum",data.getString("account"));
							mBundle.putString("chargetype", "skysmspay");
							mBundle.putString("custominfo", data.getString("callBackData"));
							mBundle.putString("customorderid",data.getString("merchantsOrder"));
							mBundle.putString("status", "0");
							intent.putExtras(mBundle);
							myContext.startService(intent);
						} else {
							// msg_code 100 with any other pay_status, or none at all, reports
							// failure with status "1", still under skysmspay.
							Intent intent = new Intent();
							intent.setClass(myContext, MyRemoteService.class);
							Bundle mBundle = new Bundle();
							mBundle.putString("flag", "pay");
							mBundle.putString("msg", data.getString("desc"));
							mBundle.putString("sum",data.getString("account"));
							mBundle.putString("chargetype", "skysmspay");
							mBundle.putString("custominfo", data.getString("callBackData"));
							mBundle.putString("customorderid",data.getString("merchantsOrder"));
							mBundle.putString("status", "1");
							intent.putExtras(mBundle);
							myContext.startService(intent);

						}
					} else {
						// Any msg_code other than 100 reports failure with the generic chargetype
						// "pay".
						Intent intent = new Intent();
						intent.setClass(myContext, MyRemoteService.class);
						Bundle mBundle = new Bundle();
						mBundle.putString("flag", "pay");
						mBundle.putString("msg", data.getString("desc"));
						mBundle.putString("sum",data.getString("account"));
						mBundle.putString("chargetype", "pay");
						mBundle.putString("custominfo", data.getString("callBackData"));
						mBundle.putString("customorderid",data.getString("merchantsOrder"));
						mBundle.putString("status", "1");
						intent.putExtras(mBundle);
						myContext.startService(intent);
					}
					break;
				}
			}
		};

		// 调用SDK初始化接口
		if (0 == mSkyPayServer.init(handler)) {
			// This marks the SDK as initialized for SkipActivity before the charge starts.
			SkipActivity.isothInited = true;
			paySDK(context, intent, orderId, notifyAddress, payPointNum);
		} else {
			// 返回码不是0，表示sdk资源错误
			Bundle data = backIntent.getExtras();
			// A nonzero init means no payment is attempted, so a failed "pay" result is sent
			// straight away.
			Intent it = new Intent();
			it.setClass(myContext, MyRemoteService.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("flag", "pay");
			mBundle.putString("msg", data.getString("desc"));
			mBundle.putString("sum",data.getString("account"));
			mBundle.putString("chargetype", "pay");
			mBundle.putString("custominfo", data.getString("callBackData"));
			mBundle.putString("customorderid",data.getString("merchantsOrder"));
			mBundle.putString("status", "1");
			it.putExtras(mBundle);
			myContext.startService(it);
		}
	}

	/**
	 * 拼接签名后的订单字符串
	 * 
	 * @param it
	 *            外界传递来的信息
	 * @return 订单字符串
	 */
	private static String init_OrderInfo(Intent it, String pay_method,
			String orderId, String notifyAddress, String payPointNum) {
		// account must be a whole number of yuan, and price turns it into fen: account "6" gives
		// price "600". A value such as "6.5" makes parseInt throw.
		Bundle data = it.getExtras();
		String account = data.getString("account");
		// 价格，单位为分
		String price = String.valueOf(Integer.parseInt(account) * 100);
		// 获得一个签名订单信息的实例
		SkyPaySignerInfo info = new SkyPaySignerInfo();
		info.setMerchantPasswd(MERCHANTPASSWD); // 商户签名密钥
		info.setMerchantId(MERCHANTID); // 商户ID
		info.setAppId(APPID); // 应用ID
		info.setAppName("街头激战"); // 应用名称
		info.setNotifyAddress(notifyAddress); // 异步通知地址

		// 应用版本号
		try {
			// versionCode is used as the app version. If the package lookup fails, the version
			// stays unset and signing still goes on.
			info.setAppVersion(String.valueOf(MyApplication.context.getPackageManager()
					.getPackageInfo(MyApplication.context.getPackageName(), 0).versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// 1表示短信计费
		info.setPayType("1");
		info.setPrice(price);
		info.setOrderId(orderId);
		// The channel ID is "daiji_" plus the second underscore-separated field of the publisher
		// string, so "x_123_y" gives "daiji_123".
		String channelId = "daiji_"
				+ FilesTool.getPublisherStringContent().split("\\_")[1];
		String info_str = data.getString("desc");
		info_str += "需花费N.NN元";
		// 获得最终拼接签名后的订单字符串
		String SignInfo = mSkyPayServer.getSignOrderString(info);
		// The fields are joined in a fixed order, with gameType fixed at 2 and useAppUI=true, and
		// the signed string comes last.
		String OrderInfo = ORDER_INFO_PAY_METHOD + "=" + pay_method + "&"
				+ ORDER_INFO_SYSTEM_ID + "=" + SYSTEMID + "&"
				+ ORDER_INFO_CHANNEL_ID + "=" + channelId + "&"
				+ ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum + "&"
				+ ORDER_INFO_GAME_TYPE + "=" + "2" + "&" + ORDER_INFO_ORDER_DESC
				+ "=" + info_str + "&" + "useAppUI=true" + "&" + SignInfo;
		return OrderInfo;

	}

	/**
	 * 短信充值
	 */
	public static void paySDK(Activity context, Intent intent,
			String orderId, String notifyAddress, String payPointNum) {
		// This refreshes the shared state so the Handler reports against this call's order extras.
		backIntent = intent;
		myContext = context;
		String orderInfo = init_OrderInfo(intent, "sms", orderId, notifyAddress,
				payPointNum);
		// 启动短信计费界面
		int payRet = mSkyPayServer.startActivityAndPay(context, orderInfo);
		// A nonzero return means the payment screen did not start, so the code is shown in a Toast
		// and a failed "pay" result is sent. A zero return leaves the outcome to the Handler.
		if (0 != payRet) {
			Toast.makeText(context, "调用接口失败" + payRet, Toast.LENGTH_LONG).show();
			Bundle data = backIntent.getExtras();
			Intent it = new Intent();
			it.setClass(myContext, MyRemoteService.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("flag", "pay");
			mBundle.putString("msg", data.getString("desc"));
			mBundle.putString("sum",data.getString("account"));
			mBundle.putString("chargetype", "pay");
			mBundle.putString("custominfo", data.getString("callBackData"));
			mBundle.putString("customorderid",data.getString("merchantsOrder"));
			mBundle.putString("status", "1");
			it.putExtras(mBundle);
			myContext.startService(it);
		}
	}
}
