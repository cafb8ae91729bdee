// Stand-in for AdMob's interstitial: a load answers later on the main looper; a loaded ad shows by
// opening, then closing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		loading = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			loading = false;
			loaded = true;
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
