/*
 * Checks LoginManager's login through the registered channel plugin. A signed-in account reaches
 * the listener as a PYWUser, and a login with no sign-in reaches onLoginFail.
 */
package com.zalnevex.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.yxgsdk.common.YXGSDK;
import com.zalnevex.open.IUserListener;
import com.zalnevex.open.PYWUser;
import com.zalnevex.plugin.PYWPluginExecutor;
import com.zalnevex.plugin.RecordingCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

	private Activity activity;
	private final List<String> results = new ArrayList<String>();
	private final IUserListener listener = new IUserListener() {
		@Override
		public void onLoginSuccess(PYWUser user) {
			// Records isLogin as the listener runs, so login=true shows the session was marked
			// before the game heard of the login.
			results.add(user.getUserId() + " " + user.getToken() + " login="
					+ LoginManager.getInstance().isLogin());
		}

		@Override
		public void onLoginFail(int code, String msg) {
			results.add("fail " + code + " " + msg);
		}
	};

	/**
	 * LoginManager is a process-wide singleton, so onLogout clears any session an earlier test
	 * left.
	 */
	@Before
	public void initChannel() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		PYWPluginExecutor executor = PYWPluginExecutor.getInstance();
		executor.loadPlugins(activity);
		executor.execute("channel", "init", activity, new HashMap<String, Object>(), new RecordingCallback());
		LoginManager.getInstance().onLogout();
	}

	@Test
	public void loginGivesTheChannelUserWithTheJoinedToken() {
		// YXGSDK hands this account to the next login only, then forgets it.
		YXGSDK.signIn("u1", "g1", "123", "s2");
		LoginManager.getInstance().login(activity, listener);

		// The token joins gametoken, time and sessid with a bar: g1, 123 and s2 give g1|123|s2.
		assertEquals(Arrays.asList("u1 g1|123|s2 login=true"), results);
	}

	@Test
	public void failedSignInGivesLoginFail() {
		// Without signIn, YXGSDK.login answers null, which is expected to arrive as failure code
		// 0.
		LoginManager.getInstance().login(activity, listener);

		assertEquals(Arrays.asList("fail 0 登录失败"), results);
	}
}
