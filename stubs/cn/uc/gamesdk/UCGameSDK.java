// Stand-in for the UC SDK's UCGameSDK class, not the real SDK: signs in StandIn.user and pays if StandIn.paid().
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import stub.StandIn;

public class UCGameSDK {
	private static final UCGameSDK instance = new UCGameSDK();
	private String sid;

	public static UCGameSDK defaultSDK() {
		return instance;
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	/**
	 * The body is empty, so the orientation is ignored in this stub.
	 */
	public void setOrientation(UCOrientation orientation) {
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(0, "init");
	}

	/**
	 * Answers at once from StandIn.user with no sign-in page: null gives code -10, otherwise code
	 * 0 with the user name as data, and a fresh session is kept for getSid.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (StandIn.user == null) {
			listener.callback(-10, "cancel");
			return;
		}
		sid = StandIn.session();
		listener.callback(0, StandIn.user);
	}

	public String getSid() {
		return sid;
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		StandIn.ask("UCGameSDK.pay " + info.getAmount() + " " + info.getCustomInfo() + " " + info.getRoleId() + " "
				+ info.getRoleName());
		if (StandIn.paid())
			listener.callback(0, new OrderInfo("UC" + StandIn.md5(info.getCustomInfo() + info.getAmount()).substring(0, 16),
					info.getAmount()));
		else
			listener.callback(-500, null);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (activity == null)
			throw new UCFloatButtonCreateException();
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		StandIn.ask("UCGameSDK.showFloatButton");
	}

	public void submitExtendData(String type, JSONObject data) {
		StandIn.ask("UCGameSDK.submitExtendData " + type + " " + data);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener) {
		StandIn.ask("UCGameSDK.userCenter");
		listener.callback(0, "closed");
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		StandIn.ask("UCGameSDK.exit");
		listener.callback(-702, "exit");
	}
}
