// Stand-in for the Sogou SDK's SwitchUserListener interface, not the real SDK: the answer of a user switch.
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface SwitchUserListener {
	void switchFail(int code, String msg);

	void switchSuccess(int code, UserInfo userInfo);
}
