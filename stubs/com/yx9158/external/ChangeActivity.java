// Stand-in for the 9158 SDK's ChangeActivity class, not the real SDK: signs in StandIn.user, registering a user it has not seen.
package com.yx9158.external;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import stub.StandIn;

public class ChangeActivity {
	private static final ChangeActivity instance = new ChangeActivity();
	private final Set<String> seen = new HashSet<String>();

	public static ChangeActivity getInstance() {
		return instance;
	}

	public void toLogin(Activity activity, IDispatcherCallback login, IDispatcherCallback register) {
		String user = StandIn.user;
		if (user == null)
			login.onFinished(null, null);
		else if (seen.add(user))
			register.onFinished(user, StandIn.session());
		else
			login.onFinished(user, StandIn.session());
	}
}
