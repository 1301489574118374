// Stand-in for the vivo SDK's PaymentActivity, not the real SDK: pays the order if StandIn.paid(), else is cancelled.
package com.bbkmobile.iqoo.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import stub.StandIn;

public class PaymentActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle params = getIntent().getBundleExtra("payment_params");
		if (StandIn.paid())
			setResult(RESULT_OK, new Intent().putExtra("transNo", params.getString("transNo")));
		else
			setResult(RESULT_CANCELED);
		finish();
	}
}
