package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's rewarded video, an ad service that is not rebuilt here: every load
 * fills at once, and the server-side reward check passes when reward data names a user.
 */
public class RewardedVideoAd implements Ad {
	private final String placementId;
	private S2SRewardedVideoAdListener listener;
	private RewardData rewardData;
	private boolean loaded, invalidated;

	public RewardedVideoAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(S2SRewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void setRewardData(RewardData rewardData) {
		this.rewardData = rewardData;
	}

	public void loadAd() {
		loaded = true;
		listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return invalidated;
	}

	public void show() {
		loaded = false;
		listener.onLoggingImpression(this);
		listener.onRewardedVideoCompleted();
		if (rewardData != null && rewardData.getUserID() != null && !rewardData.getUserID().isEmpty()) {
			listener.onRewardServerSuccess();
		} else {
			listener.onRewardServerFailed();
		}
		listener.onRewardedVideoClosed();
	}

	public void destroy() {
		loaded = false;
		invalidated = true;
	}
}
