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
public class GFANSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("GFANSDK_1001");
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
	public void payIsRefusedUnpaidAndOnceBilledGetsTheServersAnswerForTheOrder() throws Exception {
		host.request("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		host.results(1);
		StandIn.setPaid(true);
		Host.server.markPaid("D2");
		host.request("pay", "account", "12", "merchantsOrder", "D2", "desc", "gold");
		host.results(2);
		host.request("pay", "account", "6", "merchantsOrder", "D3", "desc", "gold");
		assertEquals("[pay 1 D1, pay 0 D2, pay 1 D3]", host.results(3, "flag", "status", "customorderid"));
	}

	@Test
	public void oneKeyUserGetsTheModifyPageOnlyOnce() throws Exception {
		StandIn.user = "carol";
		host.request("login");
		host.results(1);
		host.request("usercenter");
		host.request("usercenter");
		assertEquals("[GfanUCenter.modify carol]", StandIn.asked.toString());
	}

	@Test
	public void switchUserLogsOutAndLogsTheNextUserIn() throws Exception {
		String[] users = { "dave", "erin", null };
		for (int i = 0; i < users.length; i++) {
			StandIn.user = users[i];
			host.request(i == 0 ? "login" : "switchuser");
			host.results(i + 1);
		}
		String got = host.results(3, "flag", "status", "accountid");
		assertTrue(got, got.matches("\\[login 0 (\\d+), login 0 (?!\\1)\\d+, login 1 0\\]"));
	}
}
