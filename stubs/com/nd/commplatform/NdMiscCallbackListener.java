// Stand-in for the 91 SDK's NdMiscCallbackListener class, not the real SDK: the answers of its login and pay pages.
package com.nd.commplatform;

public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}
}
