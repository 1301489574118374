/*
 * Passes a payment to EgameFee.pay and relays the result to MyRemoteService. Success re-sends the
 * game's own extras flagged "sec_confirmation". Failure and cancel send a new "pay" Bundle with
 * status "1". The context and Intent sit in static fields that the callbacks read, so a second
 * paySDK call before the first result arrives replaces the ones the earlier callbacks use.
 */
package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.egame.terminal.smspay.EgameFee;
import cn.egame.terminal.smspay.EgameFeeResultListener;

import fly.fish.aidl.MyRemoteService;

public class EGameSDK {
	private static Intent myIntent;
	private static Context myContext;

	/**
	 * 第三方SDK计费
	 * 
	 * @param context Activity
	 * @param intent 游戏Intent
	 * @param sdkParam CPID
	 * @param tradeNo 订单号
	 */
	public static void paySDK(final Context context, final Intent intent,
			String sdkParam, String tradeNo) {
		myContext = context;
		myIntent = intent;
		final Bundle bundle = myIntent.getExtras();
		EgameFee.pay(context, sdkParam, tradeNo, new EgameFeeResultListener() {

			@Override
			public void egameFeeSucceed(String cpId, int fee, String orderId) {
				myIntent.setClass(myContext, MyRemoteService.class);
				bundle.putString("flag", "sec_confirmation");
				myIntent.putExtras(bundle);
				myContext.startService(myIntent);
			}

			@Override
			public void egameFeeFailed(int code) {
				Intent intent1 = new Intent();
				intent1.setClass(myContext, MyRemoteService.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("flag", "pay");
				bundle1.putString("msg", bundle.getString("desc"));
				bundle1.putString("sum", bundle.getString("account"));
				bundle1.putString("chargetype", "pay");
				bundle1.putString("custominfo", bundle.getString("callBackData"));
				bundle1.putString("customorderid", bundle.getString("merchantsOrder"));
				bundle1.putString("status", "1");
				intent1.putExtras(bundle1);
				myContext.startService(intent1);
			}

			@Override
			public void egameFeeCancel() {
				// A cancel is reported exactly like a failure. The 0 passed here is never read by
				// egameFeeFailed.
				egameFeeFailed(0);
			}
		});
	}
}
