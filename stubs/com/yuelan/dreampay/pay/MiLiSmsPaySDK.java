// Stand-in for the MiLi SMS pay SDK's MiLiSmsPaySDK class, not the real SDK: its init, which always succeeds.
package com.yuelan.dreampay.pay;

import android.app.Activity;

public class MiLiSmsPaySDK {
	public static void init(Activity activity) {
	}
}
