// Stand-in for StartApp's interstitial: a load answers later on the main looper; a show displays,
// then hides a loaded ad and uses it up, and displays nothing when none is loaded.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
	public enum AdMode {
		AUTOMATIC
	}

	private boolean loaded;

	public StartAppAd(Context context) {
	}

	public static void disableSplash() {
	}

	public void loadAd(AdMode mode, AdEventListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.onReceiveAd(this);
		});
	}

	public void showAd(AdDisplayListener listener) {
		if (!loaded) {
			listener.adNotDisplayed(this);
			return;
		}
		loaded = false;
		listener.adDisplayed(this);
		listener.adHidden(this);
	}
}
