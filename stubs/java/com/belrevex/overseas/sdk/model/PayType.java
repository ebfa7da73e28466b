package com.belrevex.overseas.sdk.model;

/** Stand-in for the account SDK's ways to pay, which is not rebuilt here. */
public enum PayType {
	GOOGLE_PLAY, SHORTTERM, CASHCARD
}
