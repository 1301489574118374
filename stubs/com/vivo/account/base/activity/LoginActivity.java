// Stand-in for the vivo SDK's LoginActivity, not the real SDK: signs in StandIn.user, or is cancelled.
package com.vivo.account.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import stub.StandIn;

public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (StandIn.user != null)
			setResult(RESULT_OK, new Intent().putExtra("name", StandIn.user).putExtra("authtoken", StandIn.session()));
		else
			setResult(RESULT_CANCELED);
		finish();
	}
}
