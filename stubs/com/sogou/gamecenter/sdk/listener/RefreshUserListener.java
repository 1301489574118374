// Stand-in for the Sogou SDK's RefreshUserListener interface, not the real SDK: told when the user signs in again from the menu.
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface RefreshUserListener {
	void refresh(UserInfo userInfo);
}
