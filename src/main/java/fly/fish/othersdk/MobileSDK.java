/*
 * Drives China Mobile MM in-app purchases and forwards MobileAgent lifecycle calls. initSDK must
 * run first because it creates the Purchase instance that paySDK uses. paySDK then records the
 * activity and intent that the shared listener reads when billing finishes. Only onBillingFinish
 * reports to MyRemoteService; the other callbacks just print their own name.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chinaMobile.MobileAgent;

import fly.fish.aidl.MyRemoteService;
import fly.fish.tools.MLog;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MobileSDK {
	private static Purchase purchase;
	private static Activity myContext;
	private static Intent myIntent;
	
	
	public static void initSDK(Activity context) {
		myContext=context;
		purchase = Purchase.getInstance();

		try {

		// Exceptions from setAppInfo or init are printed and not rethrown, so the caller gets no
		// failure signal.
		purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");

		purchase.init(myContext, mListener);

		} catch (Exception e) {

		e.printStackTrace();

		}
	}
	
	
	public static void paySDK(Activity activity, Intent intent, String desc, String key,
			String account) {
		myContext=activity;
		myIntent=intent;
		// account must be an integer string. The key and the parsed amount go straight to order,
		// with the same listener that init used.
		purchase.order(myContext, key, Integer.valueOf(account),
				desc, false,mListener);
	}

	/**
	 * One listener serves every order, so each result is applied to whichever activity and intent
	 * the latest paySDK call stored.
	 */
	static OnPurchaseListener mListener = new OnPurchaseListener() {

		@Override
		public void onAfterApply() {

			System.out.println("onAfterApply");

		}

		@Override
		public void onAfterDownload() {

			System.out.println("onAfterDownload");

		}

		@Override
		public void onBeforeApply() {

			System.out.println("onBeforeApply");

		}

		@Override
		public void onBeforeDownload() {

			System.out.println("onBeforeDownload");

		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {

			System.out.println("onBillingFinish");
			MLog.a("code------------->"+code);
			Bundle bundle=myIntent.getExtras();
			myIntent.setClass(myContext, MyRemoteService.class);
			// Code 102 with a non-null result map reports success with chargetype "mmpay" through
			// a new intent. Code 102 with a null map reports nothing.
			if (code ==102) {

				// 此次交易是否成功
				if (arg1 != null) {
					Intent intent=new Intent();
					intent.setClass(myContext, MyRemoteService.class);
					Bundle bundle1=new Bundle();
					bundle1.putString("flag", "pay");
					bundle1.putString("msg", bundle.getString("desc"));
					bundle1.putString("sum", bundle.getString("account"));
					bundle1.putString("chargetype", "mmpay");
					bundle1.putString("custominfo", bundle.getString("callBackData"));
					bundle1.putString("customorderid", bundle.getString("merchantsOrder"));
					bundle1.putString("status","0");
					intent.putExtras(bundle1);
					myContext.startService(intent);
				}

			} else {

				// 此次交易失败的原因
				String reason = Purchase.getReason(code);
				// Every other code reports a failure with status "1". The new bundle is put into
				// the stored intent, so it is merged with that intent's original extras.
				Bundle bundle1=new Bundle();
				bundle1.putString("flag", "pay");
				bundle1.putString("msg", bundle.getString("desc"));
				bundle1.putString("sum", bundle.getString("account"));
				bundle1.putString("chargetype", "pay");
				bundle1.putString("custominfo", bundle.getString("callBackData"));
				bundle1.putString("customorderid", bundle.getString("merchantsOrder"));
				bundle1.putString("status","1");
				myIntent.putExtras(bundle1);
				myContext.startService(myIntent);
			}

		}

		@Override
		public void onInitFinish(int code) {

			System.out.println("onInitFinish");

		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {

			System.out.println("onQueryFinish");

		}

		@Override
		public void onUnsubscribeFinish(int arg0) {

			System.out.println("onUnsubscribeFinish");

		}

	};
	
	
	/**
	 * 移动数据统计 在activity的onPause中调用
	 * @param activity
	 */
	public static void myPuse(Activity activity) {
		MobileAgent.onPause(activity);
	}
	
	
	/**
	 * 移动数据统计 在activity的onResume中调用
	 * @param activity
	 */
	public static void myResume(Activity activity) {
		MobileAgent.onResume(activity);
	}
	
}
