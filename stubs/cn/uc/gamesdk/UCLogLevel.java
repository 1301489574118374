// Stand-in for the UC SDK's UCLogLevel enum, not the real SDK: a log level.
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
