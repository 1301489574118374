/*
 * Checks the Downjoy bridge through Host: the login result for each user, the pay result fields
 * with and without a billed payment, and that lifecycle calls reach Downjoy. setUp builds a new
 * Host for each test. The assertions read results in the order the calls were made.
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
public class DOYJOYSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("DOYJOYSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// alice gets account 1 both times and bob gets 2, so the account follows the user; the
		// null user ends with status 1 and account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void unpaidPayReportsTheAmountAsAWholeNumber() throws Exception {
		host.request("pay", "account", "12.8", "merchantsOrder", "D1", "desc", "gold");
		// The amount 12.8 comes back as sum 12, so the fraction is dropped rather than rounded up
		// to 13.
		assertEquals("[pay 1 12 D1 gold]", host.results(1, "flag", "status", "sum", "customorderid", "msg"));
	}

	@Test
	public void paidPayGetsTheServersAnswerForTheOrder() throws Exception {
		StandIn.setPaid(true);
		Host.server.markPaid("D2");
		host.answered("pay", "account", "6", "merchantsOrder", "D2");
		host.request("pay", "account", "6", "merchantsOrder", "D3");
		// Only D2 was marked on the server, so with payment allowed D2 reports 0 and the unmarked
		// D3 reports 1.
		assertEquals("[D2 0, D3 1]", host.results(2, "customorderid", "status"));
	}

	@Test
	public void lifecycleReachesDownjoy() throws Exception {
		StandIn.user = "alice";
		host.request("login");
		host.skip.pause().stop().destroy();
		// The log starts with Downjoy.resume, although only pause, stop and destroy follow the
		// login; stop adds no entry of its own.
		assertEquals("[Downjoy.resume, Downjoy.pause, Downjoy.destroy]", StandIn.asked.toString());
	}
}
