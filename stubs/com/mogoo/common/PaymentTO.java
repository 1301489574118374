// Stand-in for the Mogoo SDK's PaymentTO class, not the real SDK: what a payment is for and by whom.
package com.mogoo.common;

public class PaymentTO {
	public String uid, usn, gid, sid, eif, nickname, fixedmoney, paymoney;
}
