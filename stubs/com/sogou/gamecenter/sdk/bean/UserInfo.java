// Stand-in for the Sogou SDK's UserInfo class, not the real SDK: a signed-in user and session.
package com.sogou.gamecenter.sdk.bean;

public class UserInfo {
	private final String userId, sessionKey;

	public UserInfo(String userId, String sessionKey) {
		this.userId = userId;
		this.sessionKey = sessionKey;
	}

	public String getUserId() {
		return userId;
	}

	public String getSessionKey() {
		return sessionKey;
	}
}
