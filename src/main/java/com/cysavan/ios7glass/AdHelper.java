/*
 * Shows an AdMob banner and alternates full-screen interstitials between AdMob and StartApp. The
 * initAdMob and initStartApp methods each set up one network and start its first interstitial
 * load, so they must run before showInterstital uses those ad objects. Each showInterstital call
 * flips the shared static index and, on the UI thread, shows the preferred network's ready ad,
 * falls back to the other network, or asks for a reload. Closing an ad loads the next one, and
 * opening one hides the banner. Settings.userConsentStatus decides whether requests ask for
 * non-personalized ads.
 */
package com.cysavan.ios7glass;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdHelper {

	/**
	 * Host activity, used as the SDK context and the source of the banner view; every view change
	 * is posted to its UI thread.
	 */
	Activity activity;
	
	//interstitialIndex is incremented on each showInterstital() call
	//goal is to change between startapp and admob interstitials
	public static int interstitialIndex = 0;
	
	//admob
	private AdView adView = null;
	private InterstitialAd admobInterstitial = null;
	boolean admobRewardedAdAvailable = false;
	
	//startapp
	private StartAppAd startAppInterstitial;
	private AdEventListener startAppEventListener;
	/**
	 * Set true only by onReceiveAd, and set false on a failed load or just before a show;
	 * showInterstital reads it to decide whether StartApp can be shown.
	 */
	boolean startAppInterstitialAvailable = false;
	
	
	
	
	public AdHelper(Activity activity){
		this.activity = activity;
	}
	
	public void initAdMob()
	{
		admob();
	}
	
	public void initStartApp()
	{
		startApp();
	}
	
	public void admob() 
	{
		MobileAds.initialize(activity, activity.getString(R.string.admob_app_id));
		// The banner must be in the activity's current layout, so setContentView has to have run
		// before this.
		adView = activity.findViewById(R.id.adView); 
		
		//load banner ad
		AdRequest adRequest;
		// Only NON_PERSONALIZED adds the "npa"="1" extra that asks AdMob for non-personalized ads;
		// any other status, including UNKNOWN, sends a plain request.
		if(Settings.userConsentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		else
		{
			adRequest = new AdRequest.Builder().build();
		}		
		
	    adView.loadAd(adRequest);
	    
	    //load interstitial
		admobInterstitial = new InterstitialAd(activity);
		admobInterstitial.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
			// Closing an interstitial starts the next load right away, so one is usually ready for
			// the next showInterstital call; opening one hides the banner.
			admobInterstitial.setAdListener(new AdListener() 
			{
			    @Override
		        public void onAdClosed() 
				{
					loadAdmobInterstitial();
		        }
				
				@Override
		        public void onAdOpened() 
				{
					hideAdmobBanner();
				}
			});
			
		loadAdmobInterstitial();
	}

	private void loadAdmobInterstitial()
	{
		// Skips the request while one is in flight or a loaded ad is still waiting, so repeated
		// calls from showInterstital don't stack requests or drop an unused ad.
		if (admobInterstitial.isLoading() == false && admobInterstitial.isLoaded() == false)
		{
			AdRequest adRequest;
			if(Settings.userConsentStatus == ConsentStatus.NON_PERSONALIZED)
			{
				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			}
			else
			{
				adRequest = new AdRequest.Builder().build();
			}
			
			admobInterstitial.loadAd(adRequest);
		}
	}
	
	/**
	 * The null check makes this false when admob() has not run yet.
	 */
	private boolean isAdmobInterstitialAvailable()
	{
		boolean available = false;
		if (admobInterstitial != null)
		{
			if(admobInterstitial.isLoaded())
			{
				available = true;
			}
		}
		return available;
	}
	
	private void showAdmobInterstitial()
	{
		if (admobInterstitial != null)
		{
			admobInterstitial.show();
			showToast("admob Interst", Toast.LENGTH_SHORT);
		}
	}
	
	
	
	public void startApp()
	{
		StartAppSDK.init(activity, activity.getString(R.string.startapp_app_id), false);
		startAppInterstitial = new StartAppAd(activity);
		
		// Turns off StartApp's splash ad, leaving only the interstitials requested here.
		StartAppAd.disableSplash();
		
		// Passes StartApp a consent of false for NON_PERSONALIZED and true for every other status,
		// stamped with the current time.
		if (Settings.userConsentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			StartAppSDK.setUserConsent(activity, "ACCESS_FINE_LOCATION", System.currentTimeMillis(), false);
		}
		else
		{
			StartAppSDK.setUserConsent(activity, "ACCESS_FINE_LOCATION", System.currentTimeMillis(), true);
		}
		
		loadStartAppInterstitial();
	}
	
	private void loadStartAppInterstitial()
	{
		// Only these callbacks set the availability flag, and a show clears it, so it stays false
		// until a load has answered.
		startAppInterstitial.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener()
		{
			@Override
			public void onReceiveAd(Ad ad)
			{
				startAppInterstitialAvailable = true;
				showToast("StartApp Interstitial recieved ad...", Toast.LENGTH_SHORT);
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad)
			{
				startAppInterstitialAvailable = false;
				showToast("StartApp Interstitial failed to load!", Toast.LENGTH_LONG);
			}
		});
	}
	
	private void showStartAppInterstitial()
	{
		// The flag is cleared before showing, so a second showInterstital during display won't try
		// the same ad; it turns true again only after the reload started in adHidden succeeds.
		startAppInterstitialAvailable = false;
		startAppInterstitial.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) 
			{
				//this is fired when an ad is hidden; load the next one
				loadStartAppInterstitial();
			}
			
			@Override
			public void adDisplayed(Ad ad) 
			{
				//this is fired when an ad is actually displayed
				hideAdmobBanner();
			}
			
			@Override
			public void adClicked(Ad ad) 
			{
				//this is fired when an ad is clicked
			}
			
			@Override
			public void adNotDisplayed(Ad ad) 
			{
				//this is fired if an ad is about to be shown, but then for some reason cant be shown
			}
		});
	}
	
	
	
	
	
	/**
	 * Passes the activity's pause, resume and destroy on to the banner; the null checks cover the
	 * case where admob() never ran.
	 */
	public void onPauseBefore() 
	{
		if(adView != null)
		{
			adView.pause();
		}
	}
	
	public void onResumeAfter() 
	{
		if(adView != null)
		{
			adView.resume();
		}
	}
	
	public void onDestroyBefore() 
	{
		if(adView != null)
		{
			adView.destroy();
		}
	}
	
	
	
	
	/**
	 * The work is posted to the UI thread because views may only be changed there, and callers
	 * such as ad callbacks may run elsewhere.
	 */
	public void showAdmobBanner()
	{
		if(adView != null)
		{
				try
				{
					activity.runOnUiThread(new Runnable()
					{
						public void run()
						{
							adView.setEnabled(true);
							adView.setBackgroundColor(Color.BLACK);
							adView.setVisibility(View.VISIBLE);
						}
					});
				}
				catch (Exception ex){}
		}
	}
	
	public void hideAdmobBanner()
	{
		if(adView != null)
		{
				try
				{
					activity.runOnUiThread(new Runnable()
					{
						public void run()
						{
							adView.setEnabled(false);
							adView.setVisibility(View.GONE);
						}
					});
				}
				catch (Exception ex){}

				showToast("hideAdmobBanner", Toast.LENGTH_LONG);
		}
	}

	/**
	 * Trace from 0: the index becomes 1, so StartApp is tried first; on the next call it becomes 2
	 * and wraps to 0, so AdMob is tried first. If neither network is ready, only the preferred
	 * network is asked to load again.
	 */
	public void showInterstital()
	{
		interstitialIndex++;
		if (interstitialIndex >= 2){interstitialIndex = 0;}
		
			try
			{
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						//admob first
						if (interstitialIndex == 0)
						{
							if(isAdmobInterstitialAvailable())
							{
								admobInterstitial.show();
							}
							else
							{
								if (startAppInterstitialAvailable)
								{
									showStartAppInterstitial(); 
								}
								else
								{
									loadAdmobInterstitial();
								}
							}
						}
						//startapp first
						else if (interstitialIndex == 1)
						{
							if (startAppInterstitialAvailable)
							{
								showStartAppInterstitial(); 
							}
							else if(isAdmobInterstitialAvailable())
							{
								admobInterstitial.show();
							}
							else
							{
								loadStartAppInterstitial();
							}
						}
					}
				});
				
			}
			catch (Exception ex){}
	}
	
	
	
	
	//toasts are disabled
	private void showToast(CharSequence toastMessage, int toastDuration) 
	{
	}
	
}
