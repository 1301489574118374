// Stand-in for the 9158 SDK's IDispatcherCallback interface, not the real SDK: the answer of the sign-in page.
package com.yx9158.external;

public interface IDispatcherCallback {
	void onFinished(String userName, String sessionId);
}
