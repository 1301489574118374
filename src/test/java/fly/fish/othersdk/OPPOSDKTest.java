/*
 * Checks the OPPO bridge: login accounts per user, pay results by server mark, role JSON handed to
 * GameCenterSDK, and resume and pause reaching the game centre.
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
public class OPPOSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("OPPOSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void payFailsUnpaidAndGetsTheServersAnswerWhenPaid() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "O1");
		StandIn.setPaid(true);
		Host.server.markPaid("O2");
		host.answered("pay", "account", "12", "merchantsOrder", "O2");
		host.request("pay", "account", "6", "merchantsOrder", "O3");
		// O1 fails unbilled; the marked O2 succeeds; O3 is billed but unmarked and fails.
		assertEquals("[pay O1 1, pay O2 0, pay O3 1]", host.results(3, "flag", "customorderid", "status"));
	}

	@Test
	public void roleDataReachesTheGameCenter() throws Exception {
		host.request("ingame", "userInfo", "{\"role\":\"r1\"}");
		host.request("ingame", "userInfo", "{\"role\":\"r2\"}");
		// The role JSON is passed unchanged to GameCenterSDK.roleInfo on each ingame request;
		// other logged calls are filtered out before comparing.
		assertEquals("[GameCenterSDK.roleInfo {\"role\":\"r1\"}, GameCenterSDK.roleInfo {\"role\":\"r2\"}]",
				StandIn.asked.stream().filter(a -> a.contains("roleInfo")).toList().toString());
	}

	@Test
	public void lifecycleReachesTheGameCenter() throws Exception {
		StandIn.user = "alice";
		host.request("login");
		host.skip.pause();
		// The login leads to a resume entry, and the pause step adds GameCenterSDK.pause after it.
		assertEquals("[GameCenterSDK.resume, GameCenterSDK.pause]", StandIn.asked.toString());
	}
}
