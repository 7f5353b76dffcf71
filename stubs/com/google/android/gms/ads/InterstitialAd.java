// Stand-in for the Google Mobile Ads SDK, which is not served here. loadAd fills the ad at once;
// show() stands for the user seeing and closing it, which spends the ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	/**
	 * The context is ignored.
	 */
	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored, so a missing id never fails here, unlike the SDK, which needs it set
	 * before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// The request is ignored, nothing goes over the network and no load result reaches the
		// listener.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) listener.onAdClosed();
	}
}
