// Stand-in for the ads SDK, which is not served here: ads are not rebuilt, this only lets the app run.
// load hands the callback a new ad at once; show tells the set callback that the ad was shown and
// then dismissed, as a person closing it would.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
	
	private FullScreenContentCallback callback;
	
	/**
	 * Hands over a new ad at once, on the calling thread, and never reports a failure, unlike the
	 * SDK, which loads in the background and calls back later.
	 */
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
		loadCallback.onAdLoaded(new InterstitialAd());
	}
	
	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}
	
	public void show(Activity activity) {
		if (callback != null) {
			callback.onAdShowedFullScreenContent();
			callback.onAdDismissedFullScreenContent();
		}
	}
}
