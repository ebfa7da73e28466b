package com.facebook.ads;

/** Stand-in for Audience Network's settings, which are not rebuilt here. */
public class AdSettings {
	public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

	private static IntegrationErrorMode integrationErrorMode;

	public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
		integrationErrorMode = mode;
	}
}
