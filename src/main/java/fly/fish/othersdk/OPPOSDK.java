/*
 * Connects the game's login, payment, role submission and lifecycle events to GameCenterSDK, and
 * reports login and payment outcomes to MyRemoteService through started service intents. initSDK
 * builds the SDK settings from two stored extdata preferences. loginSDK and paySDK store the
 * activity and intent in static fields that the shared callbacks read when the SDK answers, so a
 * later call replaces the target of a pending one. Login is two-step: a successful login triggers
 * a user info request, and a failure at either step goes to loginFailed.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.nearme.oauth.model.UserInfo;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.tools.MLog;

public class OPPOSDK {
	private static Activity mContext;
	/**
	 * Shared by loginSDK and the forced re-login set up in initSDK; a login success still needs
	 * doGetUserInfo before the username is known.
	 */
	private static ApiCallback mLoginCallback = new ApiCallback() {

		@Override
		public void onSuccess(String content, int code) {
			GameCenterSDK.getInstance().doGetUserInfo(new ApiCallback() {

				@Override
				public void onSuccess(String content, int code) {
					// The user id parsed from content becomes username, and the SDK access token
					// is sent as sessionid, together with the stored accountserver prefix plus
					// gameparam=othersdkloginvalid as server.
					UserInfo userInfo = new UserInfo(content);
					loIntent.setClass(mContext, MyRemoteService.class);
					Bundle bundle = loIntent.getExtras();
					bundle.putString("flag", "gamelogin");
					bundle.putString("username", userInfo.id);
					bundle.putString("sessionid", GameCenterSDK.getInstance().doGetAccessToken());
					bundle.putString("callBackData", loIntent.getExtras().getString("callBackData"));
					bundle.putString("server", MyApplication.context
							.getSharedPreferences("user_info", Context.MODE_PRIVATE)
							.getString("accountserver", "")
							+ "gameparam=othersdkloginvalid");
					loIntent.putExtras(bundle);
					mContext.startService(loIntent);
				}

				@Override
				public void onFailure(String content, int code) {
					loginFailed();
				}
			});
		}

		@Override
		public void onFailure(String content, int code) {
			loginFailed();
		}
	};
	/**
	 * Success reuses payIntent with flag sec_confirmation; failure builds a fresh intent with flag
	 * pay and status 1 from payIntent's extras, so paySDK must have set payIntent before either
	 * callback fires.
	 */
	private static ApiCallback paymentCallback = new ApiCallback() {

		@Override
		public void onSuccess(String content, int code) {
			payIntent.setClass(mContext, MyRemoteService.class);
			Bundle bundle = payIntent.getExtras();
			bundle.putString("flag", "sec_confirmation");
			payIntent.putExtras(bundle);
			mContext.startService(payIntent);
		}

		@Override
		public void onFailure(String content, int code) {
			Bundle data = payIntent.getExtras();
			Intent intent = new Intent();
			intent.setClass(mContext, MyRemoteService.class);
			Bundle bundle = new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", data.getString("desc"));
			bundle.putString("sum", data.getString("account"));
			bundle.putString("chargetype", "pay");
			bundle.putString("custominfo", data.getString("callBackData"));
			bundle.putString("customorderid", data.getString("merchantsOrder"));
			bundle.putString("status", "1");
			intent.putExtras(bundle);
			mContext.startService(intent);
		}
	};
	private static Intent loIntent, payIntent;
	static SharedPreferences sharedPreferences;

	/**
	 * Sends flag login with sessionid and accountid 0 and status 1, keeping the caller's other
	 * extras and copying callBackData into custominfo.
	 */
	private static void loginFailed() {
		loIntent.setClass(mContext, MyRemoteService.class);
		Bundle bundle = loIntent.getExtras();
		bundle.putString("flag", "login");
		bundle.putString("sessionid", "0");
		bundle.putString("accountid", "0");
		bundle.putString("status", "1");
		bundle.putString("custominfo", loIntent.getExtras().getString("callBackData"));
		loIntent.putExtras(bundle);
		mContext.startService(loIntent);
	}

	public static void myPause(Activity context){
		GameCenterSDK.getInstance().onPause();
	}

	public static void myInGame(String roleInfo){
		GameCenterSDK.getInstance().doSubmitRoleInfo(roleInfo, new ApiCallback() {

			@Override
			public void onSuccess(String content, int code) {
				MLog.a("submitRoleInfo success " + code + " " + content);
			}

			@Override
			public void onFailure(String content, int code) {
				MLog.a("submitRoleInfo failure " + code + " " + content);
			}
		});
	}

	public static void myResume(Activity context) {
		GameCenterSDK.getInstance().onResume(new ApiCallback() {

			@Override
			public void onSuccess(String content, int code) {
				MLog.a("onResume success " + code + " " + content);
			}

			@Override
			public void onFailure(String content, int code) {
				MLog.a("onResume failure " + code + " " + content);
			}
		});
	}

	public static void initSDK(Activity c) {
		sharedPreferences = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// Both keys fall back to empty strings when the preferences lack them.
		GameCenterSettings settings = new GameCenterSettings(
				sharedPreferences.getString("othersdkextdata1", ""),
				sharedPreferences.getString("othersdkextdata2", "")) {

			@Override
			public void onForceReLogin() {
				// Reads mContext, which only loginSDK and paySDK assign, so a forced re-login
				// before either has run has no activity to pass.
				GameCenterSDK.getInstance().doLogin(mContext, mLoginCallback);
			}

			@Override
			public void onForceUpgradeCancel() {
				MLog.a("onForceUpgradeCancel");
			}
		};
		// The static switches are assigned before GameCenterSDK.init, so the init call sees these
		// values.
		GameCenterSettings.isDebugModel = false;
		GameCenterSettings.isOritationPort = false;
		GameCenterSettings.proInnerSwitcher = false;
		GameCenterSDK.init(settings, c);
	}

	public static void loginSDK(Activity c, Intent i) {
		mContext = c;
		loIntent = i;
		GameCenterSDK.getInstance().doLogin(c, mLoginCallback);
	}

	public static void paySDK(Activity c, Intent i, String fixedPayStr, String skuname) {
		mContext = c;
		payIntent = i;
		FixedPayInfo payInfo = new FixedPayInfo(fixedPayStr, skuname,
				Integer.valueOf(i.getExtras().getString("account")) * 100);
		GameCenterSDK.getInstance().doPay(c, payInfo, paymentCallback);
	}
}
