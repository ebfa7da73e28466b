/*
 * Drives AdmobSDK and FBAudienceSDK through showing, rewarding, reloading and failing to load. It
 * checks the exact sequence of result calls each one sends to JS, as recorded in
 * ShadowWDSDKJni.calls.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class RewardedVideoTest extends AppTest {

	@Test
	public void admobShowsTheLoadedVideoAndRewards() throws Exception {
		assertTrue(AdmobSDK.isReady());
		// The list is cleared after the startup preload, so it holds only the calls that showVideo
		// causes.
		ShadowWDSDKJni.calls.clear();
		AdmobSDK.showVideo();
		// js waits until the close call is recorded, so the list below is complete. The expected
		// order puts the reward call and a fresh RECEIVED_AD before VIDEO_CLOSED.
		js("admobResultCallbackToJs(VIDEO_CLOSED)");
		assertEquals(Arrays.asList("admobResultCallbackToJs(VIDEO_OPEN)", "admobResultCallbackToJs(VIDEO_STARTED_PLAYING)",
				"admobResultCallbackToJs(VIDEO_COMPLETED)", "admobResultCallbackToJs2(VIDEO_AD, coins, 10)",
				"admobResultCallbackToJs(RECEIVED_AD)", "admobResultCallbackToJs(VIDEO_CLOSED)"), ShadowWDSDKJni.calls);
	}

	@Test
	public void admobShowWithNoAdLoadedLoadsOne() throws Exception {
		// This swaps in a new ad instance that has not loaded and makes the wrapper its listener,
		// so the load that showVideo triggers reports back. The test expects a load instead of a
		// show, giving RECEIVED_AD as the single call.
		AdmobSDK.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(AppActivity.activity);
		AdmobSDK.mRewardedVideoAd.setRewardedVideoAdListener(AdmobSDK._admobSDK);
		ShadowWDSDKJni.calls.clear();
		AdmobSDK.showVideo();
		assertEquals("admobResultCallbackToJs(RECEIVED_AD)", js("admobResultCallbackToJs"));
		assertEquals(1, ShadowWDSDKJni.calls.size());
	}

	@Test
	public void audienceRewardsOnlyWithRewardData() throws Exception {
		assertTrue(FBAudienceSDK.isReady());
		ShadowWDSDKJni.calls.clear();
		FBAudienceSDK.showVideo();
		js("fbAudienceResultCallbackToJs(VIDEO_CLOSED)");
		// Without reward data, the expected reward report is REWARD_DID_FAIL rather than success.
		assertEquals(Arrays.asList("fbAudienceResultCallbackToJs(VIDEO_COMPLETED)", "fbAudienceResultCallbackToJs(REWARD_DID_FAIL)",
				"fbAudienceResultCallbackToJs(VIDEO_CLOSED)"), ShadowWDSDKJni.calls);
		FBAudienceSDK.loadRewardedVideoAd();
		FBAudienceSDK.setRewardData("10001", "one life");
		ShadowWDSDKJni.calls.clear();
		FBAudienceSDK.showVideo();
		assertEquals("fbAudienceResultCallbackToJs(REWARD_DID_SUCC)", js("fbAudienceResultCallbackToJs(REWARD"));
	}

	@Test
	public void failedLoadsReportAndClearReady() throws Exception {
		AdmobSDK._admobSDK.onRewardedVideoAdFailedToLoad(3);
		// The Audience Network listener is held in a private field, so it is read by reflection
		// and given an error directly, just as the AdMob wrapper's failure method is called
		// directly above.
		Field field = FBAudienceSDK.class.getDeclaredField("rewardedVideoAdListener");
		field.setAccessible(true);
		((S2SRewardedVideoAdListener) field.get(FBAudienceSDK._fbAudienceSDK)).onError(null, new AdError("No fill"));
		assertEquals("admobResultCallbackToJs(VIDEO_LOAD_FAILED)", js("admobResultCallbackToJs(VIDEO_LOAD"));
		assertEquals("fbAudienceResultCallbackToJs(VIDEO_LOAD_FAILED)", js("fbAudienceResultCallbackToJs(VIDEO_LOAD"));
		// After both failures are reported, neither wrapper may still claim that an ad is ready.
		assertFalse(AdmobSDK.isReady());
		assertFalse(FBAudienceSDK.isReady());
	}
}
