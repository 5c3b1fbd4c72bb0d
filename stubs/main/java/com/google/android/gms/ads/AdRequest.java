/*
 * Stand-in for the ad service's request: no ad service can be had here, so the request carries
 * nothing. It only offers the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulador";

	public static class Builder {

		/**
		 * Ignores the device id, unlike the real builder, which records it.
		 */
		public Builder addTestDevice(String sDispositivo) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
