/*
 * Wraps the iapppay SDKApi for login and payment and reports the results to MyRemoteService
 * through intents. initSDK must run first, because it reads appid and appkey from the "user_info"
 * preferences into static fields. paySDK later uses those fields to build and sign the request and
 * to verify the result signature. A successful login sends a "gamelogin" bundle with the user name
 * and token, while failures on either path send a bundle with status "1".
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.iapppay.mpay.ifmgr.ILoginResultCallback;
import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

public class YYHSDK {
	
	static Activity myContext;
	static SharedPreferences sharedPreferences;
	static Intent myIntent;
	static String appid;
	static String appkey;

	/**
	 * SDK初始化
	 * @param context
	 */
	public static void initSDK(Activity context){
		myContext = context;
		sharedPreferences = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		appid = sharedPreferences.getString("othersdkextdata1", "");
		// Both values come from the stored othersdkextdata keys and fall back to the given
		// defaults when absent.
		appkey = sharedPreferences.getString("othersdkextdata2", "");
		SDKApi.init(context, SDKApi.LANDSCAPE, appid);
	}
	
	/**
	 * 登录SDK
	 * @param activity
	 * @param intent
	 */
	public static void loginSDK(final Activity activity, Intent intent){
		// The callback reads the static myIntent, so it uses whichever intent the most recent
		// loginSDK call stored.
		myIntent = intent;
		SDKApi.login(activity, new ILoginResultCallback() {

			@Override
			public void onLoginResult(int resultCode, String userName, String token) {
				myIntent.setClass(activity, MyRemoteService.class);
				Bundle bundle = myIntent.getExtras();
				if (resultCode == SDKApi.LOGIN_SUCCESS) {
					bundle.putString("flag", "gamelogin");
					bundle.putString("username", userName);
					bundle.putString("sessionid", token);
					bundle.putString("callBackData", myIntent.getExtras().getString("callBackData"));
					// The server value is the stored accountserver string with
					// "gameparam=othersdkloginvalid" appended directly to it.
					bundle.putString("server", MyApplication.context
							.getSharedPreferences("user_info", Context.MODE_PRIVATE)
							.getString("accountserver", "")
							+ "gameparam=othersdkloginvalid");
				} else {
					// A failed login reports flag "login" with session and account ids set to "0"
					// and status "1", and carries callBackData as custominfo.
					bundle.putString("flag", "login");
					bundle.putString("sessionid", "0");
					bundle.putString("accountid", "0");
					bundle.putString("status", "1");
					bundle.putString("custominfo", myIntent.getExtras().getString("callBackData"));
				}
				myIntent.putExtras(bundle);
				activity.startService(myIntent);
			}
		});
	}
	
	
	/**
	 * 支付SDK
	 * @param activity
	 * @param intent
	 */
	public static void paySDK(final Activity activity, final Intent intent, String orderid, 
			String productName, String productPrice, String productDesc){
		PayRequest request = new PayRequest();
		request.addParam("appid", appid);
		request.addParam("exorderno", orderid);
		request.addParam("price", productPrice);
		request.addParam("waresname", productName);
		request.addParam("cpprivateinfo", productDesc);
		// The parameters are signed with appkey into a URL-style string, and the same appkey later
		// checks the returned signValue.
		SDKApi.startPay(activity, request.genSignedUrlParamString(appkey), new IPayResultCallback() {

			@Override
			public void onPayResult(int resultCode, String signValue, String resultInfo) {
				Bundle data = intent.getExtras();
				// Success needs both the success code and a valid signature; otherwise a fresh
				// intent carries a failed "pay" result built from the original extras desc,
				// account, callBackData and merchantsOrder.
				if (resultCode == SDKApi.PAY_SUCCESS && PayRequest.isLegalSign(signValue, appkey)) {
					intent.setClass(activity, MyRemoteService.class);
					data.putString("flag", "sec_confirmation");
					intent.putExtras(data);
					activity.startService(intent);
				} else {
					Intent it = new Intent();
					it.setClass(activity, MyRemoteService.class);
					Bundle bundle = new Bundle();
					bundle.putString("flag", "pay");
					bundle.putString("msg", data.getString("desc"));
					bundle.putString("sum", data.getString("account"));
					bundle.putString("chargetype", "pay");
					bundle.putString("custominfo", data.getString("callBackData"));
					bundle.putString("customorderid", data.getString("merchantsOrder"));
					bundle.putString("status", "1");
					it.putExtras(bundle);
					activity.startService(it);
				}
			}
		});
	}
	
	/**
	 * 显示账户
	 * @param activity
	 */
	public static void showMy(Activity activity){
		SDKApi.showAccount(activity);
	}
	
}
