/*
 * Copies the key/value pairs of assets/settings.properties into the user_info preferences when the
 * process starts. Keeps static references to the application and to the SDK screen in front, which
 * backToGame finishes.
 */
package fly.fish.asdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.Properties;

public class MyApplication extends Application {
	public static Context context;
	private static MyApplication app;
	/** the SDK's screen that is in front of the game */
	static Activity screen;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		app = this;
		// 把assets中的配置写入user_info
		Properties settings = new Properties();
		// A missing or unreadable asset is only logged; nothing is then written and earlier
		// user_info values stay.
		try (InputStream in = getAssets().open("settings.properties")) {
			settings.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
		for (String name : settings.stringPropertyNames()) {
			editor.putString(name, settings.getProperty(name));
		}
		editor.commit();
	}

	public static MyApplication getAppContext() {
		return app;
	}

	/**
	 * 关闭SDK界面，回到游戏
	 */
	public void backToGame() {
		if (screen != null) {
			screen.finish();
		}
	}
}
