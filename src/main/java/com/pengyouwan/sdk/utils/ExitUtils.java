package com.pengyouwan.sdk.utils;

import com.zalnevex.manager.LoginManager;

/**
 * The SDK's tidy-up before the game's process ends.
 */
public class ExitUtils {

	/** Called right before the process is killed: ends the login session. */
	public static void beforeExit() {
		LoginManager.getInstance().onLogout();
	}
}
