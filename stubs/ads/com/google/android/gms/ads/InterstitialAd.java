// Stand-in for the ad service's InterstitialAd: ads are not served here. Loading leaves it loaded,
// and show() displays nothing: the ad closes at once and the listener moves the game on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Called on the UI thread; the listener hears of the close on it too.
	 */
	public void show() {
		loaded = false;
		adListener.onAdClosed();
	}
}
