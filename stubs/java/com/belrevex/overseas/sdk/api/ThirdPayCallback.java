package com.belrevex.overseas.sdk.api;

/** Stand-in for the account SDK's callback, which is not rebuilt here. */
public interface ThirdPayCallback {
	void result(boolean isSupport);
}
