/*
 * Checks the MZW bridge: login accounts per user, and that pay fails while no payment is allowed.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MZWSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("MZWSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[login 0 1, login 0 2, login 0 1, login 1 0]", host.results(4, "flag", "status", "accountid"));
	}

	@Test
	public void unpaidPayIsRefusedForEachOrder() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		host.request("pay", "account", "12", "merchantsOrder", "D2", "desc", "gem");
		// Payment is never allowed in this test, so both orders report status 1, with their sums 6
		// and 12 echoed.
		assertEquals("[pay 1 6 D1, pay 1 12 D2]", host.results(2, "flag", "status", "sum", "customorderid"));
	}
}
