/*
 * Connects Facebook Audience Network rewarded video, with server-side reward checks, to the
 * Cocos2d-x JavaScript layer. initialize replaces any earlier ad object, attaches a listener and
 * starts loading. Each listener event sends a message name to native code on the GL thread. The
 * static methods share the one rewardedVideoAd, so they need initialize to have run first.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxHelper;

public class FBAudienceSDK {
    private final String TAG = "FBAudienceSDK";
    private static RewardedVideoAd rewardedVideoAd;
    public static FBAudienceSDK _fbAudienceSDK;
    /**
     * True between a successful load and the next completion, close or error; isReady returns it.
     */
    public static boolean ready = false;

    private S2SRewardedVideoAdListener rewardedVideoAdListener;

    FBAudienceSDK() {
        _fbAudienceSDK = this;
    }

    public void initialize() {
        // A previous ad is destroyed before being replaced, so calling initialize again leaves
        // only one live ad object.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(
                AppActivity.activity,
                "YOUR_FB_PLACEMENT_ID");//fb激励视频广告位ID
        rewardedVideoAdListener = new S2SRewardedVideoAdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression - you can count this as user seeing the ad
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "Rewarded video completed!");
                ready = false;
                fbAudienceResultCallbackToJs("VIDEO_COMPLETED");
            }

            @Override
            public void onRewardedVideoClosed() {
                ready = false;
                Log.d(TAG, "Rewarded video ad closed!");
                fbAudienceResultCallbackToJs("VIDEO_CLOSED");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Any error is reported as a load failure, whether it happened while loading or
                // later.
                ready = false;
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                fbAudienceResultCallbackToJs("VIDEO_LOAD_FAILED");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ready = true;
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                // This load event is named LOAD_AD_COMPLETED, unlike the AdMob wrapper's
                // RECEIVED_AD, so the script side must handle both names.
                fbAudienceResultCallbackToJs("LOAD_AD_COMPLETED");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Video ad was clicked - this event can be captured for ad
                // tracking
                Log.d(TAG, "Rewarded video ad clicked!");
                fbAudienceResultCallbackToJs("AD_DID_CLICK");
            }

            // Called once the reward has been verified on the server side.
            @Override
            public void onRewardServerSuccess() {
                fbAudienceResultCallbackToJs("REWARD_DID_SUCC");
                // 完成，可获得奖励。
            }

            @Override
            public void onRewardServerFailed() {
                // 验证失败，可通知用户未满足给予奖励的条件
                fbAudienceResultCallbackToJs("REWARD_DID_FAIL");

            }
        };
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        // Integration problems are reported through the error callback instead of by throwing.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);

        loadRewardedVideoAd();
    }

    /**
     * Attaches a user ID and a description to the reward for server-side checking; it uses the
     * shared ad, so initialize must have run.
     */
    public static void setRewardData(String uId, String rewardDesc) {
        rewardedVideoAd.setRewardData(
                new RewardData(
                        uId,    //这里是设置方所提供的用户唯一ID，这个值可以由我们随意指定，方便后面面板统计哪一个用户获取到了广告奖励，一般来说和
                        //用户登录账号保持一致
                        rewardDesc //这里的字符串可以由设置方自定义，而很多时候是用户在付出什么奖励的代价下得到这次的广告展示的
                ));
    }

    public static void loadRewardedVideoAd() {
        rewardedVideoAd.loadAd();

    }

    public static void showVideo() {
        AppActivity.activity.runOnUiThread(new Runnable() {
            public void run() {

                // An ad is shown only if it is loaded and not invalidated; otherwise a new load
                // starts and the caller must call again later.
                if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {

                    rewardedVideoAd.show();
                } else {
                    loadRewardedVideoAd();
                }
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }


    public static void fbAudienceResultCallbackToJs(final String msgType) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The event goes through the native method declared in AdmobSDKJni, which both ad
                // wrappers share.
                AdmobSDKJni.fbAudienceResultCallbackToJs(msgType);
            }
        });
    }
}
