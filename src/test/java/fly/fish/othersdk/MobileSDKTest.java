/*
 * Tests the Mobile MM payment, refused and then billed, and that resume and pause reach
 * MobileAgent.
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
public class MobileSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("MobileSDK_1001");
	}

	@Test
	public void mmPayIsRefusedUnpaidAndPaidReportsMmPay() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold", "key", "P1");
		StandIn.setPaid(true);
		host.request("pay", "account", "12", "merchantsOrder", "D2", "desc", "gem", "key", "P2");
		// The unbilled D1 keeps chargetype pay and the billed D2 reports mmpay with sum 12; the
		// key arguments P1 and P2 appear in none of the fields read here.
		assertEquals("[pay 1 pay 6 D1, pay 0 mmpay 12 D2]", host.results(2, "flag", "status", "chargetype", "sum", "customorderid"));
	}

	@Test
	public void resumeAndPauseReachMobileAgent() throws Exception {
		host.request("toolbar");
		host.skip.pause();
		// The toolbar request leads to an onResume entry, and the explicit pause then adds
		// onPause.
		assertEquals("[MobileAgent.onResume, MobileAgent.onPause]", StandIn.asked.toString());
	}
}
