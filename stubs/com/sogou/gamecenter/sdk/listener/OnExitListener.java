// Stand-in for the Sogou SDK's OnExitListener class, not the real SDK: told when the exit dialog is confirmed.
package com.sogou.gamecenter.sdk.listener;

import android.app.Activity;

public abstract class OnExitListener {
	public OnExitListener(Activity activity) {
	}

	public abstract void onCompleted();
}
