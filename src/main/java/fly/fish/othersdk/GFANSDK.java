package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class GFANSDK {
	static String callBackData;
	static String sessionid;
	static SharedPreferences sharedPreferences;
	static String username;

	public GFANSDK() {
		throw new Error("Unresolved compilation problems: \n\tSyntax error on token \"fpackage\", package expected\n\tThe declared package \"\" does not match the expected package \"fly.fish.othersdk\"\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tThe import com.mappn cannot be resolved\n\tGfanPay cannot be resolved\n\tisInit cannot be resolved or is not a field\n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n\tGfanUCenter cannot be resolved\n\tGfanUCenter cannot be resolved\n");
	}

	public static void initSDK() {
		throw new Error("Unresolved compilation problems: \n\tGfanPay cannot be resolved\n\tisInit cannot be resolved or is not a field\n");
	}

	// 一键登陆
	public static boolean isOnekeyUser(Activity activity) {
		throw new Error("Unresolved compilation problem: \n\tGfanUCenter cannot be resolved\n");
	}

	public static void loginSDK(Context context, Intent intent) {
		throw new Error("Unresolved compilation problems: \n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n");
	}

	public static void paySDK(Activity activity, Intent intent, String sdkParam, String tradeNo) {
		throw new Error("Unresolved compilation problems: \n\tOrder cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tGfanPay cannot be resolved\n\tGfanPayCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tOrder cannot be resolved to a type\n\tUser cannot be resolved to a type\n");
	}

	public static void startGfanLogout(Activity activity, Intent intent) {
		throw new Error("Unresolved compilation problem: \n\tGfanUCenter cannot be resolved\n");
	}

	public static void startModfiy(Activity activity) {
		throw new Error("Unresolved compilation problems: \n\tGfanUCenter cannot be resolved\n\tGfanUCCallback cannot be resolved to a type\n\tUser cannot be resolved to a type\n\tThe method onError(int) of type new GfanUCCallback(){} must override or implement a supertype method\n");
	}
}
