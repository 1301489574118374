package fly.fish;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

/**
 * The start command (README): the app under Robolectric, its host. The game's requests, given on
 * the command line, start SkipActivity one after the other; each result that the game receives,
 * and what the channel SDK was asked to do, is printed. At the end the game closes SkipActivity.
 *
 *   mvn -q test -Dtest=Start -Dchannel=DOYJOYSDK -Dflag=login,pay -Duser=alice -Damount=6 -Dorder=A100
 *   [-Ddesc=gold] [-DuserInfo={json}] [-Dextras=name=value;name=value] [-DactivityResult=requestCode,resultCode]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host host = new Host(System.getProperty("channel", "DOYJOYSDK") + "_1001");
		StandIn.user = System.getProperty("user");
		List<String> extras = new ArrayList<String>(Arrays.asList("account", System.getProperty("amount", "6"),
				"merchantsOrder", System.getProperty("order", "A100"), "desc", System.getProperty("desc", "gold"),
				"userInfo", System.getProperty("userInfo", "{\"serverId\":\"1\",\"serverName\":\"s1\",\"playerId\":\"p1\",\"playerName\":\"hero\",\"playerLevel\":\"9\"}")));
		for (String pair : System.getProperty("extras", "").split(";")) {
			if (pair.contains("=")) {
				extras.addAll(Arrays.asList(pair.split("=", 2)));
			}
		}
		System.out.println("channel " + System.getProperty("channel", "DOYJOYSDK") + ", user " + StandIn.user + ", request " + extras);
		int shown = 0;
		for (String flag : System.getProperty("flag", "login").split(",")) {
			System.out.println("> the game asks: " + flag);
			host.request(flag, extras.toArray(new String[0]));
			shown = print(host, shown);
			if (host.exited != null) {
				System.out.println("  the process ends: System.exit(" + host.exited + ")");
				return;
			}
		}
		if (System.getProperty("activityResult") != null) {
			String[] codes = System.getProperty("activityResult").split(",");
			System.out.println("> an activity returns to SkipActivity: request " + codes[0] + ", result " + codes[1]);
			shadowOf(host.skip.get()).callOnActivityResult(Integer.parseInt(codes[0]), Integer.parseInt(codes[1]), null);
			shown = print(host, shown);
		}
		System.out.println("> the game closes SkipActivity");
		host.skip.pause().stop().destroy();
		print(host, shown);
	}

	private static int print(Host host, int shown) throws InterruptedException {
		host.settle(1500);
		for (String asked : StandIn.asked) {
			System.out.println("  SDK asked: " + asked);
		}
		StandIn.asked.clear();
		for (android.app.Activity activity : host.opened) {
			System.out.println("  opened: " + activity.getClass().getName() + " " + activity.getIntent().getExtras());
		}
		host.opened.clear();
		List<Bundle> results = host.results(0);
		for (; shown < results.size(); shown++) {
			StringBuilder line = new StringBuilder("  the game receives:");
			for (String key : new TreeSet<String>(results.get(shown).keySet())) {
				line.append(' ').append(key).append('=').append(results.get(shown).get(key));
			}
			System.out.println(line);
		}
		return shown;
	}
}
