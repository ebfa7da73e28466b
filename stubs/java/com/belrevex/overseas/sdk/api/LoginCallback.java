package com.belrevex.overseas.sdk.api;

import com.belrevex.overseas.sdk.model.User;

/** Stand-in for the account SDK's callback, which is not rebuilt here. */
public interface LoginCallback {
	void onLoginSuccess(User user);

	void onLoginFailed(String error);

	void onLogout();
}
