package com.zalnevex.manager;

import android.app.Activity;

import com.zalnevex.open.IUserListener;
import com.zalnevex.plugin.PYWPluginExecutor;
import com.zalnevex.plugin.excutecallback.PYWLoginExcuteCallback;

import java.util.HashMap;

/**
 * Runs the channel plugin's login for the game and holds the login session.
 */
public class LoginManager {

	private static LoginManager instance;

	private boolean login;

	public static synchronized LoginManager getInstance() {
		if (instance == null)
			instance = new LoginManager();
		return instance;
	}

	/** Runs the channel plugin's login; the result reaches listener. */
	public void login(Activity activity, IUserListener listener) {
		PYWPluginExecutor.getInstance().execute("channel", "login", activity,
				new HashMap<String, Object>(), new PYWLoginExcuteCallback(this, listener) {
				});
	}

	public void onLoginSuccess() {
		login = true;
	}

	/** Ends the login session. */
	public void onLogout() {
		login = false;
	}

	public boolean isLogin() {
		return login;
	}
}
