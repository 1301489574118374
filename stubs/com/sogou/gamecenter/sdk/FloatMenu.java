// Stand-in for the Sogou SDK's FloatMenu class, not the real SDK: a menu whose re-sign-in tells the platform's refresh listener later.
package com.sogou.gamecenter.sdk;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.RefreshUserListener;

import stub.StandIn;

public class FloatMenu {
	public void setParamsXY(int x, int y) {
	}

	public void show() {
		StandIn.ask("FloatMenu.show");
		StandIn.later(new Runnable() {
			public void run() {
				RefreshUserListener listener = SogouGamePlatform.getInstance().refresh;
				if (StandIn.user != null && listener != null)
					listener.refresh(new UserInfo(StandIn.user, StandIn.session()));
			}
		});
	}
}
