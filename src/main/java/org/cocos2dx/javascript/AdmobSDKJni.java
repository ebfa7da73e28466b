/*
 * Declares the native entry points that the Java ad wrappers call to pass ad events to the
 * JavaScript layer.
 */
package org.cocos2dx.javascript;

public class AdmobSDKJni {

    public static native void admobResultCallbackToJs(String msgType);

    public static native void admobResultCallbackToJs2(String msgType, String rewardType, String rewardAmount);

    public static native void fbAudienceResultCallbackToJs(String msgType);


}
