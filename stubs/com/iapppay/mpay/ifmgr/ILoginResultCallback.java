// Stand-in for the iapppay SDK's ILoginResultCallback interface, not the real SDK: the answer of sign-in.
package com.iapppay.mpay.ifmgr;

public interface ILoginResultCallback {
	void onLoginResult(int resultCode, String userName, String token);
}
