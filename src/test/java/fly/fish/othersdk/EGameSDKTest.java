/*
 * Runs the EGame SMS payment three times: refused while StandIn allows no payment, then billed for
 * an order the server has marked and for one it has not, reading flag, status and order id.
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
public class EGameSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("EGameSDK_1001");
	}

	@Test
	public void payIsRefusedUnpaidAndOnceBilledGetsTheServersAnswerForTheOrder() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		StandIn.setPaid(true);
		Host.server.markPaid("D2");
		host.answered("pay", "account", "12", "merchantsOrder", "D2", "desc", "gold");
		host.request("pay", "account", "6", "merchantsOrder", "D3", "desc", "gold");
		// D1 fails because no payment was allowed; D2 and D3 are both billed, yet only D2, marked
		// on the server, reports status 0.
		assertEquals("[pay 1 D1, pay 0 D2, pay 1 D3]", host.results(3, "flag", "status", "customorderid"));
	}
}
