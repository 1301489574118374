// Stand-in for the 7wanwan SDK's LoginCallback interface, not the real SDK: the answer of sign-in.
package com.cyouwanwan.sdk.callback;

public interface LoginCallback {
	void onLoginSuccess(String sessionId);

	void onError();

	void onCancel();
}
