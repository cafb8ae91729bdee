/*
 * Works out whether the user needs the Google consent form. The constructor records whether the
 * request location is in the EEA or unknown, asks the consent SDK for the current status, and
 * stores it in Settings.userConsentStatus, which AdHelper reads. When the user is in the EEA or
 * the location is unknown and the status is UNKNOWN, loadForm builds the form with the listener
 * created in the constructor. That listener shows the form once it has loaded.
 */
package com.cysavan.ios7glass;

import android.app.Activity;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public class GDPR {
	
	private Activity activity;
	private ConsentForm consentForm = null;
	private ConsentFormListener consentFormListener;
	
	public GDPR(Activity activity)
	{
		this.activity = activity;		
		
		// This is true both inside the EEA and when the location is unknown, so an unknown
		// location is handled as EU.
		Settings.userIsLocatedInEuropeUnion = ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown();
		showToast("userIsLocatedInEuropeUnion " + Settings.userIsLocatedInEuropeUnion, Toast.LENGTH_LONG);
		
		ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
		String[] publisherIds = {"pub-0000000000000000"};
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() 
		{
		    @Override
		    public void onConsentInfoUpdated(ConsentStatus consentStatus) 
		    {
		    	// User's consent status successfully updated.
		    	showToast("consentStatus " + consentStatus, Toast.LENGTH_SHORT);
		    	
		    	Settings.userConsentStatus = consentStatus;
				// The form is only loaded for EU-or-unknown users whose status is still UNKNOWN;
				// everyone else keeps the stored status without a prompt.
				if(Settings.userIsLocatedInEuropeUnion && Settings.userConsentStatus == ConsentStatus.UNKNOWN)
				{
					loadForm();
				}
		    }

		    @Override
		    public void onFailedToUpdateConsentInfo(String errorDescription) 
		    {
		    	// User's consent status failed to update.
		    	showToast("consent status failed to update !!!" + errorDescription, Toast.LENGTH_LONG);
		    }
		});
				
		
		consentFormListener = new ConsentFormListener() 
			{
		    @Override
		    public void onConsentFormLoaded() 
		    {
		    	// Consent form loaded successfully.
		    	if(!GDPR.this.activity.isFinishing())
		    	{
			    	try
			    	{
			    		consentForm.show();
			    	}
			    	catch (Exception ex) 
			    	{
			    	}
		    	}
		    }

		    @Override
		    public void onConsentFormOpened() {
		        // Consent form was displayed.
		    }

		    // The status picked in the form is not written to Settings here, so
		    // Settings.userConsentStatus keeps the value from the update request.
		    @Override
		    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) 
		    {
			    // Consent form was closed.
		    }

		    @Override
		    public void onConsentFormError(String errorDescription) 
		    {
		    	// Consent form error.
		    			showToast("ERROR " + "onConsentFormError..." + errorDescription, Toast.LENGTH_LONG);
		    }
		};
	}
	
	public void loadForm()
	{
		try
		{
			// The form is built and loaded on the UI thread; its load finishes later in
			// onConsentFormLoaded.
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					URL privacyUrl = null;
					try 
					{
						privacyUrl = new URL("http://privacy.example/p/privacy.html");
					} 
					catch (MalformedURLException e) 
					{
						// handle exception
						e.printStackTrace();
						showToast("ERROR geting privacy page url...", Toast.LENGTH_SHORT);
					}
					// privacyUrl is null only when the URL fails to parse, and then no form is
					// built.
					if(privacyUrl != null)
					{
						consentForm = new ConsentForm.Builder(activity, privacyUrl) 
						        .withListener(consentFormListener) 
						        .withPersonalizedAdsOption() 
						        .withNonPersonalizedAdsOption() 
						        .build();
						
						consentForm.load(); 
					}
				}
			});
		}
		catch (Exception ex) 
		{
			 showToast("Error! " + ex.toString(), Toast.LENGTH_LONG);
		    	
		}
	}
	
	//toasts are disabled
	public void showToast(CharSequence toastMessage, int toastDuration) 
	{
	}
	

}
