// Stand-in for the Muzhiwan SDK's MzwApiCallback interface, not the real SDK: the result code and data of a request.
package com.muzhiwan.sdk.login;

public interface MzwApiCallback {
	void onResult(int code, Object data);
}
