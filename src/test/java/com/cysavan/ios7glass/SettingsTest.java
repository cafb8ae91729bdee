/*
 * Robolectric tests of the settings screen, run against stub consent and ad SDKs. They check which
 * consent path GDPR takes, what the banner request and StartApp consent carry for each status, and
 * how AdHelper's interstitials alternate and toggle the banner. The stubs answer loads on the main
 * looper, so results show only after the looper runs, either through the activity lifecycle or by
 * idling it.
 */
package com.cysavan.ios7glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void freshInstallShowsConsentFormUnlessFinishing() {
		// Starting from PERSONALIZED shows that the UNKNOWN result was read back from the store,
		// which starts at UNKNOWN and places every request in the EEA.
		Settings.userConsentStatus = ConsentStatus.PERSONALIZED;
		Robolectric.setupActivity(Settings.class);
		assertTrue(Settings.userIsLocatedInEuropeUnion);
		assertEquals(ConsentStatus.UNKNOWN, Settings.userConsentStatus);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		ShadowAlertDialog.reset();
		// An activity that finishes before the form loads must not show the dialog; idling
		// delivers the stub's posted load callback.
		Robolectric.buildActivity(Settings.class).create().get().finish();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void storedStatusReachesSettingsWithoutForm() {
		ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
		Robolectric.setupActivity(Settings.class);
		assertEquals(ConsentStatus.NON_PERSONALIZED, Settings.userConsentStatus);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onlyNonPersonalizedAdsAskForNoPersonalization() {
		// Only NON_PERSONALIZED asks for non-personalized ads; UNKNOWN is treated like consent by
		// both networks.
		Settings.userConsentStatus = ConsentStatus.NON_PERSONALIZED;
		AdView banner = Robolectric.buildActivity(Settings.class).create().get().findViewById(R.id.adView);
		assertEquals("1", banner.request.networkExtras.getString("npa"));
		assertEquals(false, StartAppSDK.userConsent);

		Settings.userConsentStatus = ConsentStatus.UNKNOWN;
		banner = Robolectric.buildActivity(Settings.class).create().get().findViewById(R.id.adView);
		assertNull(banner.request.networkExtras);
		assertEquals(true, StartAppSDK.userConsent);
	}

	@Test
	public void interstitialsAlternateNetworksAndHideTheBanner() throws Exception {
		AdHelper.interstitialIndex = 0;
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).create();
		AdHelper adHelper = controller.get().adHelper;
		View banner = controller.get().findViewById(R.id.adView);
		// Reflection reaches the private AdMob interstitial so its loading state can be checked.
		Field field = AdHelper.class.getDeclaredField("admobInterstitial");
		field.setAccessible(true);
		InterstitialAd admob = (InterstitialAd) field.get(adHelper);

		// StartApp first, but neither has loaded yet: only a load
		adHelper.showInterstital();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// This stays false because the stub's load has only been posted, not run.
		assertFalse(adHelper.startAppInterstitialAvailable);

		// both load; AdMob first: it opens (banner hidden) and closes (reload)
		controller.start().resume().visible();
		adHelper.showInterstital();
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(admob.isLoading());

		// resume shows the banner again; after adDelayTimer seconds StartApp is first
		controller.pause().resume();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Idling 60 seconds runs the interstitial posted in onCreate, so this step needs
		// adDelayTimer to be at most 60.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(admob.isLoaded());

		// the shown StartApp ad is used up, and a reload makes the next one ready
		controller.pause().resume();
		AdHelper.interstitialIndex = 0;
		adHelper.showInterstital();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
