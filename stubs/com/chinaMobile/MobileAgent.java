// Stand-in for China Mobile's MobileAgent class, not the real SDK: records the resume and pause it is told of.
package com.chinaMobile;

import android.content.Context;

import stub.StandIn;

public class MobileAgent {
	public static void onResume(Context context) {
		StandIn.ask("MobileAgent.onResume");
	}

	public static void onPause(Context context) {
		StandIn.ask("MobileAgent.onPause");
	}
}
