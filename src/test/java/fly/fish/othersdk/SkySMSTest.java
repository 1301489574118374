/*
 * Checks the Sky SMS payment: the result per payment state, the channel id in the order string,
 * and a result message posted straight to the SkyPayServer handler.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.skymobi.pay.sdk.SkyPayServer;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SkySMSTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("SkySMS_1001");
	}

	@Test
	public void smsPayFailsUnpaidAndSucceedsPaid() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "K1");
		StandIn.setPaid(true);
		host.request("pay", "account", "12", "merchantsOrder", "K2");
		// Both results carry chargetype skysmspay: K1, unpaid, reports status 1 and K2, paid,
		// reports 0.
		assertEquals("[pay K1 1 skysmspay, pay K2 0 skysmspay]", host.results(2, "flag", "customorderid", "status", "chargetype"));
	}

	@Test
	public void orderStringsChannelIdIsDaijiAndThePublishersNumber() throws Exception {
		host.request("pay", "account", "6", "merchantsOrder", "K3");
		// The first logged order string carries channelId made from daiji_ and the number in the
		// Host name: SkySMS_1001 gives daiji_1001.
		assertTrue(StandIn.asked.get(0).contains("&channelId=daiji_1001&"));
		// A Host built with 2002 gives daiji_2002; the test reads asked.get(0) again, so it relies
		// on the log being empty for the new Host.
		host = new Host("SkySMS_2002");
		host.request("pay", "account", "6", "merchantsOrder", "K4");
		assertTrue(StandIn.asked.get(0).contains("&channelId=daiji_2002&"));
	}

	@Test
	public void resultWithMsgCodeOtherThan100FailsWithChargetypePay() throws Exception {
		host.answered("pay", "account", "6", "merchantsOrder", "K5");
		// A result message with msg_code 101 is sent straight to the SkyPayServer handler, and
		// host.pump() is called before the results are read.
		SkyPayServer.getInstance().handler.obtainMessage(1000, "msg_code=101&pay_status=102").sendToTarget();
		host.pump();
		// K5 first fails with chargetype skysmspay from the unpaid payment, then the posted code
		// 101, not 100, gives a second failure with chargetype pay.
		assertEquals("[K5 1 skysmspay, K5 1 pay]", host.results(2, "customorderid", "status", "chargetype"));
	}
}
