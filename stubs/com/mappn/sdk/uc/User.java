// Stand-in for the Gfan SDK's User class, not the real SDK: a signed-in user's name and token.
package com.mappn.sdk.uc;

public class User {
	private final String name;
	private final String token;

	public User(String name, String token) {
		this.name = name;
		this.token = token;
	}

	public String getUserName() {
		return name;
	}

	public String getToken() {
		return token;
	}
}
