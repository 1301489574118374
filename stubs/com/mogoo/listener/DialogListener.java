// Stand-in for the Mogoo SDK's DialogListener interface, not the real SDK: the answers of its login dialog.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;

public interface DialogListener {
	void onCannel();

	void onComplete(Bundle values);

	void onError(DialogError error);

	void onMogooError(MogooError error);
}
