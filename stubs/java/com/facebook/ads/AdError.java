package com.facebook.ads;

/** Stand-in for Audience Network's ad error, which is not rebuilt here. */
public class AdError {
	private final String errorMessage;

	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
