/*
 * Launches the SDK's login and payment activities for result, with request code 0 for login and 1
 * for payment, so the caller's onActivityResult must tell them apart. Payment fields are written
 * into the caller's own extras bundle, and the whole bundle is passed as payment_params.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.vivo.account.base.activity.LoginActivity;

import fly.fish.asdk.MyApplication;

public class VIVOSDK {
	static SharedPreferences sharedPreferences = MyApplication.context
			.getSharedPreferences("user_info", Activity.MODE_PRIVATE);

	/**
	 * 登录接口
	 * 
	 * @param context
	 */
	public static void loginSDK(final Activity context, final Intent intent) {

		Intent login = new Intent(context, LoginActivity.class);
		login.putExtra("switchAccount", true);
		context.startActivityForResult(login, 0);
	}

	/**
	 * 支付接口
	 * 
	 * @param context
	 */
	public static void paySDK(Activity context, Intent intent, String transNo,
			String signature) {
		Bundle mBundle = intent.getExtras();
		String content = mBundle.getString("desc");// 描述（付费点描述）
		String total_fee = mBundle.getString("account");// 金额
		// productDes is account with "0" appended and then desc, so account "6" with desc "Gems"
		// gives "60Gems".
		String description = total_fee + "0" + content;// 游戏内容描述数据
		String pkg = context.getPackageName();// 应用(游戏)包名
		mBundle.putString("transNo", transNo);
		mBundle.putString("signature", signature);// 生成订单号成功后返回的签名（signature）
		mBundle.putString("package", pkg);
		mBundle.putString("useMode", "00");// 支付方式
		mBundle.putString("productName", content);
		mBundle.putString("productDes", description);
		// price is parsed as a double from account, so a non-numeric account throws before the
		// activity starts.
		mBundle.putDouble("price", Double.valueOf(total_fee));
		mBundle.putString("userId", null);
		Intent payIntent = new Intent(context, PaymentActivity.class);
		payIntent.putExtra("payment_params", mBundle);
		context.startActivityForResult(payIntent, 1);
	}

}
