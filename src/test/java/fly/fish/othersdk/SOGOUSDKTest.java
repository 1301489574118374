/*
 * Tests the Sogou bridge: login and switching users, pay results by server mark, the float menu
 * shown by the toolbar, a login repeated for a changed user, and exit ending the process.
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
public class SOGOUSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("SOGOUSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountAndFailsForNobody() throws Exception {
		host.logins("login", "alice", "bob", "alice", null);
		// Repeated alice keeps account 1, bob gets 2, and the null user fails with status 1 and
		// account 0.
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void payFailsUnpaidAndGetsTheServersAnswerWhenPaid() throws Exception {
		host.answered("pay", "account", "6", "desc", "gold", "merchantsOrder", "G1", "ext", "e1");
		StandIn.setPaid(true);
		Host.server.markPaid("G2");
		host.answered("pay", "account", "12", "desc", "gold", "merchantsOrder", "G2", "ext", "e2");
		host.request("pay", "account", "6", "desc", "gold", "merchantsOrder", "G3", "ext", "e3");
		// G1 fails unbilled; the marked G2 reports 0; the unmarked G3 reports 1.
		assertEquals("[pay G1 1, pay G2 0, pay G3 1]", host.results(3, "flag", "customorderid", "status"));
	}

	@Test
	public void floatMenuShowsAndARefreshedUserLogsInAgain() throws Exception {
		StandIn.user = "alice";
		host.answered("login");
		StandIn.user = "bob";
		host.answered("toolbar");
		host.settle(300);
		// alice logs in with account 1; after the user changes to bob, the toolbar request gives a
		// login with status 2 and account 0 and then bob's login with account 2.
		assertEquals("[login 0 1, login 2 0, login 0 2]", host.results(3, "flag", "status", "accountid"));
		// The float menu is shown exactly once.
		assertEquals("[FloatMenu.show]", StandIn.asked.toString());
	}

	@Test
	public void switchUserLogsInTheNewUserAndFailsForNobody() throws Exception {
		host.logins("switchuser", "alice", "bob", null);
		// Unlike the plain login test above, a null user on switchuser reports status 2, not 1.
		assertEquals("[login 0 1, login 0 2, login 2 0]", host.results(3, "flag", "status", "accountid"));
	}

	@Test
	public void quitEndsTheProcess() throws Exception {
		host.request("exit");
		// Host.exited is expected to hold exit code 0.
		assertEquals(Integer.valueOf(0), host.exited);
	}
}
