/*
 * Reads the active network from ConnectivityManager to tell whether it is WiFi or, for mobile
 * data, what its access point is named.
 */
package fly.fish.othertool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNManager {
	/**
	 * 当前移动网络的接入点名称（小写），没有则为null
	 */
	public static String checkApn(Context context) {
		NetworkInfo info = active(context);
		// No active network, a non-mobile type or missing extra info each give null; extra info
		// "CMWAP" gives "cmwap".
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE || info.getExtraInfo() == null) {
			return null;
		}
		return info.getExtraInfo().toLowerCase();
	}

	public static boolean isWiFi(Context context) {
		NetworkInfo info = active(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo active(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
	}
}
