// Stand-in for the iapppay SDK's PayRequest class, not the real SDK: signs the order's params with the app key.
package com.iapppay.mpay.tools;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stub.StandIn;

public class PayRequest {
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	public String genSignedUrlParamString(String appkey) {
		String transdata = new JSONObject(params).toString();
		return "transdata=" + transdata + "&sign=" + StandIn.md5(transdata + appkey) + "&signtype=MD5";
	}

	public static boolean isLegalSign(String signValue, String appkey) {
		if (signValue == null || !signValue.startsWith("transdata="))
			return false;
		int s = signValue.lastIndexOf("&sign="), t = signValue.lastIndexOf("&signtype=");
		return s >= 0 && t > s && signValue.substring(s + 6, t).equals(StandIn.md5(signValue.substring(10, s) + appkey));
	}
}
