// Stand-in for the channel's own SDK (YXGSDK): not the real SDK, only what the plugin calls.
package com.yxgsdk.model;

/**
 * The account that the channel signed in.
 */
public class LoginMessageinfo {

	private final String uid;
	private final String gametoken;
	private final String time;
	private final String sessid;

	public LoginMessageinfo(String uid, String gametoken, String time, String sessid) {
		this.uid = uid;
		this.gametoken = gametoken;
		this.time = time;
		this.sessid = sessid;
	}

	public String getUid() {
		return uid;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getTime() {
		return time;
	}

	public String getSessid() {
		return sessid;
	}
}
