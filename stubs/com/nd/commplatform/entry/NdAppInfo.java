// Stand-in for the 91 SDK's NdAppInfo class, not the real SDK: the app's id and key given to init.
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
	int appId, versionCheck;
	String appKey;
	Context ctx;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setNdVersionCheckStatus(int status) {
		versionCheck = status;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
}
