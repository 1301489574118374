/*
 * Tests the Yutu fee charge: each pay round initializes FeeChargeManager twice per order, unpaid
 * rounds finish without a result, paid rounds report by server mark, and a login activity passes
 * its activity result to FeeChargeManager.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YUTUSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("YUTUSDK_1001");
	}

	/**
	 * Builds the pay arguments as key and value pairs, with only merchantsOrder varying between
	 * calls.
	 */
	String[] pay(String order) {
		return new String[] { "tingniu", "c1@sub", "integer", "2", "keyTelphone", "k", "tripartite_code", "t", "merchantsOrder", order };
	}

	@Test
	public void unpaidRoundsEachFailAndGoBackToTheGameAndPaidRoundsGetTheServersAnswerOncePerOrder() throws Exception {
		// The unpaid round returns a finishing activity and produces no result.
		assertTrue(host.request("pay", pay("Y")).isFinishing());
		host.settle(300);
		assertEquals(0, host.results(0).size());
		StandIn.setPaid(true);
		Host.server.markPaid("Y");
		host.request("pay", pay("Y"));
		host.settle(300);
		host.request("pay", pay("Z"));
		host.settle(300);
		// The marked Y reports 0 and the unmarked Z reports 1; the unpaid Y round left no result.
		assertEquals("[pay 0 Y, pay 1 Z]", host.results(2, "flag", "status", "customorderid"));
		// Each pay request logs two initializations, first the order plus 02 and then plus 01,
		// each with other and 0; three requests give six entries.
		assertEquals("[FeeChargeManager.Initialize Y02 other 0, FeeChargeManager.Initialize Y01 other 0, "
				+ "FeeChargeManager.Initialize Y02 other 0, FeeChargeManager.Initialize Y01 other 0, "
				+ "FeeChargeManager.Initialize Z02 other 0, FeeChargeManager.Initialize Z01 other 0]", StandIn.asked.toString());
	}

	@Test
	public void telecomResultReachesFeeCharge() throws Exception {
		// Request code 3 and result -1 delivered to the login activity reach
		// FeeChargeManager.TC_return unchanged.
		shadowOf(host.request("login")).callOnActivityResult(3, -1, null);
		assertEquals("[FeeChargeManager.TC_return 3 -1]", StandIn.asked.toString());
	}
}
