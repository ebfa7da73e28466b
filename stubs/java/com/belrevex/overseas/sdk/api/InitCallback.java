package com.belrevex.overseas.sdk.api;

import com.belrevex.overseas.sdk.model.ChannelInfo;

/** Stand-in for the account SDK's callback, which is not rebuilt here. */
public interface InitCallback {
	void onInitSuccess(ChannelInfo channelInfo);

	void onInitFail(String errorMsg);
}
