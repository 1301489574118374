/*
 * Tests the SQWW bridge: login per user with the login activity finishing each time, failed unpaid
 * pay, changing users, and the GameLib exit call.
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
public class SQWWSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("SQWWSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisOwnAccountFailsForNobodyAndFinishes() throws Exception {
		String[] users = { "alice", "bob", "alice", null };
		String finished = "";
		// Each round sets the next user, records whether the returned activity is finishing, and
		// reads results with the count so far, 1 to 4.
		for (int i = 0; i < users.length; i++) {
			StandIn.user = users[i];
			finished += host.request("login").isFinishing() + " ";
			host.results(i + 1);
		}
		assertEquals("[0 1, 0 2, 0 1, 1 0]", host.results(4, "status", "accountid"));
		// Every login round leaves its activity finishing, including the failing null round.
		assertEquals("true true true true ", finished);
	}

	@Test
	public void unpaidPayReportsTheFailureAndFinishes() throws Exception {
		// An unpaid pay also leaves its activity finishing.
		assertEquals(true, host.request("pay", "account", "6", "desc", "gold", "merchantsOrder", "Q1").isFinishing());
		assertEquals(true, host.request("pay", "account", "30", "desc", "gold", "merchantsOrder", "Q2").isFinishing());
		// Both orders fail with status 1 and echo the sums 6 and 30.
		assertEquals("[pay 1 6 Q1, pay 1 30 Q2]", host.results(2, "flag", "status", "sum", "customorderid"));
	}

	@Test
	public void changeUserLogsInTheNewUserAndFailsForNobody() throws Exception {
		host.logins("switchuser", "alice", "bob", null);
		// alice gets 1, bob 2, and the null user fails with account 0.
		assertEquals("[0 1, 0 2, 1 0]", host.results(3, "status", "accountid"));
	}

	@Test
	public void exitAsksGameLibToExit() throws Exception {
		host.request("exit");
		// Exit logs exactly one GameLib.exit call.
		assertEquals("[GameLib.exit]", StandIn.asked.toString());
	}
}
