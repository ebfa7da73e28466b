package com.facebook.ads;

/** Stand-in for Audience Network's server-side reward data, which is not rebuilt here. */
public class RewardData {
	private final String userID, currency;

	public RewardData(String userID, String currency) {
		this.userID = userID;
		this.currency = currency;
	}

	public String getUserID() {
		return userID;
	}
}
