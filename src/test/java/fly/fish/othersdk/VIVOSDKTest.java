/*
 * Checks the vivo bridge: login accounts per user, and pay results by payment state and server
 * mark.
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
public class VIVOSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("VIVOSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void unpaidPayFailsAndPaidPayGetsTheServersAnswer() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "V1", "desc", "gold");
		StandIn.setPaid(true);
		Host.server.markPaid("V2");
		host.answered("pay", "account", "6", "merchantsOrder", "V2", "desc", "gold");
		host.request("pay", "account", "6", "merchantsOrder", "V3", "desc", "gold");
		// V1 fails unbilled; the marked V2 reports 0; the billed but unmarked V3 reports 1.
		assertEquals("[pay V1 1, pay V2 0, pay V3 1]", host.results(3, "flag", "customorderid", "status"));
	}
}
