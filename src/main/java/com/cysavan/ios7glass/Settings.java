/*
 * Builds the settings screen and wires up its ads. Creating GDPR starts the consent flow, AdHelper
 * sets up AdMob and StartApp, and a main-thread Handler calls showInterstital once adDelayTimer
 * seconds have passed after onCreate. The lifecycle overrides pass pause, resume and destroy on to
 * AdHelper, and each resume shows the AdMob banner again.
 */
package com.cysavan.ios7glass;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.ads.consent.ConsentStatus;

/**
 * Wallpaper settings screen: asks for ad consent (GDPR), shows the banner and, after
 * Globals.adDelayTimer seconds, an interstitial (AdHelper).
 */
public class Settings extends Activity {

	static ConsentStatus userConsentStatus = ConsentStatus.UNKNOWN;
	static boolean userIsLocatedInEuropeUnion;
	AdHelper adHelper;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_settings);

		new GDPR(this);
		adHelper = new AdHelper(this);
		adHelper.initAdMob();
		adHelper.initStartApp();

		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				adHelper.showInterstital();
			}
		}, (long) (Globals.getInst().adDelayTimer * 1000));
	}

	@Override
	protected void onPause()
	{
		adHelper.onPauseBefore();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		adHelper.onResumeAfter();
		adHelper.showAdmobBanner();
	}

	@Override
	protected void onDestroy()
	{
		adHelper.onDestroyBefore();
		super.onDestroy();
	}
}
