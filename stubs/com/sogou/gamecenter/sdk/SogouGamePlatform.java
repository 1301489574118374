// Stand-in for the Sogou SDK's SogouGamePlatform class, not the real SDK: signs in StandIn.user and pays if StandIn.paid().
package com.sogou.gamecenter.sdk;

import android.app.Activity;

import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.RefreshUserListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import java.util.HashMap;

import stub.StandIn;

public class SogouGamePlatform {
	private static final SogouGamePlatform instance = new SogouGamePlatform();
	/** the refresh listener: the platform keeps the last one added */
	RefreshUserListener refresh;

	public static SogouGamePlatform getInstance() {
		return instance;
	}

	public void prepare(Activity activity, SogouGameConfig config) {
	}

	public void setPushEnable(boolean enable) {
	}

	public void init(Activity activity, InitCallbackListener listener) {
		listener.initSuccess();
	}

	public void login(Activity activity, LoginCallbackListener listener) {
		if (StandIn.user != null)
			listener.loginSuccess(0, new UserInfo(StandIn.user, StandIn.session()));
		else
			listener.loginFail(-1, "cancel");
	}

	public void onTerminate() {
	}

	public void exit(OnExitListener listener) {
		StandIn.ask("SogouGamePlatform.exit");
		listener.onCompleted();
	}

	public void pay(Activity activity, HashMap<String, Object> order, PayCallbackListener listener, boolean showTip) {
		String appData = (String) order.get("app_data");
		if (StandIn.paid())
			listener.paySuccess("SG" + StandIn.md5(String.valueOf(appData)).substring(0, 16), appData);
		else
			listener.payFail(-1, "cancel", appData);
	}

	public FloatMenu createFloatMenu(Activity activity, boolean show) {
		return new FloatMenu();
	}

	public void addRefreshUserListener(RefreshUserListener listener) {
		refresh = listener;
	}

	public void switchUser(Activity activity, SwitchUserListener listener) {
		if (StandIn.user != null)
			listener.switchSuccess(0, new UserInfo(StandIn.user, StandIn.session()));
		else
			listener.switchFail(-1, "cancel");
	}
}
