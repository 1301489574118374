// Stand-in for the Mogoo SDK's PaymentListener interface, not the real SDK: the answers of a payment.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface PaymentListener {
	void onError(Error error);

	void onMogooError(MogooError error);

	void onComplete(Bundle values);
}
