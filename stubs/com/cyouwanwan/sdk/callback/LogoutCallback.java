// Stand-in for the 7wanwan SDK's LogoutCallback interface, not the real SDK: the answer of sign-out.
package com.cyouwanwan.sdk.callback;

public interface LogoutCallback {
	void onLogoutSuccess();
}
