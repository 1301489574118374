// Stand-in for the Mogoo SDK's MGCallbackListener interface, not the real SDK: the answer of its init.
package com.mogoo.appserver;

public interface MGCallbackListener {
	void callback(int code, String message);
}
