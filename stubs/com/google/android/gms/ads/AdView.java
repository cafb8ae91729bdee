// Stand-in for AdMob's banner: an empty view that keeps the last request it was handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
