/*
 * Receives each game request as an Intent whose flag extra picks the action, and hands it to the
 * static methods of the one channel SDK named by the publisher setting. The channel is read once
 * in onCreate. Every later switch branches on it, including the forwarding of resume, pause,
 * destroy and activity results. A channel with no case in a switch does nothing for that request.
 * For vivo, vivoResult turns activity results into MyRemoteService requests.
 */
package fly.fish.asdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fly.fish.aidl.MyRemoteService;
import fly.fish.othersdk.DOYJOYSDK;
import fly.fish.othersdk.EGameSDK;
import fly.fish.othersdk.GFANSDK;
import fly.fish.othersdk.HUAWEISDK;
import fly.fish.othersdk.MILISDK;
import fly.fish.othersdk.MOGOOSDK;
import fly.fish.othersdk.MZWSDK;
import fly.fish.othersdk.MobileSDK;
import fly.fish.othersdk.NDSDK;
import fly.fish.othersdk.OPPOSDK;
import fly.fish.othersdk.SOGOUSDK;
import fly.fish.othersdk.SQWWSDK;
import fly.fish.othersdk.SkySMS;
import fly.fish.othersdk.UCSDK;
import fly.fish.othersdk.VIVOSDK;
import fly.fish.othersdk.VPaySDK;
import fly.fish.othersdk.YOULONGSDK;
import fly.fish.othersdk.YUTUSDK;
import fly.fish.othersdk.YYHSDK;
import fly.fish.tools.FilesTool;
import fly.fish.tools.MLog;

/**
 * 游戏的请求（Intent的flag）交给本渠道的SDK
 */
public class SkipActivity extends Activity {
	/**
	 * Static, so they outlive this activity: once isLogin is true NDSDK's init is skipped before
	 * login, and isothInited picks SkySMS.paySDK over initSDK.
	 */
	public static boolean isLogin, isothInited;
	/**
	 * Role data of the last ingame request, kept after this activity finishes.
	 */
	public static String userInfo;
	/** 渠道，publisher的第一段，如 UCSDK_1001 的 UCSDK */
	private String sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen so MyApplication.backToGame can finish it.
		MyApplication.screen = this;
		// For "UCSDK_1001" this gives "UCSDK"; an empty publisher gives "", which matches no case
		// anywhere.
		sdk = FilesTool.getPublisherStringContent().split("_")[0];
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String flag = bundle.getString("flag");
		MLog.a(sdk + " flag: " + flag);
		// A switch on a null flag throws NullPointerException, so the game's intent must carry a
		// flag; an unknown flag starts nothing.
		switch (flag) {
		case "login":
			login(intent);
			break;
		case "pay":
			pay(intent, bundle);
			break;
		case "ingame":
			// Stored before inGame so the channel calls read this request's role data.
			userInfo = bundle.getString("userInfo");
			inGame();
			break;
		case "usercenter":
			userCenter(intent);
			break;
		case "toolbar":
			toolBar();
			break;
		case "switchuser":
			switchUser(intent);
			break;
		case "exit":
			exit();
			break;
		}
	}

	/**
	 * Some channels need initSDK before each login, NDSDK only while isLogin is false; for MZWSDK
	 * and UCSDK only initSDK is called, with the intent.
	 */
	private void login(Intent intent) {
		switch (sdk) {
		case "DOYJOYSDK":
			DOYJOYSDK.loginSDK(this, intent);
			break;
		case "GFANSDK":
			GFANSDK.initSDK();
			GFANSDK.loginSDK(this, intent);
			break;
		case "HUAWEISDK":
			HUAWEISDK.initSDK(this);
			HUAWEISDK.loginSDK(this, intent);
			break;
		case "MOGOOSDK":
			MOGOOSDK.initSDK(this);
			MOGOOSDK.loginSDK(this, intent);
			break;
		case "MZWSDK":
			MZWSDK.initSDK(this, intent);
			break;
		case "NDSDK":
			if (!isLogin) {
				NDSDK.initSDK(this);
			}
			NDSDK.loginSDK(this, intent);
			break;
		case "OPPOSDK":
			OPPOSDK.initSDK(this);
			OPPOSDK.loginSDK(this, intent);
			break;
		case "SOGOUSDK":
			SOGOUSDK.loginSDK(this, intent);
			break;
		case "SQWWSDK":
			SQWWSDK.initSDK();
			SQWWSDK.loginSDK(this, intent);
			break;
		case "UCSDK":
			UCSDK.initSDK(this, intent);
			break;
		case "VIVOSDK":
			VIVOSDK.loginSDK(this, intent);
			break;
		case "YOULONGSDK":
			YOULONGSDK.loginSDK(this, intent);
			break;
		case "YYHSDK":
			YYHSDK.initSDK(this);
			YYHSDK.loginSDK(this, intent);
			break;
		}
	}

	/**
	 * 订单号merchantsOrder给SDK的订单参数，其余参数取同名的extra
	 */
	private void pay(Intent intent, Bundle bundle) {
		String order = bundle.getString("merchantsOrder");
		// Argument order differs per channel: HUAWEISDK and MOGOOSDK take the order before the
		// extra value, EGameSDK and GFANSDK after sdkParam.
		switch (sdk) {
		case "DOYJOYSDK":
			DOYJOYSDK.paySDK(this, intent, order);
			break;
		case "EGameSDK":
			EGameSDK.paySDK(this, intent, bundle.getString("sdkParam"), order);
			break;
		case "GFANSDK":
			GFANSDK.paySDK(this, intent, bundle.getString("sdkParam"), order);
			break;
		case "HUAWEISDK":
			HUAWEISDK.paySDK(this, intent, order, bundle.getString("sdkParam"));
			break;
		case "MILISDK":
			MILISDK.paySDK(this, intent, bundle.getString("desc"));
			break;
		case "MOGOOSDK":
			MOGOOSDK.paySDK(this, intent, order, bundle.getString("orderinfo"));
			break;
		case "MZWSDK":
			MZWSDK.paySDK(this, intent, order);
			break;
		case "MobileSDK":
			// MobileSDK is initialised again before every payment.
			MobileSDK.initSDK(this);
			MobileSDK.paySDK(this, intent, bundle.getString("desc"), bundle.getString("key"), bundle.getString("account"));
			break;
		case "NDSDK":
			NDSDK.paySDK(this, intent, order);
			break;
		case "OPPOSDK":
			OPPOSDK.paySDK(this, intent, order, bundle.getString("skuname"));
			break;
		case "SOGOUSDK":
			SOGOUSDK.paySDK(this, intent, bundle.getString("ext"));
			break;
		case "SQWWSDK":
			SQWWSDK.paySDK(this, intent, order);
			break;
		case "SkySMS":
			// A SkySMS payment goes through initSDK with the same arguments until isothInited is
			// true, then through paySDK.
			if (isothInited) {
				SkySMS.paySDK(this, intent, order, bundle.getString("notifyAddress"), bundle.getString("payPointNum"));
			} else {
				SkySMS.initSDK(this, intent, order, bundle.getString("notifyAddress"), bundle.getString("payPointNum"));
			}
			break;
		case "UCSDK":
			UCSDK.paySDK(this, intent, order);
			break;
		case "VIVOSDK":
			VIVOSDK.paySDK(this, intent, order, bundle.getString("signature"));
			break;
		case "VPaySDK":
			VPaySDK.paysdk(this, intent, bundle.getString("appKey"), order, bundle.getString("key"));
			break;
		case "YOULONGSDK":
			YOULONGSDK.paySDK(this, intent, order);
			break;
		case "YUTUSDK":
			YUTUSDK.initSDK(this, intent, order, bundle.getString("keyTelphone"), bundle.getString("tingniu"),
					bundle.getString("integer"), bundle.getString("tripartite_code"));
			break;
		case "YYHSDK":
			YYHSDK.paySDK(this, intent, order, bundle.getString("productName"), bundle.getString("productPrice"),
					bundle.getString("productDesc"));
			break;
		}
	}

	/**
	 * 进入游戏，userInfo为角色数据（JSON）
	 */
	private void inGame() {
		switch (sdk) {
		case "UCSDK":
			UCSDK.submitData(userInfo);
			break;
		case "MOGOOSDK":
			MOGOOSDK.myInGame(userInfo);
			break;
		case "OPPOSDK":
			OPPOSDK.myInGame(userInfo);
			break;
		}
	}

	private void userCenter(Intent intent) {
		switch (sdk) {
		case "NDSDK":
			NDSDK.startUserCenter(this, intent);
			break;
		case "UCSDK":
			UCSDK.userCenter(this);
			break;
		case "GFANSDK":
			// GFANSDK.startModfiy runs only when isOnekeyUser is true; otherwise usercenter does
			// nothing.
			if (GFANSDK.isOnekeyUser(this)) {
				GFANSDK.startModfiy(this);
			}
			break;
		case "YYHSDK":
			YYHSDK.showMy(this);
			break;
		}
	}

	private void toolBar() {
		switch (sdk) {
		case "NDSDK":
			NDSDK.showMy(this);
			break;
		case "UCSDK":
			UCSDK.showMy(this);
			break;
		case "SOGOUSDK":
			SOGOUSDK.showMyDilog(this);
			break;
		}
	}

	private void switchUser(Intent intent) {
		switch (sdk) {
		case "SOGOUSDK":
			SOGOUSDK.swishSDK(this, intent);
			break;
		case "SQWWSDK":
			SQWWSDK.changeUser(this, intent);
			break;
		case "GFANSDK":
			GFANSDK.startGfanLogout(this, intent);
			break;
		}
	}

	private void exit() {
		switch (sdk) {
		case "NDSDK":
			NDSDK.myExit(this);
			break;
		case "SOGOUSDK":
			SOGOUSDK.myquit();
			break;
		case "UCSDK":
			UCSDK.loginOut(this);
			break;
		case "SQWWSDK":
			SQWWSDK.exit();
			break;
		case "MOGOOSDK":
			MOGOOSDK.mgDestroy(this);
			break;
		case "HUAWEISDK":
			HUAWEISDK.myFinish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// sdk is set in onCreate, which Android runs first; these lifecycle switches would throw
		// on a null sdk.
		switch (sdk) {
		case "DOYJOYSDK":
			DOYJOYSDK.myResume(this);
			break;
		case "MobileSDK":
			MobileSDK.myResume(this);
			break;
		case "NDSDK":
			NDSDK.myResume(this);
			break;
		case "OPPOSDK":
			OPPOSDK.myResume(this);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		switch (sdk) {
		case "DOYJOYSDK":
			DOYJOYSDK.myPause();
			break;
		case "MobileSDK":
			MobileSDK.myPuse(this);
			break;
		case "OPPOSDK":
			OPPOSDK.myPause(this);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if ("DOYJOYSDK".equals(sdk)) {
			DOYJOYSDK.myDestroy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// YUTUSDK receives the raw codes; VIVOSDK gets only whether resultCode was RESULT_OK.
		if ("YUTUSDK".equals(sdk)) {
			YUTUSDK.dianxinActivityResult(requestCode, resultCode, data);
		} else if ("VIVOSDK".equals(sdk)) {
			vivoResult(requestCode, resultCode == RESULT_OK, data);
		}
	}

	/**
	 * vivo登录（请求0）与支付（请求1）的结果交给MyRemoteService
	 */
	private void vivoResult(int requestCode, boolean ok, Intent data) {
		// The launch intent is reused, so the game's callBackData, merchantsOrder, account and
		// desc extras are still there for the result.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Request 0 is login, any other code payment. A successful login becomes gamelogin for the
		// server check, and a failed one a finished login result with status "1". A successful
		// payment becomes sec_confirmation, and a failed one a finished pay result.
		if (requestCode == 0 && ok) {
			bundle.putString("flag", "gamelogin");
			bundle.putString("username", data.getStringExtra("name"));
			bundle.putString("sessionid", data.getStringExtra("authtoken"));
			// MyRemoteService appends &username and &sessionid to this, giving e.g. accountserver
			// + "gameparam=othersdkloginvalid&username=u1&sessionid=t1".
			bundle.putString("server", getSharedPreferences("user_info", Context.MODE_PRIVATE)
					.getString("accountserver", "") + "gameparam=othersdkloginvalid");
		} else if (requestCode == 0) {
			bundle.putString("flag", "login");
			bundle.putString("sessionid", "0");
			bundle.putString("accountid", "0");
			bundle.putString("status", "1");
			bundle.putString("custominfo", bundle.getString("callBackData"));
		} else if (ok) {
			bundle.putString("flag", "sec_confirmation");
		} else {
			bundle.putString("flag", "pay");
			bundle.putString("msg", bundle.getString("desc"));
			bundle.putString("sum", bundle.getString("account"));
			bundle.putString("chargetype", "pay");
			bundle.putString("custominfo", bundle.getString("callBackData"));
			bundle.putString("customorderid", bundle.getString("merchantsOrder"));
			bundle.putString("status", "1");
		}
		// setClass redirects the same intent to MyRemoteService, and putExtras merges the edited
		// values back so the service sees the new flag.
		intent.setClass(this, MyRemoteService.class);
		intent.putExtras(bundle);
		startService(intent);
	}
}
