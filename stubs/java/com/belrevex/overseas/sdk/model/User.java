package com.belrevex.overseas.sdk.model;

import java.util.Map;

/**
 * Stand-in for the account SDK's user, which is not rebuilt here: a guest account whose names are
 * made from its uid. Email and nickname stay unset.
 */
public class User {
	private final long uid;
	private final String access_token, recovery_code, device_id;
	private String email, nikeName;
	private boolean register, bindPhone;
	private Map<String, String> extData;

	public User(long uid, String access_token, String recovery_code, String device_id) {
		this.uid = uid;
		this.access_token = access_token;
		this.recovery_code = recovery_code;
		this.device_id = device_id;
	}

	public long getUid() { return uid; }
	public String getChannelUid() { return "" + uid; }
	public String getChannel() { return "guest"; }
	public String getLoginChannel() { return "guest"; }
	public String getAccess_token() { return access_token; }
	public String getUsername() { return "guest" + uid; }
	public String getExpires_in() { return "7200"; }
	public String getRecovery_id() { return "guest" + uid; }
	public String getRecovery_code() { return recovery_code; }
	public String getDevice_id() { return device_id; }
	public String getEmail() { return email; }
	public String getNikeName() { return nikeName; }
	public boolean isRegister() { return register; }
	public void setRegister(boolean register) { this.register = register; }
	public boolean isBindPhone() { return bindPhone; }
	public void setBindPhone(boolean bindPhone) { this.bindPhone = bindPhone; }
	public Map<String, String> getExtData() { return extData; }
	public void setExtData(Map<String, String> extData) { this.extData = extData; }
}
