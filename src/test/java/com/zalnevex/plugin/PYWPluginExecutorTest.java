/*
 * Checks that execute refuses what it cannot run, and that an exception thrown inside a plugin
 * method reaches the caller as itself.
 */
package com.zalnevex.plugin;

import static org.junit.Assert.assertThrows;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PYWPluginExecutorTest {

	@Test
	public void unknownCategoryOrArgumentsAreRefusedAndPluginErrorsReachTheCaller() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PYWPluginExecutor executor = PYWPluginExecutor.getInstance();
		executor.loadPlugins(activity);
		RecordingCallback callback = new RecordingCallback();

		// No plugin is registered under pay, so execute refuses before looking for a method.
		assertThrows(IllegalArgumentException.class,
				() -> executor.execute("pay", "init", activity, new HashMap<String, Object>(), callback));
		// init matches only with three arguments; accepts rejects two because the counts differ.
		assertThrows(IllegalArgumentException.class,
				() -> executor.execute("channel", "init", activity, callback));
		// A role report without a level fails in the plugin, and that failure is not hidden.
		executor.execute("channel", "init", activity, new HashMap<String, Object>(), callback);
		// execute rethrows a RuntimeException cause of InvocationTargetException unwrapped, so the
		// caller sees the NumberFormatException itself.
		assertThrows(NumberFormatException.class,
				() -> executor.execute("channel", "getRoleMessage", activity, new HashMap<String, Object>(), callback));
	}
}
