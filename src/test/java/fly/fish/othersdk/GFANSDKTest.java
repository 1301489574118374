package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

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
		host.logins("login", "alice", "bob", "alice", null);
		// Every result here also carries the login flag: repeated alice keeps account 1, bob gets
		// 2, and the null user fails with account 0.
		assertEquals("[login 0 1, login 0 2, login 0 1, login 1 0]", host.results(4, "flag", "status", "accountid"));
	}

	@Test
	public void payIsRefusedUnpaidAndOnceBilledGetsTheServersAnswerForTheOrder() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		StandIn.setPaid(true);
		Host.server.markPaid("D2");
		host.answered("pay", "account", "12", "merchantsOrder", "D2", "desc", "gold");
		host.request("pay", "account", "6", "merchantsOrder", "D3", "desc", "gold");
		// D1 fails unbilled; once billed, the marked D2 reports 0 and the unmarked D3 reports 1.
		assertEquals("[pay 1 D1, pay 0 D2, pay 1 D3]", host.results(3, "flag", "status", "customorderid"));
	}

	@Test
	public void oneKeyUserGetsTheModifyPageOnlyOnce() throws Exception {
		StandIn.user = "alice";
		host.answered("login");
		host.request("usercenter");
		host.request("usercenter");
		// Two usercenter requests log a single modify page for alice, so the second request adds
		// no entry.
		assertEquals("[GfanUCenter.modify alice]", StandIn.asked.toString());
	}

	@Test
	public void switchUserLogsOutAndLogsTheNextUserIn() throws Exception {
		host.logins("login", "alice");
		host.logins("switchuser", "bob", null);
		// Three results come from two logins calls: alice logs in, then switchuser gives bob's
		// login with account 2 and a failed login with account 0 for the null user.
		assertEquals("[login 0 1, login 0 2, login 1 0]", host.results(3, "flag", "status", "accountid"));
	}
}
