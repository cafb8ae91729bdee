// Stand-in for the consent SDK's form: a load answers later on the main looper; show opens a dialog
// with the options the builder asked for, and a choice stores the status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
	private final Builder builder;

	private ConsentForm(Builder builder) {
		this.builder = builder;
	}

	/**
	 * This stub never reports a load error; the real form can call onConsentFormError when loading
	 * fails.
	 */
	public void load() {
		new Handler(Looper.getMainLooper()).post(() -> builder.listener.onConsentFormLoaded());
	}

	public void show() {
		List<ConsentStatus> options = new ArrayList<>();
		if (builder.personalized) options.add(ConsentStatus.PERSONALIZED);
		if (builder.nonPersonalized) options.add(ConsentStatus.NON_PERSONALIZED);
		String[] names = options.stream().map(ConsentStatus::name).toArray(String[]::new);
		new AlertDialog.Builder(builder.context)
				.setTitle(builder.privacyUrl.toString())
				.setItems(names, (dialog, which) -> {
					ConsentInformation.getInstance(builder.context).setConsentStatus(options.get(which));
					builder.listener.onConsentFormClosed(options.get(which), false);
				})
				.show();
		builder.listener.onConsentFormOpened();
	}

	public static class Builder {
		private final Context context;
		private final URL privacyUrl;
		private ConsentFormListener listener;
		private boolean personalized;
		private boolean nonPersonalized;

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			personalized = true;
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			nonPersonalized = true;
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
