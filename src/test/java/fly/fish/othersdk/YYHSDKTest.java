/*
 * Checks the YYH bridge: login accounts per user, pay results by payment state and server mark,
 * and the account page opened from the user centre.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YYHSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("YYHSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void unpaidPayFailsAndPaidPayGetsTheServersAnswer() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "H1", "productPrice", "600");
		StandIn.setPaid(true);
		Host.server.markPaid("H2");
		host.answered("pay", "account", "6", "merchantsOrder", "H2", "productPrice", "600");
		host.request("pay", "account", "6", "merchantsOrder", "H3", "productPrice", "600");
		// H1 fails unbilled; the marked H2 reports 0; the billed but unmarked H3 reports 1.
		assertEquals("[pay H1 1, pay H2 0, pay H3 1]", host.results(3, "flag", "customorderid", "status"));
	}

	@Test
	public void userCenterOpensTheAccountPage() throws Exception {
		host.request("usercenter");
		// The usercenter request logs exactly one SDKApi.account call.
		assertEquals("[SDKApi.account]", StandIn.asked.toString());
	}
}
