/*
 * Drives the channel plugin through PYWPluginExecutor. What reached YXGSDK is read from its log
 * lines under YXGSDK.TAG, in call order, and what the game was told is read from
 * RecordingCallback. Each test loads the plugins anew, and the new plugin replaces the one
 * registered before under the same category.
 */
package com.zalnevex.plugin.jiudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.yxgsdk.common.YXGSDK;
import com.zalnevex.manager.LoginManager;
import com.zalnevex.open.PayResult;
import com.zalnevex.plugin.PYWPluginExecutor;
import com.zalnevex.plugin.RecordingCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class JIUDUChannelTest {

	private Activity activity;
	private PYWPluginExecutor executor;
	private final RecordingCallback callback = new RecordingCallback();

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		executor = PYWPluginExecutor.getInstance();
		executor.loadPlugins(activity);
	}

	/**
	 * Passes the activity, params and callback as the three arguments that the plugin's job
	 * methods take.
	 */
	private void run(String method, HashMap<String, Object> params) {
		executor.execute("channel", method, activity, params, callback);
	}

	/**
	 * Logs in with a null listener; the gameExit test still sees isLogin true afterwards.
	 */
	private void initAndLogin() {
		run("init", new HashMap<String, Object>());
		YXGSDK.signIn("u1", "g1", "123", "s2");
		LoginManager.getInstance().login(activity, null);
	}

	/**
	 * roleLevel is a string that the plugin reads as a number; the other fields appear unchanged
	 * in the channel report.
	 */
	private static HashMap<String, Object> role(String level) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("roleid", "r7");
		params.put("roleName", "Hero");
		params.put("roleLevel", level);
		params.put("serverArea", "s1");
		params.put("serverAreaName", "East");
		params.put("roleCreateTime", "1700000000");
		return params;
	}

	private static List<String> channelLog() {
		return ShadowLog.getLogsForTag(YXGSDK.TAG).stream().map(item -> item.msg)
				.collect(Collectors.toList());
	}

	private String lastChannelLog() {
		List<String> log = channelLog();
		return log.get(log.size() - 1);
	}

	@Test
	public void initGivesTheActivityToTheChannelAndReportsItsResult() {
		run("init", new HashMap<String, Object>());

		// initInterface logs nothing, so onCreate with the activity is the only line that init
		// leaves.
		assertEquals(Arrays.asList("onCreate " + activity), channelLog());
		assertEquals(Arrays.asList("success"), callback.events);

		// The next initInterface calls fail, which is recorded as code 0 with this message.
		YXGSDK.failNextInit("no network");
		run("init", new HashMap<String, Object>());
		assertEquals(Arrays.asList("success", "failure 0 no network"), callback.events);
	}

	@Test
	public void firstLevelOneReportCreatesTheRoleAndALaterOneLevelsUp() {
		initAndLogin();
		run("getRoleMessage", role("1"));
		long before = System.currentTimeMillis() / 1000;
		run("getRoleMessage", role("2"));
		long after = System.currentTimeMillis() / 1000;

		List<String> log = channelLog();
		// setExtData joins eleven fields with commas, and empty extras and level-up time give
		// ",,," and the trailing comma. Level 1 as the first report sends createRole, then
		// enterServer.
		assertEquals(Arrays.asList("onCreate " + activity,
				"setExtData createRole,r7,Hero,1,s1,East,,,,1700000000,",
				"setExtData enterServer,r7,Hero,1,s1,East,,,,1700000000,"), log.subList(0, 3));
		String levelUp = log.get(3);
		assertTrue(levelUp, levelUp.startsWith("setExtData levelUp,r7,Hero,2,s1,East,,,,1700000000,"));
		// The level-up time is the text after the last comma, in whole seconds, checked against
		// both readings.
		long time = Long.parseLong(levelUp.substring(levelUp.lastIndexOf(',') + 1));
		assertTrue(time >= before && time <= after);
		assertEquals(4, log.size());
	}

	@Test
	public void onlyALevelOneFirstReportCreatesTheRoleAndLevelOneAlwaysEntersTheServer() {
		run("init", new HashMap<String, Object>());
		// No login here. The level 5 first report sends only levelUp, and the later level 1 report
		// sends only enterServer.
		run("getRoleMessage", role("5"));
		run("getRoleMessage", role("1"));

		List<String> log = channelLog();
		assertEquals(3, log.size());
		assertTrue(log.get(1), log.get(1).startsWith("setExtData levelUp,r7,Hero,5,"));
		assertEquals("setExtData enterServer,r7,Hero,1,s1,East,,,,1700000000,", log.get(2));
	}

	/**
	 * price becomes amount, channel_order_sn becomes billno and channel_order_info becomes
	 * extrainfo; orderID is absent from the payment log.
	 */
	private static HashMap<String, Object> order() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("price", "6");
		params.put("orderID", "o9");
		params.put("channel_order_sn", "sn1");
		params.put("channel_order_info", "info");
		return params;
	}

	@Test
	public void unpaidPaymentFailsWithTheOrderBuiltFromParamsRoleAndUser() {
		initAndLogin();
		run("getRoleMessage", role("3"));
		run("pay", order());

		// The role fields come from the last role report, at level 3, and the uid comes from the
		// login.
		assertEquals("payment appid=0 appKey=YOUR_APP_KEY agent= amount=6 billno=sn1 extrainfo=info"
				+ " subject=元宝 istest= roleid=r7 rolename=Hero rolelevel=3 serverid=s1 uid=u1",
				lastChannelLog());
		// An unpaid payment answers null, which is seen as failure code 0; the login and the role
		// report add no event.
		assertEquals(Arrays.asList("success", "failure 0 支付失败"), callback.events);
	}

	@Test
	public void paidPaymentGivesThePayResult() {
		initAndLogin();
		// Makes the next payment answer with the order, which arrives as a PayResult.
		YXGSDK.payNext();
		run("pay", order());

		PayResult result = (PayResult) callback.result;
		assertEquals("o9", result.getOrderID());
		assertTrue(result.getPayResult());
		assertEquals("支付成功", result.getExtension());
	}

	@Test
	public void channelLogoutReachesTheGamesCallback() {
		run("init", new HashMap<String, Object>());
		executor.execute("channel", "setCallback", activity, callback);
		// The listener set with YXGSDK gets onLogout(null), which reaches the game's Callback as a
		// null result.
		YXGSDK.logoutInChannel();

		assertEquals(Arrays.asList("success", "callback null"), callback.events);
	}

	@Test
	public void gameExitEndsTheLoginAndKillsTheProcess() {
		initAndLogin();
		assertTrue(LoginManager.getInstance().isLogin());
		// The test expects the session to have ended and the own process to have been killed;
		// ShadowProcess records the kill without ending the run.
		run("gameExit", new HashMap<String, Object>());

		assertFalse(LoginManager.getInstance().isLogin());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void lifecycleReachesTheChannelAndResultsBeforeInitAreDropped() {
		Intent intent = new Intent("game.NEW");
		// The log stays empty before init, so this result is dropped.
		executor.onActivityResult(1, 2, intent);
		assertTrue(channelLog().isEmpty());

		run("init", new HashMap<String, Object>());
		executor.onStop(activity);
		executor.onResume(activity);
		executor.onPause(activity);
		executor.onDestroy(activity);
		executor.onRestart(activity);
		executor.onNewIntent(intent);
		executor.onActivityResult(1, 2, intent);

		// The onActivityResult line carries the activity from init, since the executor passes
		// none.
		assertEquals(Arrays.asList("onCreate " + activity, "onStop " + activity, "onResume " + activity,
				"onPause " + activity, "onDestroy " + activity, "onRestart " + activity,
				"onNewIntent " + intent, "onActivityResult " + activity + " 1 2 " + intent), channelLog());
	}
}
