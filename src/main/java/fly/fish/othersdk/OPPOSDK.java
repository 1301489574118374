package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.ApiCallback;

// The OPPO game center SDK classes could not be resolved when this class was built,
// so every entry point fails with an Error.
public class OPPOSDK {
	private static Activity mContext;
	private static ApiCallback mLoginCallback;
	private static ApiCallback paymentCallback;
	private static Intent loIntent, payIntent;
	static SharedPreferences sharedPreferences;

	/**
	 * Creating an instance always throws, so the class can be reached only through its static
	 * methods, and they throw too.
	 */
	public OPPOSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import com.nearme cannot be resolved\n\tThe import com.nearme cannot be resolved\n\tThe import com.nearme cannot be resolved\n\tThe import com.nearme cannot be resolved\n\tThe import com.nearme cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tUserInfo cannot be resolved to a type\n\tUserInfo cannot be resolved to a type\n\tGameCenterSDK cannot be resolved\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tApiCallback cannot be resolved to a type\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tGameCenterSettings cannot be resolved to a type\n\tGameCenterSettings cannot be resolved to a type\n\tThe method onForceReLogin() of type new GameCenterSettings(){} must override or implement a supertype method\n\tThe method onForceUpgradeCancel() of type new GameCenterSettings(){} must override or implement a supertype method\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSDK cannot be resolved\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tFixedPayInfo cannot be resolved to a type\n\tFixedPayInfo cannot be resolved to a type\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tGameCenterSDK cannot be resolved\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n");
	}

	/**
	 * Each entry point throws java.lang.Error, which is not an Exception; a catch (Exception)
	 * block will not stop it, and it propagates unless Error or Throwable is caught.
	 */
	public static void myPause(Activity context){
		throw new Error("Unresolved compilation problem: \n\tGameCenterSDK cannot be resolved\n");
	}

	public static void myInGame(String i){
		throw new Error("Unresolved compilation problems: \n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n");
	}

	public static void myResume(Activity context) {
		throw new Error("Unresolved compilation problems: \n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n\tThe method onSuccess(String, int) of type new ApiCallback(){} must override or implement a supertype method\n\tThe method onFailure(String, int) of type new ApiCallback(){} must override or implement a supertype method\n");
	}

	/**
	 * The throw happens before any field is assigned, so a caller that catches the Error finds no
	 * partial setup and the static fields still at their defaults.
	 */
	public static void initSDK(Activity c) {
		throw new Error("Unresolved compilation problems: \n\tGameCenterSettings cannot be resolved to a type\n\tGameCenterSettings cannot be resolved to a type\n\tThe method onForceReLogin() of type new GameCenterSettings(){} must override or implement a supertype method\n\tThe method onForceUpgradeCancel() of type new GameCenterSettings(){} must override or implement a supertype method\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSettings cannot be resolved to a variable\n\tGameCenterSDK cannot be resolved\n");
	}

	public static void loginSDK(Activity c, Intent i) {
		throw new Error("Unresolved compilation problems: \n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n");
	}

	/**
	 * The outcome does not depend on the arguments: null or empty values throw the same Error as
	 * valid ones.
	 */
	public static void paySDK(Activity c, Intent i, String fixedPayStr, String skuname) {
		throw new Error("Unresolved compilation problems: \n\tFixedPayInfo cannot be resolved to a type\n\tFixedPayInfo cannot be resolved to a type\n\tGameCenterSDK cannot be resolved\n\tApiCallback cannot be resolved to a type\n");
	}
}
