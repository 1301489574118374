// Stand-in for the OPPO SDK's GameCenterSDK class, not the real SDK: signs in StandIn.user and pays if StandIn.paid().
package com.nearme.gamecenter.open.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import stub.StandIn;

public class GameCenterSDK {
	private static final GameCenterSDK instance = new GameCenterSDK();
	private String user, token;

	public static void init(GameCenterSettings settings, Context context) {
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void doLogin(Context context, ApiCallback callback) {
		user = StandIn.user;
		if (user == null) {
			callback.onFailure("cancel", 1);
			return;
		}
		token = StandIn.session();
		callback.onSuccess(user, 0);
	}

	public void doGetUserInfo(ApiCallback callback) {
		if (user == null) {
			callback.onFailure("not logged in", 1);
			return;
		}
		Map<String, String> info = new HashMap<String, String>();
		info.put("id", user);
		info.put("username", user);
		callback.onSuccess(new JSONObject(info).toString(), 0);
	}

	public String doGetAccessToken() {
		return token;
	}

	public void doPay(Context context, FixedPayInfo info, ApiCallback callback) {
		if (StandIn.paid())
			callback.onSuccess(info.order, 0);
		else
			callback.onFailure(info.order, 1);
	}

	public void doSubmitRoleInfo(String data, ApiCallback callback) {
		StandIn.ask("GameCenterSDK.roleInfo " + data);
		callback.onSuccess("done", 0);
	}

	public void onResume(ApiCallback callback) {
		StandIn.ask("GameCenterSDK.resume");
		callback.onSuccess("done", 0);
	}

	public void onPause() {
		StandIn.ask("GameCenterSDK.pause");
	}
}
