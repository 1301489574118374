/*
 * Opens the SDK's login screen, and for payment builds a recharge URL and shows it in
 * YXWebActivity. loginSDK keeps the activity and intent in static fields for the login and
 * register callbacks. paySDK reads serverId and playerName from the SkipActivity.userInfo JSON
 * into static fields before asking Payment for the URL, passing orderid both as the order ID and
 * as the later string argument.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yx9158.external.ChangeActivity;
import com.yx9158.external.Payment;

import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class YOULONGSDK {
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Activity.MODE_PRIVATE);
	/**
	 * These defaults hold until paySDK overwrites them from the stored user info. userName starts
	 * empty and is sent as it stands.
	 */
	private static String serverid = "1";// 服务器
	private static String rolename = "a";// 角色名
	public static String userName = "";// 用户名
	public static Intent myIntent = null;
	public static Activity myActivity = null;

	/**
	 * 登录接口
	 * 
	 * @param context
	 */
	public static void loginSDK(Activity context, final Intent intent) {
		myActivity = context;
		myIntent = intent;
		ChangeActivity.getInstance().toLogin(context,
				new LoginIDispatcherCallback(),
				new RegisterIDispatcherCallback());
	}

	/**
	 * 支付接口
	 * 
	 * @param context
	 */
	public static void paySDK(Activity context, final Intent intent,
			String orderid) {
		String url = null;
		try {
			
			// If userInfo is not valid JSON or a key is missing, url stays null. serverid may
			// already have been updated by then.
			JSONObject json = new JSONObject(SkipActivity.userInfo);
			serverid = json.getString("serverId");//服务器
			rolename = json.getString("playerName"); //角色名称
			Bundle mBundle = intent.getExtras();
			url = Payment.getInstance().toRecharge(userName, serverid, rolename,
					orderid, mBundle.getString("account"), orderid, context);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The web activity starts even when an exception left url null.
		Intent it = new Intent(context, YXWebActivity.class);
		it.putExtra("url", url);
		context.startActivity(it);
	}

}
