// Stand-in for the UC SDK's UCLoginFaceType enum, not the real SDK: a sign-in page style.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
