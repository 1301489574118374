// Stand-in for the MiLi SMS pay SDK's PayCallback interface, not the real SDK: the result code of a payment.
package com.yuelan.dreampay.listen;

public interface PayCallback {
	void pay(int result);
}
