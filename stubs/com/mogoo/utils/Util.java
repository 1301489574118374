// Stand-in for the Mogoo SDK's Util class, not the real SDK: reads what its login saved in the "mogoo" SharedPreferences.
package com.mogoo.utils;

import android.content.Context;

public class Util {
	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return context.getSharedPreferences("mogoo", Context.MODE_PRIVATE).getString(key, "");
	}
}
