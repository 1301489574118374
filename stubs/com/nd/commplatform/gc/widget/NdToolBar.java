// Stand-in for the 91 SDK's NdToolBar class, not the real SDK: records that the toolbar was shown.
package com.nd.commplatform.gc.widget;

import android.content.Context;

import stub.StandIn;

public class NdToolBar {
	public static NdToolBar create(Context context, int place) {
		return new NdToolBar();
	}

	public void show() {
		StandIn.ask("NdToolBar.show");
	}
}
