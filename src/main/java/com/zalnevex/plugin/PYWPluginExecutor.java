package com.zalnevex.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Joins the plugins to the SDK: creates them, registers them by category, runs their methods
 * by name and passes the game's Activity lifecycle on to them.
 */
public class PYWPluginExecutor {

	/** The channel plugin that this package ships. */
	public static final String CHANNEL_PLUGIN = "com.zalnevex.plugin.jiudu.JIUDUChannel";

	/** The result of a plugin method that answers once. */
	public interface executeCallback {

		void onExecutionSuccess(Object result);

		void onExecutionFailure(int code, String msg);
	}

	/** An event that the plugin reports on its own, such as the channel's logout. */
	public interface Callback {

		void onCallback(Object result);
	}

	private static PYWPluginExecutor instance;

	private final Map<String, PYWPlugin> plugins = new HashMap<String, PYWPlugin>();

	public static synchronized PYWPluginExecutor getInstance() {
		if (instance == null)
			instance = new PYWPluginExecutor();
		return instance;
	}

	/** Creates the channel plugin, calls its onCreate and registers it under its category. */
	public void loadPlugins(Context context) {
		PYWPlugin plugin;
		try {
			plugin = (PYWPlugin) Class.forName(CHANNEL_PLUGIN).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create plugin " + CHANNEL_PLUGIN, e);
		}
		plugin.onCreate(context);
		plugins.put(plugin.getCategory(context), plugin);
	}

	/**
	 * Runs the public method of the plugin registered under category that has this name and
	 * takes these arguments, and returns what it returns.
	 */
	public Object execute(String category, String methodName, Object... args) {
		PYWPlugin plugin = plugins.get(category);
		if (plugin == null)
			throw new IllegalArgumentException("no plugin registered as " + category);
		for (Method method : plugin.getClass().getMethods()) {
			if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
				try {
					return method.invoke(plugin, args);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException)
						throw (RuntimeException) e.getCause();
					throw new IllegalStateException(methodName + " failed", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(category + " plugin has no method " + methodName
				+ " for these arguments");
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			if (args[i] != null && !types[i].isInstance(args[i]))
				return false;
		}
		return true;
	}

	public void onStart(Context context) {
		plugins.values().forEach(plugin -> plugin.onStart(context));
	}

	public void onRestart(Context context) {
		plugins.values().forEach(plugin -> plugin.onRestart(context));
	}

	public void onResume(Context context) {
		plugins.values().forEach(plugin -> plugin.onResume(context));
	}

	public void onPause(Context context) {
		plugins.values().forEach(plugin -> plugin.onPause(context));
	}

	public void onStop(Context context) {
		plugins.values().forEach(plugin -> plugin.onStop(context));
	}

	public void onDestroy(Context context) {
		plugins.values().forEach(plugin -> plugin.onDestroy(context));
	}

	public void onNewIntent(Intent intent) {
		plugins.values().forEach(plugin -> plugin.onNewIntent(intent));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		plugins.values().forEach(plugin -> plugin.onConfigurationChanged(newConfig));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		plugins.values().forEach(plugin -> plugin.onActivityResult(requestCode, resultCode, data));
	}
}
