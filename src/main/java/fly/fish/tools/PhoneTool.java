/*
 * Maps the SIM operator code from TelephonyManager to the carrier code listed above by exact
 * string match.
 */
package fly.fish.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneTool {
	/**
	 * 运营商：0 移动，1 联通，2 电信，-1 未知
	 */
	public static String getProvidersName(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				.getSimOperator();
		// Only these exact strings match; any other code, an empty one or null gives "-1".
		if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
			return "0";
		} else if ("46001".equals(operator)) {
			return "1";
		} else if ("46003".equals(operator)) {
			return "2";
		}
		return "-1";
	}
}
