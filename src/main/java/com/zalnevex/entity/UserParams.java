package com.zalnevex.entity;

/**
 * What a channel plugin's login hands back: the channel's user id and token.
 */
public class UserParams {

	private String sdkUserID;
	private String token;

	public String getSdkUserID() {
		return sdkUserID;
	}

	public void setSdkUserID(String sdkUserID) {
		this.sdkUserID = sdkUserID;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
