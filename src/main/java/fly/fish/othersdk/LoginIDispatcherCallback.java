/*
 * Turns the 9158 login outcome into a MyRemoteService request by editing YOULONGSDK's saved
 * intent; myIntent and myActivity must be set before the callback fires.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.os.Bundle;

import com.yx9158.external.IDispatcherCallback;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;

/**
 * 9158 登录回调：把登录结果报给 MyRemoteService
 */
public class LoginIDispatcherCallback implements IDispatcherCallback {

	/**
	 * A non-null userName counts as success and becomes gamelogin, checked by the server with the
	 * session id; null becomes a finished login result with status "1" and accountid "0".
	 */
	@Override
	public void onFinished(String userName, String sessionId) {
		YOULONGSDK.myIntent.setClass(YOULONGSDK.myActivity, MyRemoteService.class);
		Bundle bundle = YOULONGSDK.myIntent.getExtras();
		String callBackData = bundle.getString("callBackData");
		if (userName != null) {
			// 登录成功
			YOULONGSDK.userName = userName;
			bundle.putString("flag", "gamelogin");
			bundle.putString("username", userName);
			bundle.putString("sessionid", sessionId);
			bundle.putString("callBackData", callBackData);
			bundle.putString("server", MyApplication.context
					.getSharedPreferences("user_info", Context.MODE_PRIVATE)
					.getString("accountserver", "")
					+ "gameparam=othersdkloginvalid");
		} else {
			// 登录失败
			bundle.putString("flag", "login");
			bundle.putString("sessionid", "0");
			bundle.putString("accountid", "0");
			bundle.putString("status", "1");
			bundle.putString("custominfo", callBackData);
		}
		YOULONGSDK.myIntent.putExtras(bundle);
		YOULONGSDK.myActivity.startService(YOULONGSDK.myIntent);
	}
}
