package fly.fish;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import fly.fish.aidl.MyRemoteService;
import fly.fish.asdk.SkipActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.AccountServer;
import stub.StandIn;

/**
 * Runs the app as Android would, under Robolectric: the game's request starts SkipActivity, the
 * activities and services that the app starts are started, activity results are handed back, and
 * the results that reach the game (MyRemoteService's broadcasts) are read. The account server's
 * stand-in runs on loopback.
 */
public class Host {
	public static AccountServer server;
	public final Application app = RuntimeEnvironment.getApplication();
	public ActivityController<SkipActivity> skip;
	/** the activities that the app opened */
	public final List<Activity> opened = new ArrayList<Activity>();
	/** System.exit's status once the app has ended the process */
	public Integer exited;
	/** the results that the game received */
	private final List<Bundle> received = new ArrayList<Bundle>();

	/** this build's channel: the publisher setting, such as UCSDK_1001 */
	public Host(String publisher) throws Exception {
		if (server == null) {
			server = new AccountServer();
		}
		app.getSharedPreferences("user_info", 0).edit().putString("publisher", publisher)
				.putString("accountserver", server.url()).commit();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		StandIn.user = null;
		StandIn.setPaid(false);
		StandIn.asked.clear();
		app.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				if (app.getPackageName().equals(intent.getPackage())) {
					received.add(intent.getExtras());
				}
			}
		}, new IntentFilter(MyRemoteService.ACTION_RESULT), Context.RECEIVER_NOT_EXPORTED);
	}

	/** the game starts SkipActivity with the flag and pairs of extras (name, value) */
	public SkipActivity request(String flag, String... extras) {
		Intent intent = new Intent(app, SkipActivity.class).putExtra("flag", flag).putExtra("callBackData", "cb-" + flag);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				exited = status;
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		try {
			skip = Robolectric.buildActivity(SkipActivity.class, intent);
			skip.setup();
			pump();
		} catch (RuntimeException e) {
			if (exited == null) {
				throw e;
			}
		} finally {
			System.setSecurityManager(null);
		}
		return skip.get();
	}

	/** each user in turn (null: nobody) signs in through the flag's request, each answer awaited */
	public void logins(String flag, String... users) throws InterruptedException {
		for (String user : users) {
			StandIn.user = user;
			answered(flag);
		}
	}

	/** the game's request, as request() makes it, once its answer has come */
	public SkipActivity answered(String flag, String... extras) throws InterruptedException {
		int before = results().size();
		request(flag, extras);
		results(before + 1);
		return skip.get();
	}

	/** hands on what Android would: started services and activities, activity results; true if there was any */
	public boolean pump() {
		boolean any = false;
		for (boolean busy = true; busy; any |= busy) {
			shadowOf(Looper.getMainLooper()).idle();
			busy = false;
			for (Intent it; (it = shadowOf(app).getNextStartedService()) != null; busy = true) {
				Robolectric.buildService(MyRemoteService.class, it).create().startCommand(0, 1);
			}
			for (Intent it; (it = shadowOf(app).getNextStartedActivity()) != null; busy = true) {
				if (it.getComponent() != null) {
					Activity activity = Robolectric.buildActivity(activityClass(it), it).setup().get();
					opened.add(activity);
					if (activity.isFinishing()) {
						shadowOf(skip.get()).receiveResult(it, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
					}
				}
			}
		}
		return any;
	}

	/** hands on what Android would until nothing has happened for the given time */
	public void settle(long millis) throws InterruptedException {
		int seen = -1;
		for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < millis; Thread.sleep(20)) {
			if (pump() || seen != results().size()) {
				seen = results().size();
				quiet = System.currentTimeMillis();
			}
		}
	}

	/** the results that reached the game, once there are n of them (10 s at most) */
	public List<Bundle> results(int n) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; results().size() < n && System.currentTimeMillis() < end; Thread.sleep(20)) {
			pump();
		}
		return results();
	}

	/** waits for n results and lists these values of each, such as "[0 1, 1 0]" */
	public String results(int n, String... keys) throws InterruptedException {
		List<String> lines = new ArrayList<String>();
		for (Bundle result : results(n)) {
			List<String> values = new ArrayList<String>();
			for (String key : keys) {
				values.add(result.getString(key));
			}
			lines.add(String.join(" ", values));
		}
		return lines.toString();
	}

	private List<Bundle> results() {
		return new ArrayList<Bundle>(received);
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
