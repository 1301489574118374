// Stand-in for the UC SDK's UCOrientation enum, not the real SDK: a screen orientation.
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE
}
