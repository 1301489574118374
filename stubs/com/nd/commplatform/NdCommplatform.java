// Stand-in for the 91 SDK's NdCommplatform class, not the real SDK: init succeeds, StandIn.user signs in, StandIn.paid() decides the payment.
package com.nd.commplatform;

import android.app.Activity;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;

import stub.StandIn;

public class NdCommplatform {
	private static final NdCommplatform instance = new NdCommplatform();
	private String uin, session;

	public static NdCommplatform getInstance() {
		return instance;
	}

	public void ndSetScreenOrientation(int orientation) {
	}

	public void ndInit(Activity activity, NdAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(0);
	}

	public void ndLogin(Activity activity, NdMiscCallbackListener.OnLoginProcessListener listener) {
		uin = StandIn.user;
		session = uin == null ? null : StandIn.session();
		listener.finishLoginProcess(uin == null ? -12 : 0);
	}

	public String getLoginUin() {
		return uin;
	}

	public String getSessionId() {
		return session;
	}

	public void ndEnterAccountManage(Activity activity, NdMiscCallbackListener.OnLoginProcessListener listener) {
		ndLogin(activity, listener);
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		StandIn.ask("NdCommplatform.exit");
		listener.onComplete();
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		StandIn.ask("NdCommplatform.pause");
		listener.onComplete();
	}

	public int ndUniPayAsyn(NdBuyInfo info, Activity activity, NdMiscCallbackListener.OnPayProcessListener listener) {
		StandIn.ask("NdCommplatform.pay " + info.getProductName() + " " + info.getProductPrice());
		listener.finishPayProcess(StandIn.paid() ? 0 : -18004);
		return 0;
	}
}
