// Stand-in for the ad service's AdListener: ads are not served here. GameScreen overrides what it needs.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
