/*
 * Connects AdMob rewarded video to the Cocos2d-x JavaScript layer. initialize gets the shared ad
 * instance, registers this object as its listener and starts the first load. Each listener
 * callback then posts an event name to native code on the GL thread. The static methods use
 * mRewardedVideoAd, so initialize must run before them.
 */
package org.cocos2dx.javascript;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AdmobSDK implements RewardedVideoAdListener {

	public static RewardedVideoAd mRewardedVideoAd;
	public static AdmobSDK _admobSDK;
	/**
	 * Set true when an ad loads and false when loading fails or an ad opens; isReady reports it.
	 */
	public static boolean ready = false;


	/**
	 * The constructor records the instance in _admobSDK.
	 */
	AdmobSDK() {
		_admobSDK = this;
	}

	public void initialize() {
		MobileAds.initialize(AppActivity.activity, "YOUR_ADMOB_APP_ID");

		// Use an activity context to get the rewarded video instance.
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(AppActivity.activity);
		mRewardedVideoAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}


	public static void loadRewardedVideoAd() {
		mRewardedVideoAd.loadAd("YOUR_ADMOB_REWARDED_AD_UNIT_ID",
				new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}

	/**
	 * Runs on the UI thread. With no loaded ad, nothing is shown and a load starts instead, so the
	 * caller must try again after RECEIVED_AD.
	 */
	public static void showVideo() {

		AppActivity.activity.runOnUiThread(new Runnable() {
			public void run() {
				if (mRewardedVideoAd.isLoaded()) {
					mRewardedVideoAd.show();
				} else {
					loadRewardedVideoAd();
				}
			}
		});

	}

	public static boolean isReady() {
		return ready;
	}


	@Override
	public void onRewarded(final RewardItem reward) {
	    System.out.println("onRewarded! currency: " + reward.getType() + "  amount: " + reward.getAmount());

		// The reward goes through the three-argument callback, with the amount converted to a
		// string.
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AdmobSDKJni.admobResultCallbackToJs2("VIDEO_AD", reward.getType(), "" + reward.getAmount());
			}
		});
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		System.out.println("onRewardedVideoAdLeftApplication");
		admobResultCallbackToJs("VIDEO_LEAVE");
	}

	@Override
	public void onRewardedVideoAdClosed() {
		System.out.println("onRewardedVideoAdClosed");
		// The next ad starts loading as soon as one closes, so a later showVideo can find it
		// ready.
		loadRewardedVideoAd();
		admobResultCallbackToJs("VIDEO_CLOSED");
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		System.out.println("onRewardedVideoAdFailedToLoad");
		ready = false;
		admobResultCallbackToJs("VIDEO_LOAD_FAILED");
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		System.out.println("onRewardedVideoAdLoaded");
		ready = true;
		admobResultCallbackToJs("RECEIVED_AD");
	}

	@Override
	public void onRewardedVideoAdOpened() {
		ready = false;
		System.out.println("onRewardedVideoAdOpened");
		admobResultCallbackToJs("VIDEO_OPEN");
	}

	@Override
	public void onRewardedVideoStarted() {
		System.out.println("onRewardedVideoStarted");
		admobResultCallbackToJs("VIDEO_STARTED_PLAYING");
	}

	@Override
	public void onRewardedVideoCompleted() {
		System.out.println("onRewardedVideoCompleted");
		admobResultCallbackToJs("VIDEO_COMPLETED");
	}


	public static void admobResultCallbackToJs(final String msgType) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AdmobSDKJni.admobResultCallbackToJs(msgType);
			}
		});
	}
}
