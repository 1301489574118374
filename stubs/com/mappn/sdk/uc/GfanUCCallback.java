// Stand-in for the Gfan SDK's GfanUCCallback interface, not the real SDK: the answers of its user center.
package com.mappn.sdk.uc;

public interface GfanUCCallback {
	void onSuccess(User user, int loginType);

	void onError(int code);
}
