/*
 * Checks the copying of settings at start-up and the two device helpers against values set through
 * Robolectric shadows.
 */
package fly.fish.asdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import fly.fish.othertool.APNManager;
import fly.fish.tools.PhoneTool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * The test's settings.properties asset supplies these values, and MyApplication.onCreate
	 * copies them when the application is created. The trailing "?" lets callers append
	 * gameparam=... as the query.
	 */
	@Test
	public void settingsFromTheAssetsAreInUserInfoAtStart() {
		SharedPreferences prefs = app.getSharedPreferences("user_info", 0);
		assertEquals("DOYJOYSDK_1001 1001 4001", prefs.getString("publisher", null) + " "
				+ prefs.getString("othersdkextdata1", null) + " " + prefs.getString("othersdkextdata4", null));
		assertTrue(prefs.getString("accountserver", "").endsWith("?"));
	}

	@Test
	public void carrierCodeComesFromTheSimOperator() {
		List<String> codes = new ArrayList<String>();
		// The first three codes map to "0", then "1" and "2"; "310260" and the empty string match
		// nothing and give "-1".
		for (String operator : new String[] { "46000", "46002", "46007", "46001", "46003", "310260", "" }) {
			// Each operator replaces the last on the same shadow before the code is read.
			shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
			codes.add(PhoneTool.getProvidersName(app));
		}
		assertEquals("[0, 0, 0, 1, 2, -1, -1]", codes.toString());
	}

	@Test
	public void apnIsTheMobileNetworksNameInLowerCaseAndWifiHasNone() {
		ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		// A mobile network's extra info is its access point name; checkApn lower-cases it.
		shadowOf(mobile).setExtraInfo("CMWAP");
		shadowOf(manager).setActiveNetworkInfo(mobile);
		assertEquals("cmwap", APNManager.checkApn(app));
		assertFalse(APNManager.isWiFi(app));
		// Once WiFi is active there is no mobile access point, so checkApn returns null.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertNull(APNManager.checkApn(app));
		assertTrue(APNManager.isWiFi(app));
	}
}
