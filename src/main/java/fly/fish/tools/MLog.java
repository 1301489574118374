/*
 * Logs each message at info level under the tag fly.fish; null logs as "null".
 */
package fly.fish.tools;

import android.util.Log;

public class MLog {
	public static void a(String msg) {
		Log.i("fly.fish", String.valueOf(msg));
	}
}
