/*
 * Under Robolectric, each shadowed WDSDKJni callback passes its name and arguments to toJs, which
 * prints one call string and appends it to the shared calls list.
 */
package org.cocos2dx.javascript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the cocos2d-x engine's native side, which is not rebuilt here: it takes each call
 * that WDSDKJni and AdmobSDKJni hand to the game's scripts, prints it and keeps it in {@link #calls}.
 */
@Implements(WDSDKJni.class)
public class ShadowWDSDKJni {
	public static final List<String> calls = new ArrayList<String>();

	static void toJs(String method, Object... args) {
		String args0 = Arrays.toString(args);
		// Strips the brackets from Arrays.toString, so toJs("payCallbackToJs", "ok", "m") records
		// payCallbackToJs(ok, m).
		String call = method + "(" + args0.substring(1, args0.length() - 1) + ")";
		System.out.println("JS <- " + call);
		calls.add(call);
	}

	@Implementation
	protected static void initCallbackToJs(int id, String channel, String biChannel, String initParams, String biGameId, String channelName, int productId, String packageName, String icon, String extendInfo, String clientIp) {
		toJs("initCallbackToJs", id, channel, biChannel, initParams, biGameId, channelName, productId, packageName, icon, extendInfo, clientIp);
	}

	@Implementation
	protected static void loginSuccessCallbackToJs(long uid, String channelUid, String channel, String loginChannel, String accessToken, String username, String expires_in, String recovery_id, String recovery_code, String device_id, String email, String nikeName, boolean isRegister, String channelInfoStr) {
		toJs("loginSuccessCallbackToJs", uid, channelUid, channel, loginChannel, accessToken, username, expires_in, recovery_id, recovery_code, device_id, email, nikeName, isRegister, channelInfoStr);
	}

	@Implementation
	protected static void loginFailedCallbackToJs() {
		toJs("loginFailedCallbackToJs");
	}

	@Implementation
	protected static void logoutCallbackToJs() {
		toJs("logoutCallbackToJs");
	}

	@Implementation
	protected static void payCallbackToJs(String status, String message) {
		toJs("payCallbackToJs", status, message);
	}

	@Implementation
	protected static void productInfoCallbackToJs(String status, String productList) {
		toJs("productInfoCallbackToJs", status, productList);
	}

	@Implementation
	protected static void biResultCallbackToJs(String status) {
		toJs("biResultCallbackToJs", status);
	}

	@Implementation
	protected static void shareCallbackToJs(String status, String message) {
		toJs("shareCallbackToJs", status, message);
	}
}
