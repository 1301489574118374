// Stand-in for the OPPO SDK's UserInfo class, not the real SDK: the user read from the game center's JSON.
package com.nearme.oauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	public String id, username;

	public UserInfo(String json) {
		try {
			JSONObject o = new JSONObject(json);
			id = o.getString("id");
			username = o.getString("username");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
