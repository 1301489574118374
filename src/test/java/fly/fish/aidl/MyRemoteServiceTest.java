/*
 * Starts MyRemoteService directly with hand-built extras and reads the broadcasts that Host
 * collects, with the test AccountServer answering the login and payment checks.
 */
package fly.fish.aidl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fly.fish.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class MyRemoteServiceTest {
	Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host("DOYJOYSDK_1001");
	}

	private void start(String... extras) {
		Intent intent = new Intent(host.app, MyRemoteService.class);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		host.app.startService(intent);
	}

	@Test
	public void eachResultIsOneBroadcastToTheAppsOwnPackage() throws Exception {
		// A plain login flag is passed on unchanged, as exactly one broadcast addressed to this
		// package.
		start("flag", "login", "status", "2", "custominfo", "cb");
		assertEquals("[login 2 cb]", host.results(1, "flag", "status", "custominfo"));
		assertEquals(1, shadowOf(host.app).getBroadcastIntents().size());
		assertEquals(host.app.getPackageName(), shadowOf(host.app).getBroadcastIntents().get(0).getPackage());
	}

	@Test
	public void serverTakesOnlyARealSessionAndKeysAccountsByUserElseBySession() throws Exception {
		String server = Host.server.url() + "gameparam=othersdkloginvalid";
		// Session "0" and an empty session fail as 1 0; t1 with no user gets account 1, u2 gets 2,
		// and t1 again gets account 1 back.
		String[][] logins = { { "u1", "0" }, { "u1", "" }, { "", "t1" }, { "u2", "t9" }, { "", "t1" } };
		for (int i = 0; i < logins.length; i++) {
			start("flag", "gamelogin", "server", server, "username", logins[i][0], "sessionid", logins[i][1], "callBackData", "cb");
			// Each result is awaited before the next start, since every check runs on its own
			// thread; this keeps the server seeing logins in this order.
			host.results(i + 1);
		}
		assertEquals("[1 0 cb, 1 0 cb, 0 1 cb, 0 2 cb, 0 1 cb]", host.results(5, "status", "accountid", "custominfo"));
	}

	@Test
	public void payCheckAsksForTheKeyWhereThereIsNoOrderNumber() throws Exception {
		Host.server.markPaid("K1");
		// With no merchantsOrder the check asks about key K1, which markPaid has marked, so status
		// is "0".
		start("flag", "sec_confirmation", "key", "K1", "account", "6", "desc", "gold", "callBackData", "cb");
		assertEquals("[pay 0 6 gold cb]", host.results(1, "flag", "status", "sum", "msg", "custominfo"));
	}

	@Test
	public void unreachableServerFailsTheLogin() throws Exception {
		AccountServer gone = new AccountServer();
		// A stopped server makes the connection fail, so the defaults status "1" and accountid "0"
		// come back.
		gone.stop();
		start("flag", "gamelogin", "server", gone.url() + "gameparam=othersdkloginvalid", "username", "u1", "sessionid", "t1");
		assertEquals("[login 1 0]", host.results(1, "flag", "status", "accountid"));
	}
}
