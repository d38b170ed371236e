// Stand-in for the ads SDK, which is not served here: ads are not rebuilt, this only lets the app run.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
	
	public void onAdLoaded(InterstitialAd interstitialAd) {
	}
	
	public void onAdFailedToLoad(LoadAdError error) {
	}
}
