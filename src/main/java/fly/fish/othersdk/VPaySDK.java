/*
 * Starts an SMS charge through SDKAPI.startPay and routes its one callback to MyRemoteService.
 * Result code 100 forwards the caller's intent, with its extras, for a "sec_confirmation" check.
 * Any other code sends a new "pay" bundle with status "1", built from the caller's desc, account,
 * callBackData and merchantsOrder. In both cases the calling activity is finished once the
 * callback has run.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vsofo.vpaysmszf.IPayResultCallback;
import com.vsofo.vpaysmszf.SDKAPI;

import fly.fish.aidl.MyRemoteService;
import fly.fish.tools.MLog;

public class VPaySDK {
    private static Activity myContext;
    
	public static void paysdk(final Activity context, final Intent intent,String appKey,String orderCode,String key) {
		myContext = context;
		final Bundle mBundle = intent.getExtras();
		SDKAPI.startPay(myContext, orderCode, key, new IPayResultCallback() {

			@Override
			public void onPayResult(int resultCode, String signvalue,
					String resultInfo) {
				// Code 100 means the SMS was sent and billing is still pending, which is why a
				// server-side confirmation follows instead of a success report.
				if (100 == resultCode) {
					MLog.a("1--传入状态说明:100短信成功等待扣费中 ");
					MLog.a("2--说明数据是:" + signvalue);
					MLog.a("3--商户唯一订单号:" + resultInfo);
					// sdk返回成功，进行二次确认
					intent.setClass(context, MyRemoteService.class);
					// The caller's extras bundle is changed in place, so the forwarded intent
					// keeps every original field plus the new flag.
					mBundle.putString("flag", "sec_confirmation");
					intent.putExtras(mBundle);
					context.startService(intent);
				} else {
					MLog.a("1--传入状态说明:" + String.valueOf(resultCode));
					MLog.a("2--说明数据是:" + signvalue);
					MLog.a("3--商户唯一订单号:" + resultInfo);
					Intent intent = new Intent();
					intent.setClass(context, MyRemoteService.class);
					Bundle payBundle = new Bundle();
					// pay error
					payBundle.putString("flag", "pay");
					payBundle.putString("msg", mBundle.getString("desc"));
					payBundle.putString("sum",mBundle.getString("account"));
					payBundle.putString("chargetype", "pay");
					payBundle.putString("custominfo",
							mBundle.getString("callBackData"));
					payBundle.putString("customorderid",
							mBundle.getString("merchantsOrder"));
					payBundle.putString("status", "1");
					intent.putExtras(payBundle);
					context.startService(intent);

				}
				context.finish();
			}
		});
	}
}
