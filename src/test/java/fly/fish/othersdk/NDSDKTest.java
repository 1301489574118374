package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NDSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("NDSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void payNamesTheProductFromAmountAndDescAndGetsTheServersAnswer() throws Exception {
		host.answered("pay", "account", "30", "desc", "X", "merchantsOrder", "N1");
		StandIn.setPaid(true);
		Host.server.markPaid("N2");
		host.answered("pay", "account", "6", "desc", "X", "merchantsOrder", "N2");
		host.request("pay", "account", "45", "desc", "X", "merchantsOrder", "N3");
		// N1 fails unbilled; once billed, the marked N2 reports 0 and the unmarked N3 reports 1.
		assertEquals("[pay N1 1, pay N2 0, pay N3 1]", host.results(3, "flag", "customorderid", "status"));
		// Each logged pay carries a product name and the amount. For 30 with desc X the expected
		// name is 300X, while 6 and 45 give the amount followed by the same fixed suffix, whatever
		// the desc.
		assertEquals("[NdCommplatform.pay 300X 30, NdCommplatform.pay 6元月卡 6, NdCommplatform.pay 45元月卡 45]",
				StandIn.asked.stream().filter(a -> a.contains(".pay ")).toList().toString());
	}

	@Test
	public void toolbarShowsAfterLogin() throws Exception {
		StandIn.user = "alice";
		host.request("login");
		host.request("toolbar");
		// Only presence is checked, so other logged calls do not affect this test.
		assertEquals(true, StandIn.asked.contains("NdToolBar.show"));
	}

	@Test
	public void accountPageSignsInTheUserItReportsAndFailsForNobody() throws Exception {
		host.logins("usercenter", "alice", "bob", null);
		// The account page yields the same status and account pairs as login: alice 1, bob 2, and
		// a failure with 0 for the null user.
		assertEquals("[0 1, 0 2, 1 0]", host.results(3, "status", "accountid"));
	}

	@Test
	public void resumeAsksForThePausePage() throws Exception {
		host.request("ingame");
		host.skip.pause().resume();
		// Two pause entries are expected: one from the pause step and one from resume, which asks
		// for the pause page as well.
		assertEquals("[NdCommplatform.pause, NdCommplatform.pause]", StandIn.asked.toString());
	}

	@Test
	public void exitEndsTheProcess() throws Exception {
		host.request("exit");
		// Host.exited is expected to hold exit code 0 after the exit request.
		assertEquals(Integer.valueOf(0), host.exited);
	}
}
