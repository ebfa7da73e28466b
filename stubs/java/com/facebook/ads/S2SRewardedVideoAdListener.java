package com.facebook.ads;

/** Stand-in for Audience Network's rewarded-video listener with server-side reward, not rebuilt here. */
public interface S2SRewardedVideoAdListener {
	void onLoggingImpression(Ad ad);
	void onRewardedVideoCompleted();
	void onRewardedVideoClosed();
	void onError(Ad ad, AdError error);
	void onAdLoaded(Ad ad);
	void onAdClicked(Ad ad);
	void onRewardServerSuccess();
	void onRewardServerFailed();
}
