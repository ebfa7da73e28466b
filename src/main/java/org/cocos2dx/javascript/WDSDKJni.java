/*
 * Declares the native entry points that WDSDK calls on the GL thread to hand SDK results to the
 * JavaScript layer. Each signature must match its native implementation's parameter types and
 * order.
 */
package org.cocos2dx.javascript;

public class WDSDKJni
{
	public static native void initCallbackToJs(int id, String channel, String biChannel, String initParams, String biGameId, String channelName, int productId, String packageName, String icon, String extendInfo, String clientIp);
	/**
	 * Login success passes the channel JSON text built at init as the final argument, after
	 * isRegister.
	 */
	public static native void loginSuccessCallbackToJs(long uid, String channelUid, String channel, String loginChannel, String accessToken, String username,String expires_in,String recovery_id,String recovery_code,String device_id,String email,String nikeName,boolean isRegister, String channelInfoStr);
	public static native void loginFailedCallbackToJs();
	public static native void logoutCallbackToJs();

	/**
	 * status is a fixed token such as PAY_SUCC or PAY_FAILED; message is free text.
	 */
	public static native void payCallbackToJs(String status, String message);
	public static native void productInfoCallbackToJs(String status, String productList);

	public static native void biResultCallbackToJs(String status);

	public static native void shareCallbackToJs(String status, String message);
}
