// Stand-in for the Huawei ID SDK's IHwIDOpenSDK interface, not the real SDK: the sign-in plugin's service.
package com.huawei.hwid.openapi.out.microkernel;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

public interface IHwIDOpenSDK {
	void setLoginProxy(Activity activity, String appId, IHwIDCallBack callback, Bundle options);

	void login(Bundle options);

	void releaseResouce();
}
