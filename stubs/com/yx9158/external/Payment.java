// Stand-in for the 9158 SDK's Payment class, not the real SDK: makes the recharge page's URL from the order.
package com.yx9158.external;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public String toRecharge(String userName, String serverId, String roleName, String orderId, String money,
			String ext, Context context) throws PackageManager.NameNotFoundException {
		String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		return Uri.parse("yx9158://recharge").buildUpon().appendQueryParameter("username", userName)
				.appendQueryParameter("serverid", serverId).appendQueryParameter("rolename", roleName)
				.appendQueryParameter("orderid", orderId).appendQueryParameter("money", money)
				.appendQueryParameter("ext", ext).appendQueryParameter("version", version).build().toString();
	}
}
