// Stand-in for the OPPO SDK's ApiCallback interface, not the real SDK: the answer of a game center call.
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onSuccess(String content, int code);

	void onFailure(String content, int code);
}
