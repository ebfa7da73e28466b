package com.belrevex.overseas.sdk;

import android.app.Activity;

import com.belrevex.overseas.sdk.api.InitCallback;
import com.belrevex.overseas.sdk.api.LoginCallback;
import com.belrevex.overseas.sdk.model.ChannelInfo;

/**
 * Stand-in for the account and payment SDK's entry point, which is not rebuilt here: init always
 * succeeds, with the channel info that the app itself gives.
 */
public class HLSdk {
	public static Activity mGameActivity;
	public static SdkApi api;

	public static void init(Activity activity, InitCallback initCallback, LoginCallback loginCallback) {
		mGameActivity = activity;
		api = new SdkApi(loginCallback);
		initCallback.onInitSuccess(new ChannelInfo(activity.getPackageName(),
				activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString()));
	}

	public static SdkApi getApi() {
		return api;
	}
}
