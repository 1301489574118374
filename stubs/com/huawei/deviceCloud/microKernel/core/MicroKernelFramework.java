// Stand-in for Huawei's MicroKernelFramework class, not the real SDK: loads the sign-in and pay plugins (checking them needs a network); StandIn.user signs in, StandIn.paid() decides the payment.
package com.huawei.deviceCloud.microKernel.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.huawei.hwid.openapi.out.IHwIDCallBack;
import com.huawei.hwid.openapi.out.microkernel.IHwIDOpenSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import stub.StandIn;

public class MicroKernelFramework {
	private static MicroKernelFramework instance;
	private final Map<String, List<Object>> services = new HashMap<String, List<Object>>();
	private Context context;

	public static MicroKernelFramework getInstance(Context context) {
		if (instance == null) {
			instance = new MicroKernelFramework();
		}
		instance.context = context;
		return instance;
	}

	public void start() {
	}

	private static String serviceOf(String plugin) {
		return "hwIDOpenSDK".equals(plugin) ? plugin : "HuaweiPaySDK".equals(plugin) ? "HuaweiPayApk" : null;
	}

	/** asks the plugin server whether the plugin is to be loaded: what 1 if so */
	public void checkSinglePlugin(String name, Handler handler) {
		// With no connected network this throws instead of answering through the handler.
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			throw new IllegalStateException("no network to check plugin " + name);
		}
		String service = serviceOf(name);
		// A known plugin that is not yet loaded gives 1, and anything else gives 0. For example,
		// HuaweiPaySDK is checked against its HuaweiPayApk entry.
		handler.obtainMessage(service != null && !services.containsKey(service) ? 1 : 0, name).sendToTarget();
	}

	public List<Object> getService(String name) {
		return services.get(name);
	}

	public MicroKernelFramework getPluginContext() {
		return this;
	}

	public void loadPlugin(String name) {
		String service = serviceOf(name);
		if (service == null || services.containsKey(service)) {
			return;
		}
		Object plugin;
		if (service.equals(name)) {
			plugin = new IHwIDOpenSDK() {
				IHwIDCallBack callback;

				public void setLoginProxy(Activity activity, String appId, IHwIDCallBack callback, Bundle options) {
					this.callback = callback;
				}

				public void login(Bundle options) {
					HashMap<String, String> info = null;
					if (StandIn.user != null) {
						info = new HashMap<String, String>();
						info.put("userID", StandIn.user);
						info.put("userName", StandIn.user);
						info.put("accesstoken", StandIn.session());
					}
					callback.onUserInfo(info);
				}

				public void releaseResouce() {
					StandIn.ask("HwIDOpenSDK.releaseResouce");
					// Removing the entry lets a later checkSinglePlugin answer 1, so loadPlugin
					// builds a fresh sign-in plugin.
					services.remove("hwIDOpenSDK");
				}
			};
		} else {
			plugin = new IHuaweiPay() {
				public void startPay(Activity activity, Map<String, Object> params, Handler handler, int what) {
					JSONObject result = new JSONObject();
					try {
						if (StandIn.paid()) {
							String requestId = String.valueOf(params.get("requestId"));
							result.put("returnCode", "0").put("errMsg", "success");
							result.put("amount", String.valueOf(params.get("amount")));
							result.put("orderID", "HW" + StandIn.md5(requestId).substring(0, 16));
							result.put("requestId", requestId);
							result.put("userName", String.valueOf(params.get("userName")));
							result.put("time", String.valueOf(System.currentTimeMillis()));
							result.put("sign", String.valueOf(params.get("sign")));
						} else {
							result.put("returnCode", "30000").put("errMsg", "cancel");
						}
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
					handler.obtainMessage(what, result.toString()).sendToTarget();
				}
			};
		}
		services.put(service, Collections.singletonList(plugin));
	}
}
