/*
 * Checks that a login success result that is null or not a UserParams reaches neither listener
 * method and leaves the manager logged out.
 */
package com.zalnevex.plugin.excutecallback;

import static org.junit.Assert.assertFalse;

import com.zalnevex.manager.LoginManager;
import com.zalnevex.open.IUserListener;
import com.zalnevex.open.PYWUser;

import org.junit.Test;

public class PYWLoginExcuteCallbackTest {

	@Test
	public void aResultOtherThanUserParamsGivesNoCallback() {
		// A fresh manager rather than the singleton, so no earlier login can make isLogin true.
		LoginManager manager = new LoginManager();
		PYWLoginExcuteCallback callback = new PYWLoginExcuteCallback(manager, new IUserListener() {
			@Override
			public void onLoginSuccess(PYWUser user) {
				throw new AssertionError("no login was made");
			}

			@Override
			public void onLoginFail(int code, String msg) {
				throw new AssertionError("no failure was reported");
			}
		});

		callback.onExecutionSuccess(null);
		callback.onExecutionSuccess("uid");

		assertFalse(manager.isLogin());
	}
}
