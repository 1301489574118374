// Stand-in for the Sogou SDK's LoginCallbackListener interface, not the real SDK: the answer of sign-in.
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface LoginCallbackListener {
	void loginFail(int code, String msg);

	void loginSuccess(int code, UserInfo userInfo);
}
