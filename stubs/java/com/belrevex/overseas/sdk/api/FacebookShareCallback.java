package com.belrevex.overseas.sdk.api;

/** Stand-in for the account SDK's callback, which is not rebuilt here. */
public interface FacebookShareCallback {
	void onSuccess(String result);

	void onError(String errMsg);

	void onCancel();
}
