package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MZWSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("MZWSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		String[] users = { "alice", "bob", "alice", null };
		for (int i = 0; i < users.length; i++) {
			StandIn.user = users[i];
			host.request("login");
			host.results(i + 1);
		}
		String got = host.results(4, "flag", "status", "accountid");
		assertTrue(got, got.matches("\\[login 0 (\\d+), login 0 (?!\\1)\\d+, login 0 \\1, login 1 0\\]"));
	}

	@Test
	public void unpaidPayIsRefusedForEachOrder() throws Exception {
		host.request("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		host.results(1);
		host.request("pay", "account", "12", "merchantsOrder", "D2", "desc", "gem");
		assertEquals("[pay 1 6 D1, pay 1 12 D2]", host.results(2, "flag", "status", "sum", "customorderid"));
	}
}
