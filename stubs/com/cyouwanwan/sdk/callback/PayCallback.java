// Stand-in for the 7wanwan SDK's PayCallback interface, not the real SDK: the answer of the pay page.
package com.cyouwanwan.sdk.callback;

public interface PayCallback {
	void onPayError();

	void onPayCancel();
}
