/*
 * Reads the publisher setting from user_info through MyApplication.context, so
 * MyApplication.onCreate must have run; an absent setting gives "".
 */
package fly.fish.tools;

import android.content.Context;

import fly.fish.asdk.MyApplication;

public class FilesTool {
	/**
	 * 渠道号，如 UCSDK_1001
	 */
	public static String getPublisherStringContent() {
		return MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
				.getString("publisher", "");
	}
}
