/*
 * Turns a plugin login result into login events. A UserParams result is copied into a PYWUser. The
 * LoginManager is told of the success first, and then the IUserListener, if one was given,
 * receives the user. Failures pass their code and message straight to the listener.
 */
package com.zalnevex.plugin.excutecallback;

import com.zalnevex.manager.LoginManager;
import com.zalnevex.entity.UserParams;
import com.zalnevex.open.IUserListener;
import com.zalnevex.open.PYWUser;
import com.zalnevex.plugin.PYWPluginExecutor;

/**
 * 解析插件登录返回的参数
 */
public class PYWLoginExcuteCallback implements PYWPluginExecutor.executeCallback {

	private LoginManager mManager;
	private IUserListener callback;

	protected PYWLoginExcuteCallback(LoginManager manager, IUserListener callback) {
		mManager = manager;
		this.callback = callback;
	}

	@Override
	public void onExecutionSuccess(Object result) {

		// A null result or one of any other type is dropped silently, so neither the manager nor
		// the listener hears of the login.
		if (result != null && result instanceof UserParams) {
			PYWUser user = new PYWUser();
			UserParams userParams =(UserParams) result;

			user.setUserId(userParams.getSdkUserID());
			user.setToken(userParams.getToken());
			
			mManager.onLoginSuccess();
			
			if (callback != null) 
				callback.onLoginSuccess(user);
		}
	}

	@Override
	public void onExecutionFailure(int code, String msg) {
		if (callback != null)
			callback.onLoginFail(code, msg);
	}

}
