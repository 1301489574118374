/*
 * Passes channel results to the game as a broadcast limited to this app's package. Every request
 * except gamelogin and sec_confirmation is broadcast with its extras unchanged. Those two are
 * first checked against the account server on a background thread, and check rebuilds them as a
 * login or pay result whose status comes from the server's JSON reply.
 */
package fly.fish.aidl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import fly.fish.tools.MLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * 渠道的结果交给游戏：login、pay原样返回；gamelogin、sec_confirmation先到账号服务器验证
 */
public class MyRemoteService extends Service {
	/** 结果广播，只发给本应用的包 */
	public static final String ACTION_RESULT = "fly.fish.asdk.RESULT";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final Bundle bundle = intent.getExtras();
		final String flag = bundle.getString("flag");
		MLog.a("MyRemoteService flag: " + flag);
		if ("gamelogin".equals(flag) || "sec_confirmation".equals(flag)) {
			// The check does network I/O, so it runs off the main thread; each such request gets
			// its own thread, so two checks may finish in either order.
			new Thread(new Runnable() {
				public void run() {
					send(check(bundle, "gamelogin".equals(flag)));
				}
			}).start();
		} else {
			send(bundle);
		}
		return START_NOT_STICKY;
	}

	/**
	 * 到账号服务器验证登录或订单
	 */
	private Bundle check(Bundle bundle, boolean login) {
		Bundle result = new Bundle();
		String url;
		if (login) {
			result.putString("flag", "login");
			result.putString("sessionid", bundle.getString("sessionid"));
			// The server value already ends in a query such as accountserver plus
			// gameparam=othersdkloginvalid, so these parameters are joined with &.
			url = bundle.getString("server") + "&username=" + encode(bundle.getString("username"))
					+ "&sessionid=" + encode(bundle.getString("sessionid"));
		} else {
			String order = bundle.getString("merchantsOrder");
			// Without merchantsOrder the key extra names the order to check, but customorderid
			// still reports merchantsOrder and so may be null.
			if (order == null) {
				order = bundle.getString("key");
			}
			result.putString("flag", "pay");
			result.putString("msg", bundle.getString("desc"));
			result.putString("sum", bundle.getString("account"));
			result.putString("customorderid", bundle.getString("merchantsOrder"));
			url = getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("accountserver", "")
					+ "gameparam=othersdkpayvalid&orderid=" + encode(order);
		}
		result.putString("custominfo", bundle.getString("callBackData"));
		JSONObject answer = new JSONObject();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try (InputStream in = connection.getInputStream()) {
				// The \\A delimiter makes the whole body one token; an empty body, a failed
				// connection or non-JSON text lands in the catch and leaves answer empty.
				answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
		} catch (Exception e) {
			MLog.a("account server: " + e);
		}
		// An empty answer yields status "1" and, for logins, accountid "0", as the
		// unreachable-server test expects.
		result.putString("status", answer.optString("status", "1"));
		if (login) {
			result.putString("accountid", answer.optString("accountid", "0"));
		}
		return result;
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 结果以广播交给游戏
	 */
	private void send(Bundle result) {
		Intent intent = new Intent(ACTION_RESULT);
		intent.setPackage(getPackageName());
		intent.putExtras(result);
		sendBroadcast(intent);
	}
}
