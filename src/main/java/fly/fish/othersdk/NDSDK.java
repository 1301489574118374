/*
 * Bridges the game's login, payment, exit and toolbar requests to the NdCommplatform SDK and
 * reports each outcome to MyRemoteService as a started service intent whose flag extra names the
 * result. initSDK must run first: its init callback sets SkipActivity.isLogin on code 0, which
 * loginSDK checks, and it creates the toolbar that showMy shows. The caller's activity and intent
 * are kept in static fields that the asynchronous callbacks read later, so a new login, pay or
 * account call replaces what a still pending callback will use. Login results are also stored as
 * the islogin preference.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.gc.widget.NdToolBar;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.MyApplication;
import fly.fish.asdk.SkipActivity;
import fly.fish.tools.MLog;

public class NDSDK {
	/**
	 * Initialized when the class loads, so MyApplication.context must already be set before any
	 * NDSDK member is first touched; the login callbacks write islogin through it.
	 */
	static SharedPreferences sharedPreferences = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	static NdToolBar toolBar;
	/**
	 * Overwritten by initSDK, loginSDK, paySDK and startUserCenter; callbacks read this and
	 * myIntent when they fire, not when they were registered.
	 */
	static Activity myContext;
	static Intent myIntent;

	/**
	 * 初始化91SDK
	 * 
	 * @param mc
	 */
	public static void initSDK(Activity mc) {
		myContext = mc;
		NdCommplatform.getInstance().ndSetScreenOrientation(0);
		// Any code other than 0 sends the user to the home screen and kills the process, so the
		// game cannot continue after a failed init; code 0 only sets the flag that loginSDK
		// checks.
		OnInitCompleteListener initCompleteListener = new OnInitCompleteListener() {
			@Override
			protected void onComplete(int ndCode) {
				// 初始化完成
				switch (ndCode) {
				case 0: // 初始化成功
					SkipActivity.isLogin = true;
					break;
				default: {
					// 初始化失败，回到桌面并结束进程
					Intent home = new Intent(Intent.ACTION_MAIN);
					home.addCategory(Intent.CATEGORY_HOME);
					home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MyApplication.context.startActivity(home);
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
					break;
				}
				}
			}
		};
		NdAppInfo ndAppInfo = new NdAppInfo();

		// 平台分配的应用 ID 与 AppKey
		ndAppInfo.setAppId(0);
		ndAppInfo.setAppKey("YOUR_APP_KEY");

		ndAppInfo.setNdVersionCheckStatus(0);

		ndAppInfo.setCtx(mc);

		// The result arrives later through initCompleteListener, so a loginSDK call made before
		// code 0 arrives does nothing unless SkipActivity.isLogin was already true.
		NdCommplatform.getInstance().ndInit(mc, ndAppInfo, initCompleteListener);
		// toolBar is assigned only here, so showMy relies on initSDK having run.
		toolBar = NdToolBar.create(mc, 6);
	}

	/**
	 * 调用91SDK登陆页面
	 */
	public static void loginSDK(Activity mc, Intent i) {
		myContext = mc;
		myIntent = i;
		// Points the caller's intent at MyRemoteService; this same intent, with the result extras
		// merged in, is what the callback starts. The intent must carry extras, because the
		// callback writes into the bundle taken from it.
		myIntent.setClass(myContext, MyRemoteService.class);
		final Bundle locBundle = myIntent.getExtras();
		
		// When isLogin is false the method returns without opening the login page and without
		// notifying the service.
		if (SkipActivity.isLogin) {
			// 登陆
			NdCommplatform.getInstance().ndLogin(myContext,
					new NdMiscCallbackListener.OnLoginProcessListener() {
						// code登录结果码
						// -102 登录失败
						// -12 用户取消登录
						// 0 登陆成功
						public void finishLoginProcess(int code) {
							// Code 0 sends flag gamelogin with the platform uin as username and
							// the session id; -102 and -12 only log and then fall through to
							// default, so every nonzero code sends flag login with sessionid and
							// accountid 0, status 1 and callBackData copied into custominfo.
							switch (code) {
							case 0:
								MLog.a("登陆成功");
								SkipActivity.isLogin = true;
								sharedPreferences.edit().putBoolean("islogin", true).commit();
								locBundle.putString("flag", "gamelogin");
								locBundle.putString("username", NdCommplatform.getInstance().getLoginUin());
								locBundle.putString("sessionid", NdCommplatform.getInstance().getSessionId());
								locBundle.putString("callBackData", myIntent.getExtras().getString("callBackData"));
								// With no stored accountserver the value is just
								// gameparam=othersdkloginvalid; otherwise the suffix is appended
								// directly, so a prefix ending in ? yields
								// prefix?gameparam=othersdkloginvalid.
								locBundle.putString("server", MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("accountserver", "") + "gameparam=othersdkloginvalid");
								myIntent.putExtras(locBundle);
								myContext.startService(myIntent);
								break;
							case -102:
								MLog.a("登录失败");
							case -12:
								MLog.a("取消登录");
							default:
								// commit writes synchronously, so the stored flag is already false
								// when the service is started.
								sharedPreferences.edit().putBoolean("islogin", false).commit();
								locBundle.putString("flag", "login");
								locBundle.putString("sessionid", "0");
								locBundle.putString("accountid", "0");
								locBundle.putString("status", "1");
								locBundle.putString("custominfo", myIntent.getExtras().getString("callBackData"));
								myIntent.putExtras(locBundle);
								myContext.startService(myIntent);
								break;
							}
						}
					});
		}
	}

	public static void myExit(Activity mc) {
		// The completion listener moves the app to the home screen and then ends the process, so
		// the exit completes only after the SDK reports back.
		NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(mc) {
			@Override
			public void onComplete() {
				// Activity exit
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApplication.context.startActivity(home);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
	}

	/**
	 * 通知91SDK暂停
	 * 
	 * @param mc
	 */
	public static void myResume(Activity mc) {
		NdCommplatform.getInstance().ndPause(
				new NdPageCallbackListener.OnPauseCompleteListener(mc) {

					@Override
					public void onComplete() {
					}
				});
	}

	public static void paySDK(Activity mc, Intent i, String appMerchantOrder) {
		myContext = mc;
		myIntent = i;
		final Bundle bundle = myIntent.getExtras();

		NdBuyInfo product = new NdBuyInfo();

		product.setSerial(appMerchantOrder);
		product.setProductId("1");
		// The multiplication happens before string concatenation: account 10 with desc Gold gives
		// 100Gold. account must parse as an int, otherwise Integer.valueOf throws
		// NumberFormatException before any payment starts.
		String skuname = Integer.valueOf(bundle.getString("account"))*10 + bundle.getString("desc");
		int cnt = Integer.valueOf(bundle.getString("account"));
		// These three amounts replace the name entirely, e.g. account 18 gives 18元月卡.
		if(cnt==6 || cnt == 18 || cnt == 45){
			skuname = cnt + "元月卡";
		}
		product.setProductName(skuname); // 商品名称
		// Price and original price are both the raw account value, with no scaling.
		product.setProductPrice(Integer.valueOf(bundle.getString("account"))); // 商品价格
		product.setProductOrginalPrice(Integer.valueOf(bundle
				.getString("account"))); // 商品原价
		product.setCount(1); // 商品数量，目前为1
		product.setPayDescription(bundle.getString("cpid")
				+ bundle.getString("gameid")); // 支付描述

		int ret = NdCommplatform.getInstance().ndUniPayAsyn(product,
				myContext, new NdMiscCallbackListener.OnPayProcessListener() {
					public void finishPayProcess(int code) {
						// -18004 logs and falls into -18003, so both send a fresh intent with flag
						// pay and status 1 built from the captured extras; 0 falls into default,
						// so success and every other code reuse myIntent with flag
						// sec_confirmation added.
						switch (code) {
						case -18004:
							MLog.a("取消购买");
						case -18003:
							MLog.a("购买失败");
							Intent in = new Intent();
							in.setClass(myContext, MyRemoteService.class);
							Bundle locb = new Bundle();
							locb.putString("flag", "pay");
							locb.putString("msg", bundle.getString("desc"));
							locb.putString("sum", bundle.getString("account"));
							locb.putString("chargetype", "pay");
							locb.putString("custominfo", bundle.getString("callBackData"));
							locb.putString("customorderid", bundle.getString("merchantsOrder"));
							locb.putString("status", "1");
							in.putExtras(locb);
							myContext.startService(in);
							break;
						case 0:
							MLog.a("购买成功");
						default:
							MLog.a("默认");
							// myIntent is read at callback time, so a login or pay call made in
							// the meantime changes which intent carries the confirmation, while
							// bundle stays the one captured for this payment.
							myIntent.setClass(myContext, MyRemoteService.class);
							bundle.putString("flag", "sec_confirmation");
							myIntent.putExtras(bundle);
							myContext.startService(myIntent);
							break;
						}
					}
				});
		// A nonzero return is only logged; no service intent is sent from here.
		if (ret != 0) {
			MLog.a("参数有误？");
		}
	}

	/**
	 * Requires initSDK to have created toolBar.
	 */
	public static void showMy(Activity mc) {
		// 显示工具条
		toolBar.show();
	}

	/**
	 * 调用91SDK高级页面
	 */
	public static void startUserCenter(final Activity mc, Intent i) {
		myContext = mc;
		myIntent = i;
		// 展开高级功能
		NdCommplatform.getInstance().ndEnterAccountManage(mc,
				new NdMiscCallbackListener.OnLoginProcessListener() {
					// code 登录结果码
					// -102 登录失败
					// -12 用户取消登录
					// 0 登陆成功
					@Override
					public void finishLoginProcess(int code) {
						// Unlike loginSDK, the redirect and the bundle lookup happen inside the
						// callback, using whatever myIntent holds when the account page reports
						// back. Result handling otherwise matches loginSDK, except that success
						// does not set SkipActivity.isLogin and no isLogin check gates the call.
						myIntent.setClass(myContext, MyRemoteService.class);
						final Bundle locBundle = myIntent.getExtras();
						switch (code) {
						case 0:
							MLog.a("登陆成功");
							sharedPreferences.edit().putBoolean("islogin", true).commit();
							locBundle.putString("flag", "gamelogin");
							locBundle.putString("username", NdCommplatform.getInstance().getLoginUin());
							locBundle.putString("sessionid", NdCommplatform.getInstance().getSessionId());
							locBundle.putString("callBackData", myIntent.getExtras().getString("callBackData"));
							locBundle.putString("server", MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("accountserver", "") + "gameparam=othersdkloginvalid");
							myIntent.putExtras(locBundle);
							myContext.startService(myIntent);
							break;
						case -102:
							MLog.a("登录失败");
						case -12:
							MLog.a("取消登录");
						default:
							sharedPreferences.edit().putBoolean("islogin", false).commit();
							locBundle.putString("flag", "login");
							locBundle.putString("sessionid", "0");
							locBundle.putString("accountid", "0");
							locBundle.putString("status", "1");
							locBundle.putString("custominfo", myIntent.getExtras().getString("callBackData"));
							myIntent.putExtras(locBundle);
							myContext.startService(myIntent);
							break;
						}
					}
				});
	}
}
