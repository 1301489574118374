/*
 * Checks the VPay SMS payment: an unpaid and a paid order both leave their activity finishing and
 * report their results.
 */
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
public class VPaySDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("VPaySDK_1001");
	}

	@Test
	public void smsPayReportsUnpaidOrTheServersAnswerAndFinishes() throws Exception {
		assertTrue(host.answered("pay", "account", "6", "merchantsOrder", "S1", "desc", "gold", "key", "k").isFinishing());
		StandIn.setPaid(true);
		Host.server.markPaid("S2");
		assertTrue(host.request("pay", "account", "6", "merchantsOrder", "S2", "key", "k").isFinishing());
		// S1 fails with sum 6 and its desc gold as msg; S2, sent without desc, reports status 0
		// and msg null.
		assertEquals("[pay 1 S1 6 gold, pay 0 S2 6 null]", host.results(2, "flag", "status", "customorderid", "sum", "msg"));
	}
}
