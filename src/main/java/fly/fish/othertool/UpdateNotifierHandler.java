/*
 * Logs each message it gets with the package name, plugin and what code. For what 1 it asks the
 * framework given at construction to load the plugin named by msg.obj, which must then be a
 * String.
 */
package fly.fish.othertool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.deviceCloud.microKernel.core.MicroKernelFramework;

import fly.fish.tools.MLog;

/**
 * 插件更新通知：框架检查到插件有新版本（what为1，obj为插件名）时加载它
 */
public class UpdateNotifierHandler extends Handler {
	private final Context context;
	private final MicroKernelFramework framework;

	public UpdateNotifierHandler(Context context, MicroKernelFramework framework) {
		this.context = context;
		this.framework = framework;
	}

	@Override
	public void handleMessage(Message msg) {
		MLog.a(context.getPackageName() + " plugin " + msg.obj + " update: " + msg.what);
		if (msg.what == 1) {
			framework.loadPlugin((String) msg.obj);
		}
	}
}
