// Stand-in for the MM purchase SDK's Purchase class, not the real SDK: init succeeds (100), StandIn.paid() decides billing (102 paid, 401 not).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

import stub.StandIn;

public class Purchase {
	private static final Purchase instance = new Purchase();
	String appId, appKey;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	public void order(Context context, String paycode, int count, String tradeId, boolean thirdType, OnPurchaseListener listener) {
		if (StandIn.paid()) {
			HashMap<String, String> result = new HashMap<String, String>();
			result.put("paycode", paycode);
			result.put("tradeId", tradeId);
			listener.onBillingFinish(102, result);
		} else {
			listener.onBillingFinish(401, null);
		}
	}

	public static String getReason(int code) {
		return code == 100 ? "init ok" : code == 102 ? "billing ok" : code == 401 ? "billing cancelled" : "code " + code;
	}
}
