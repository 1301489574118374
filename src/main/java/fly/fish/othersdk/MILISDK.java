/*
 * Runs one SMS payment through the MiLi SDK and reports the outcome to MyRemoteService. paySDK
 * stores the activity and intent in static fields, initialises the SDK, then starts the payment.
 * The asynchronous callback reads the order fields from the original intent's extras and starts
 * the service with a new "pay" bundle, whose status is "0" on success or "1" otherwise.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.yuelan.dreampay.listen.PayCallback;
import com.yuelan.dreampay.pay.MiLiSmsPay;
import com.yuelan.dreampay.pay.MiLiSmsPaySDK;

import fly.fish.aidl.MyRemoteService;

public class MILISDK {
	static SharedPreferences sharedPreferences;
	static Activity myContext;
	static Intent myIntent;
	
	public static void paySDK(Activity activity,final Intent intent, String desc) {
		myContext=activity;
		myIntent=intent;
		MiLiSmsPaySDK.init(myContext);
		MiLiSmsPay pay = new MiLiSmsPay(myContext);
		// Captured as final so the callback can copy desc, account, callBackData and
		// merchantsOrder into the report after the payment returns.
		final Bundle bundle = myIntent.getExtras();
		pay.Pay(new PayCallback() {

			@Override
			public void pay(int result) {
				// Only result 9000 counts as success. Every other code takes the failure branch,
				// which differs from success only in status "1" and chargetype "pay".
				if (result == 9000) {
					Intent intentshu = new Intent();
					intentshu.setClass(myContext, MyRemoteService.class);
					Bundle bundleshu = new Bundle();
					bundleshu.putString("flag", "pay");
					bundleshu.putString("msg", bundle.getString("desc"));
					bundleshu.putString("sum", bundle.getString("account"));
					bundleshu.putString("chargetype", "milismspay");
					bundleshu.putString("custominfo", bundle.getString("callBackData"));
					bundleshu.putString("customorderid", bundle.getString("merchantsOrder"));
					bundleshu.putString("status","0");
					intentshu.putExtras(bundleshu);
					myContext.startService(intentshu);
				} else {
				
						Intent intentshu = new Intent();
						intentshu.setClass(myContext, MyRemoteService.class);
						Bundle bundleshu = new Bundle();
						bundleshu.putString("flag", "pay");
						bundleshu.putString("msg", bundle.getString("desc"));
						bundleshu.putString("sum", bundle.getString("account"));
						bundleshu.putString("chargetype", "pay");
						bundleshu.putString("custominfo", bundle.getString("callBackData"));
						bundleshu.putString("customorderid", bundle.getString("merchantsOrder"));
						bundleshu.putString("status","1");
						intentshu.putExtras(bundleshu);
						myContext.startService(intentshu);
						
				}
			}
		}, desc, false);

	}

}
