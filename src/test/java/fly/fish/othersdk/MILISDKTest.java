/*
 * Checks the Mili SMS payment: refused while StandIn allows no payment, then billed, with the
 * charge type the result reports.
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
public class MILISDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("MILISDK_1001");
	}

	@Test
	public void smsPayIsRefusedUnpaidAndPaidReportsMiliSmsPay() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "D1", "desc", "gold");
		StandIn.setPaid(true);
		host.request("pay", "account", "12", "merchantsOrder", "D2", "desc", "gem");
		// The refused D1 keeps chargetype pay and the billed D2 reports milismspay; sum and order
		// id echo the request, 6 for D1 and 12 for D2.
		assertEquals("[pay 1 pay 6 D1, pay 0 milismspay 12 D2]", host.results(2, "flag", "status", "chargetype", "sum", "customorderid"));
	}
}
