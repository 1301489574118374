// Stand-in for the Sogou SDK's SogouGameConfig class, not the real SDK: the game's settings.
package com.sogou.gamecenter.sdk.bean;

public class SogouGameConfig {
	public boolean devMode;
	public int gid;
	public String appKey, gameName;
}
