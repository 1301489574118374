/*
 * Tests the UC bridge: login accounts and float button per user, pay results with and without
 * payment, role data sent to submitExtendData and reused by pay, the user centre, the toolbar, and
 * exit.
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
public class UCSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("UCSDK_1001");
	}

	@Test
	public void loginGivesEachUserHisAccountAndShowsTheButtonButNobodyGetsNothing() throws Exception {
		host.logins("login", "alice", "bob", "alice");
		StandIn.user = null;
		host.request("login");
		host.settle(300);
		// Only the three signed-in logins give results: alice 1, bob 2, alice 1; the null login
		// adds none.
		assertEquals("[0 1, 0 2, 0 1]", host.results(3, "status", "accountid"));
		// Each successful login shows the float button once, so three logins give three calls.
		assertEquals(3, StandIn.asked.stream().filter("UCGameSDK.showFloatButton"::equals).count());
	}

	@Test
	public void unpaidPayGivesNothingAndPaidPayGetsTheServersAnswer() throws Exception {
		host.request("pay", "account", "6", "merchantsOrder", "U1", "cpid", "12", "gameid", "345");
		host.settle(300);
		assertEquals(0, host.results(0).size());
		StandIn.setPaid(true);
		Host.server.markPaid("U2");
		host.answered("pay", "account", "6", "merchantsOrder", "U2", "cpid", "12", "gameid", "345");
		host.request("pay", "account", "6", "merchantsOrder", "U3", "cpid", "12", "gameid", "345");
		// The marked U2 reports 0 and the unmarked U3 reports 1.
		assertEquals("[U2 0, U3 1]", host.results(2, "customorderid", "status"));
	}

	@Test
	public void roleDataReachesSubmitExtendDataAndPayUsesItsIdAndName() throws Exception {
		host.request("ingame", "userInfo",
				"{\"serverId\":\"5\",\"serverName\":\"S5\",\"playerId\":\"r9\",\"playerName\":\"Ann\",\"playerLevel\":\"3\"}");
		host.request("pay", "account", "12.5", "merchantsOrder", "A1", "cpid", "12", "gameid", "345");
		// Role fields are renamed for submitExtendData: playerId to roleId, playerName to
		// roleName, playerLevel to roleLevel, serverId to zoneId as the number 5, and serverName
		// to zoneName. Pay joins order, @, cpid and gameid into A1@12345, passes 12.5 unrounded
		// and reuses role r9 Ann.
		assertEquals("[UCGameSDK.submitExtendData loginGameRole {\"roleId\":\"r9\",\"roleName\":\"Ann\",\"roleLevel\":\"3\","
				+ "\"zoneId\":5,\"zoneName\":\"S5\"}, UCGameSDK.pay 12.5 A1@12345 r9 Ann]", StandIn.asked.toString());
	}

	@Test
	public void userCenterOpensThePage() throws Exception {
		host.request("usercenter");
		// Opening the user centre logs exactly one userCenter call.
		assertEquals("[UCGameSDK.userCenter]", StandIn.asked.toString());
	}

	@Test
	public void toolbarShowsTheFloatButton() throws Exception {
		host.request("toolbar");
		assertEquals("[UCGameSDK.showFloatButton]", StandIn.asked.toString());
	}

	@Test
	public void exitEndsTheProcess() throws Exception {
		host.request("exit");
		assertEquals(Integer.valueOf(0), host.exited);
	}
}
