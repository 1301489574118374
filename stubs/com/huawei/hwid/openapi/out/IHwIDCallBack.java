// Stand-in for the Huawei ID SDK's IHwIDCallBack interface, not the real SDK: the answer of a sign-in.
package com.huawei.hwid.openapi.out;

import java.util.HashMap;

public interface IHwIDCallBack {
	void onUserInfo(HashMap userInfo);
}
