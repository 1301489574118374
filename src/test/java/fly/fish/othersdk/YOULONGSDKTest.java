/*
 * Tests the Youlong bridge: login accounts per user, and a pay that opens a YXWebActivity page
 * whose recharge URL is built from the role data and the order.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YOULONGSDKTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("YOULONGSDK_1001");
	}

	@Test
	public void registerThenLoginGiveTheSameAccountAndNobodyFails() throws Exception {
		host.logins("login", "alice", "alice", "bob", null);
		// alice keeps account 1 on both logins, bob gets 2, and the null user fails with account
		// 0.
		assertEquals("[0 1, 0 1, 0 2, 1 0]", host.results(4, "status", "accountid"));
	}

	@Test
	public void payAfterIngameOpensTheRechargePageOfTheRole() throws Exception {
		host.request("ingame", "userInfo", "{\"serverId\":\"7\",\"playerName\":\"Ann\"}");
		host.request("pay", "account", "6", "merchantsOrder", "L1");
		YXWebActivity page = (YXWebActivity) host.opened.get(0);
		// The URL carries serverId 7 and name Ann from the earlier ingame call, the order L1 as
		// both orderid and ext, and money 6; the URL itself is the failure message.
		assertTrue(page.getIntent().getStringExtra("url"),
				page.getIntent().getStringExtra("url").contains("&serverid=7&rolename=Ann&orderid=L1&money=6&ext=L1&"));
	}
}
