// Stand-in for the Gfan SDK's GfanUCenter class, not the real SDK: StandIn.user signs in; a one-key user until he sets his account up through modify.
package com.mappn.sdk.uc;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import stub.StandIn;

public class GfanUCenter {
	private static User user;
	private static final Set<String> modified = new HashSet<String>();

	public static void login(Activity activity, GfanUCCallback callback) {
		if (StandIn.user == null) {
			callback.onError(-1);
			return;
		}
		user = new User(StandIn.user, StandIn.session());
		callback.onSuccess(user, 1);
	}

	public static void logout(Context context) {
		user = null;
	}

	public static boolean isOneKeyUser(Context context) {
		return user != null && !modified.contains(user.getUserName());
	}

	public static void modify(Activity activity, GfanUCCallback callback) {
		if (user == null) {
			callback.onError(-1);
			return;
		}
		StandIn.ask("GfanUCenter.modify " + user.getUserName());
		modified.add(user.getUserName());
		callback.onSuccess(user, 1);
	}
}
