package com.belrevex.overseas.sdk.model;

/** Stand-in for the account SDK's session holder, which is not rebuilt here: the signed-in user. */
public class BelrevexChannelInfo {
	private static final BelrevexChannelInfo instance = new BelrevexChannelInfo();
	private User userLoginInfo;

	public static BelrevexChannelInfo getInstance() { return instance; }
	public User getUserLoginInfo() { return userLoginInfo; }
	public void setUserLoginInfo(User userLoginInfo) { this.userLoginInfo = userLoginInfo; }
}
