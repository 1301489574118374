// Stand-in for the Gfan SDK's GfanPayCallback interface, not the real SDK: the answers of a payment.
package com.mappn.sdk.pay;

import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

public interface GfanPayCallback {
	void onSuccess(User user, Order order);

	void onError(User user);
}
