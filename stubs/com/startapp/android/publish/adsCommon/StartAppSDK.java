// Stand-in for StartApp's SDK setup: keeps the consent the app handed it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
	public static Boolean userConsent;

	public static void init(Context context, String appId, boolean returnAds) {
	}

	public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
		userConsent = enabled;
	}
}
