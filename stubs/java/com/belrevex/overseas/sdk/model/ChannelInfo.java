package com.belrevex.overseas.sdk.model;

/**
 * Stand-in for the account SDK's channel info, which is not rebuilt here. The stand-in knows only
 * the app's package name and label; the other fields stay unset.
 */
public class ChannelInfo {
	private int id, productId;
	private String channel, biChannel, initParams, biGameId, icon, extendInfo, clientIp;
	private final String channelName, packageName;

	public ChannelInfo(String packageName, String channelName) {
		this.packageName = packageName;
		this.channelName = channelName;
	}

	public int getId() { return id; }
	public int getProductId() { return productId; }
	public String getChannel() { return channel; }
	public String getBiChannel() { return biChannel; }
	public String getInitParams() { return initParams; }
	public String getBiGameId() { return biGameId; }
	public String getChannelName() { return channelName; }
	public String getPackageName() { return packageName; }
	public String getIcon() { return icon; }
	public String getExtendInfo() { return extendInfo; }
	public String getClientIp() { return clientIp; }
}
