// Stand-in state shared by the channel SDK stand-ins, not a channel SDK (see the class comment).
package stub;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in, not a channel SDK: the state that all the channel SDK stand-ins in stubs/ share. The
 * user who signs in on their sign-in pages, the paid switch of their billing (unpaid unless a
 * test's own call sets it), and a record of what the SDKs were asked to do.
 */
public class StandIn {
	/** the user who signs in; null: nobody does, the sign-in is cancelled or fails */
	public static String user;
	private static boolean paid;
	/** what the channel SDKs were asked to do, in order, such as "Downjoy.resume" */
	public static final List<String> asked = new CopyOnWriteArrayList<String>();

	/** for a test's own call only */
	public static void setPaid(boolean paid) {
		StandIn.paid = paid;
	}

	public static boolean paid() {
		return paid;
	}

	/** the signed-in user's session token, made from the name */
	public static String session() {
		return "s" + md5(user).substring(0, 16);
	}

	public static void ask(String what) {
		asked.add(what);
		Log.i("StandIn", what);
	}

	/** runs the callback later on the main looper, as an SDK answers from its own page */
	public static void later(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}

	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
