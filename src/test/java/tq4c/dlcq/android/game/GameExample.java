/*
 * Runs the SDK's jobs in the order a game would: load plugins, init, setCallback, sign-in and
 * login, role report, payment, pause and resume, channel logout and exit. Each answer is printed
 * beside YXGSDK's log lines. YXGSDK answers at once, so each print comes right after its call.
 */
package tq4c.dlcq.android.game;

import android.app.Activity;
import android.os.Process;

import com.yxgsdk.common.YXGSDK;
import com.zalnevex.manager.LoginManager;
import com.zalnevex.open.IUserListener;
import com.zalnevex.open.PYWUser;
import com.zalnevex.plugin.PYWPluginExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;

/**
 * Plays the game's part (the game is a Unity game, not rebuilt here): runs each job of the SDK
 * once and prints its result. Run with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/**
	 * Labels each answer with its job; a null success result prints nothing after the word
	 * success.
	 */
	private static PYWPluginExecutor.executeCallback printing(final String job) {
		return new PYWPluginExecutor.executeCallback() {
			@Override
			public void onExecutionSuccess(Object result) {
				System.out.println(job + ": success " + (result == null ? "" : result));
			}

			@Override
			public void onExecutionFailure(int code, String msg) {
				System.out.println(job + ": failure " + code + " " + msg);
			}
		};
	}

	@Test
	public void play() {
		// Sends Robolectric's log, and with it YXGSDK's lines, to standard output among the
		// prints.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PYWPluginExecutor sdk = PYWPluginExecutor.getInstance();
		sdk.loadPlugins(activity);

		sdk.execute("channel", "init", activity, new HashMap<String, Object>(), printing("init"));
		// setCallback takes only the activity and a Callback, with no params map.
		sdk.execute("channel", "setCallback", activity, new PYWPluginExecutor.Callback() {
			@Override
			public void onCallback(Object result) {
				System.out.println("channel logout: the game returns to its login screen");
			}
		});

		// The player signs in on the channel's own screen.
		YXGSDK.signIn("10086", "gt-5f2a", "1765900000", "sess-77");
		// This login consumes the account signed in just above.
		LoginManager.getInstance().login(activity, new IUserListener() {
			@Override
			public void onLoginSuccess(PYWUser user) {
				System.out.println("login: user " + user.getUserId() + ", token " + user.getToken());
			}

			@Override
			public void onLoginFail(int code, String msg) {
				System.out.println("login: failure " + code + " " + msg);
			}
		});

		HashMap<String, Object> role = new HashMap<String, Object>();
		role.put("roleid", "9001");
		role.put("roleName", "Knight");
		// Level 1 as the first report sends createRole, then enterServer.
		role.put("roleLevel", "1");
		role.put("serverArea", "3");
		role.put("serverAreaName", "S3");
		role.put("roleCreateTime", "1765900100");
		sdk.execute("channel", "getRoleMessage", activity, role, printing("role report"));
		// The role report gives its callback no answer, so the sent line is printed here.
		System.out.println("role report: sent");

		HashMap<String, Object> order = new HashMap<String, Object>();
		order.put("price", "6");
		order.put("orderID", "G-0001");
		order.put("channel_order_sn", "C-0001");
		order.put("channel_order_info", "60 gems");
		// payNext is not called, so the payment is unpaid and the failure line prints.
		sdk.execute("channel", "pay", activity, order, printing("pay"));

		sdk.onPause(activity);
		sdk.onResume(activity);

		// Reaches the Callback that setCallback registered above.
		YXGSDK.logoutInChannel();

		sdk.execute("channel", "gameExit", activity, new HashMap<String, Object>(), printing("game exit"));
		// ShadowProcess records the kill instead of ending the run, so this line still prints:
		// killed true, still logged in false.
		System.out.println("game exit: process killed " + ShadowProcess.wasKilled(Process.myPid())
				+ ", still logged in " + LoginManager.getInstance().isLogin());
	}
}
