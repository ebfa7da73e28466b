package org.cocos2dx.javascript;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the cocos2d-x engine's native side of AdmobSDKJni, which is not rebuilt here; see ShadowWDSDKJni. */
@Implements(AdmobSDKJni.class)
public class ShadowAdmobSDKJni {

	@Implementation
	protected static void admobResultCallbackToJs(String msgType) {
		ShadowWDSDKJni.toJs("admobResultCallbackToJs", msgType);
	}

	@Implementation
	protected static void admobResultCallbackToJs2(String msgType, String rewardType, String rewardAmount) {
		ShadowWDSDKJni.toJs("admobResultCallbackToJs2", msgType, rewardType, rewardAmount);
	}

	@Implementation
	protected static void fbAudienceResultCallbackToJs(String msgType) {
		ShadowWDSDKJni.toJs("fbAudienceResultCallbackToJs", msgType);
	}
}
