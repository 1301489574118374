package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The constructor and every method here throw java.lang.Error unconditionally, so none returns
 * normally and none of the static fields is ever assigned in this class. Error is not an
 * Exception, so callers catching Exception will not stop it from propagating.
 */
public class YYHSDK {
	
	static Activity myContext;
	static SharedPreferences sharedPreferences;
	static Intent myIntent;
	static String appid;
	static String appkey;

	public YYHSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.iapppay.mpay cannot be resolved\n\tThe import com.iapppay.mpay cannot be resolved\n\tThe import com.iapppay.mpay cannot be resolved\n\tSDKApi cannot be resolved\n\tSDKApi cannot be resolved to a variable\n\tPayRequest cannot be resolved to a type\n\tPayRequest cannot be resolved to a type\n\tSDKApi cannot be resolved\n\tIPayResultCallback cannot be resolved to a type\n\tThe method onPayResult(int, String, String) of type new IPayResultCallback(){} must override or implement a supertype method\n\tSDKApi cannot be resolved to a variable\n\tPayRequest cannot be resolved\n\tSDKApi cannot be resolved to a variable\n");
	}

	/**
	 * SDK初始化
	 * @param context
	 */
	public static void initSDK(Activity context){
		throw new Error("Unresolved compilation problems: \n\tSDKApi cannot be resolved\n\tSDKApi cannot be resolved to a variable\n");
	}
	
	/**
	 * 登录SDK
	 * @param activity
	 * @param intent
	 */
	public static void loginSDK(Activity activity, Intent intent){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	/**
	 * 支付SDK
	 * @param activity
	 * @param intent
	 */
	public static void paySDK(Activity activity, Intent intent, String orderid, 
			String productName, String productPrice, String productDesc){
		throw new Error("Unresolved compilation problems: \n\tPayRequest cannot be resolved to a type\n\tPayRequest cannot be resolved to a type\n\tSDKApi cannot be resolved\n\tIPayResultCallback cannot be resolved to a type\n\tThe method onPayResult(int, String, String) of type new IPayResultCallback(){} must override or implement a supertype method\n\tSDKApi cannot be resolved to a variable\n\tPayRequest cannot be resolved\n\tSDKApi cannot be resolved to a variable\n");
	}
	
	/**
	 * 显示账户
	 * @param activity
	 */
	public static void showMy(Activity activity){
		throw new Error("Unresolved compilation problem: \n");
	}
	
}
