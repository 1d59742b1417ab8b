package com.zalnevex.open;

/**
 * The game's listener for the result of a login.
 */
public interface IUserListener {

	void onLoginSuccess(PYWUser user);

	void onLoginFail(int code, String msg);
}
