// Stand-in for AdMob's ad listener: the callbacks the InterstitialAd stand-in makes.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
