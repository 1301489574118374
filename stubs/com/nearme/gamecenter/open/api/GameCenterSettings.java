// Stand-in for the OPPO SDK's GameCenterSettings class, not the real SDK: the game's keys and switches.
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {
	public static boolean isDebugModel, isOritationPort, proInnerSwitcher;

	public GameCenterSettings(String appKey, String appSecret) {
	}

	public abstract void onForceReLogin();

	public abstract void onForceUpgradeCancel();
}
