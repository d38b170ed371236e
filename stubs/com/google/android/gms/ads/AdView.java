// Stand-in for the ads SDK, which is not served here: ads are not rebuilt, this only lets the app run.
// A banner that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Fetches nothing, unlike the SDK's loadAd, which requests a banner.
	 */
	public void loadAd(AdRequest request) {
	}
	
	public void pause() {
	}
	
	public void resume() {
	}
	
	public void destroy() {
	}
}
