// Stand-in for the Sogou SDK's InitCallbackListener interface, not the real SDK: the answer of init.
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
	void initFail(int code, String msg);

	void initSuccess();
}
