/*
 * Covers the Huawei bridge: login and pay results, how login and pay behave while Robolectric's
 * ConnectivityManager shadow reports no active network, the release of the sign-in plugin on exit,
 * and RSA signing of pay data with the keys in Constant. The network is taken away and restored
 * within the one test that needs it. Pay is checked after a signed-in login.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;

import fly.fish.Host;
import fly.fish.othertool.Constant;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HUAWEISDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("HUAWEISDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[login 0 1, login 0 2, login 0 1, login 1 0]", host.results(4, "flag", "status", "accountid"));
	}

	@Test
	public void loginAndPayFailWhileThePluginsCannotLoadAndLoginWorksOnceTheyCan() throws Exception {
		StandIn.user = "alice";
		host.answered("login");
		host.request("exit");
		// The current network info is kept here so that it can be restored later in the same test.
		ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the next login reports status 1, and a billed pay for the marked
		// D4 still reports 1.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		host.answered("login");
		StandIn.setPaid(true);
		Host.server.markPaid("D4");
		host.answered("pay", "account", "6", "merchantsOrder", "D4", "desc", "gold");
		// Restoring the saved network lets the last login succeed again with status 0.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		host.answered("login");
		// Expected order: first login 0, login without network 1, pay without network 1, login
		// after restore 0.
		assertEquals("[login 0, login 1, pay 1, login 0]", host.results(4, "flag", "status"));
	}

	@Test
	public void signedInPayIsRefusedUnpaidAndOnceBilledGetsTheServersAnswerForTheOrder() throws Exception {
		StandIn.user = "alice";
		host.answered("login");
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		StandIn.setPaid(true);
		Host.server.markPaid("D2");
		host.answered("pay", "account", "12", "merchantsOrder", "D2", "desc", "gold");
		host.request("pay", "account", "6", "merchantsOrder", "D3", "desc", "gold");
		// The login result has no order id, hence null; pay then fails for D1 without payment,
		// succeeds for the marked D2 and fails for the unmarked D3.
		assertEquals("[login 0 null, pay 1 D1, pay 0 D2, pay 1 D3]", host.results(4, "flag", "status", "customorderid"));
	}

	@Test
	public void exitReleasesTheSignInPlugin() throws Exception {
		StandIn.user = "alice";
		host.answered("login");
		host.request("exit");
		// The logged calls are exactly this one release, so login and exit log no other Huawei
		// call.
		assertEquals("[HwIDOpenSDK.releaseResouce]", StandIn.asked.toString());
	}

	@Test
	public void payRequestSignVerifiesWithThePublicKeyOnlyForTheSignedData() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("amount", "6.00");
		params.put("requestId", "D1@");
		// The signature covers the string that getSignData builds from the map, here amount 6.00
		// and requestId D1@, signed with the private key.
		String sign = Rsa.sign(HuaweiPayUtil.getSignData(params), Constant.RSA_PRIVATE);
		assertTrue(Rsa.doCheck(HuaweiPayUtil.getSignData(params), sign, Constant.RSA_PUBLIC));
		params.put("amount", "60.00");
		// Changing only the amount to 60.00 changes the signed data, so the old signature no
		// longer verifies against the public key.
		assertFalse(Rsa.doCheck(HuaweiPayUtil.getSignData(params), sign, Constant.RSA_PUBLIC));
	}
}
