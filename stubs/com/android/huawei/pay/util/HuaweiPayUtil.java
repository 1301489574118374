// Stand-in for the Huawei pay SDK's HuaweiPayUtil class, not the real SDK: the text to sign, key=value pairs sorted by key and joined by "&".
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {
	public static String getSignData(Map<String, String> params) {
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (e.getValue() != null) {
				data.append(data.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		return data.toString();
	}
}
