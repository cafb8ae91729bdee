// Stand-in for AdMob's ad request: keeps the network extras it was built with (null if none).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	public final Bundle networkExtras;

	private AdRequest(Bundle networkExtras) {
		this.networkExtras = networkExtras;
	}

	public static class Builder {
		private Bundle networkExtras;

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			this.networkExtras = networkExtras;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
