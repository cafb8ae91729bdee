// Stand-in for the consent SDK's store: the status is kept in SharedPreferences (UNKNOWN until
// chosen); with no server the location is unknown, so it counts as in the EEA. An update answers
// later on the main looper.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	private final SharedPreferences preferences;

	private ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation(context);
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		ConsentStatus status = ConsentStatus.valueOf(preferences.getString("status", "UNKNOWN"));
		new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
	}

	public void setConsentStatus(ConsentStatus status) {
		preferences.edit().putString("status", status.name()).apply();
	}
}
