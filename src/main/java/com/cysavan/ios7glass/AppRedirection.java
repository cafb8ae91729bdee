/*
 * Small screen with two buttons. One opens the system live-wallpaper preview for this app's
 * LiveWallpaper, and the other opens Settings; each press finishes this activity.
 * Globals.hideButtonSetWallpaper decides whether the wallpaper button shows, and pressing back
 * resets that flag.
 */
package com.cysavan.ios7glass;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class AppRedirection extends Activity {
	
	private String appName;

		  @Override
		  public void onCreate(Bundle savedInstanceState) 
		  {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.layout_app_redirect);
		    
		    appName = getString(R.string.app_name);
		    Button buttonSetWallpaper = findViewById(R.id.button1);
		    buttonSetWallpaper.setOnClickListener(new View.OnClickListener()
		    {
		    	@SuppressLint("InlinedApi")
				@Override
				public void onClick(View v) 
				{
					Intent i = new Intent();
					// From API 16 the preview can target this wallpaper directly; older systems
					// get the generic chooser, and a toast asks the user to pick the app by name.
					if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
					{
						i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						// The component is built from LiveWallpaper's package name and fully
						// qualified class name.
						i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(LiveWallpaper.class.getPackage().getName(), LiveWallpaper.class.getCanonicalName()));
					}
					else
					{
						i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						Toast.makeText(getApplicationContext(), "Please select '" + appName + "'!", Toast.LENGTH_SHORT).show();
					}
					
					// If the direct preview cannot start, the chooser is tried next; if that fails
					// too, only the manual-selection toast is shown. finish() runs in every case.
					try 
					{
						startActivityForResult(i,0);
					} 
					catch (Exception ex) 
					{
						try 
						{
							i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							startActivityForResult(i,0);
							Toast.makeText(getApplicationContext(), "Please select '" + appName + "' manually!", Toast.LENGTH_LONG).show();
						} 
						catch (Exception ex1) 
						{
							Toast.makeText(getApplicationContext(), "Please select '" + appName + "' manually!", Toast.LENGTH_LONG).show();
						}
					}
					finish();
				}
		    });
		    
		    
		    //this button is hidden while Globals.hideButtonSetWallpaper is set
		    if(Globals.hideButtonSetWallpaper)
		    {
		    	buttonSetWallpaper.setVisibility(View.GONE);	
		    }
		    else
		    {
		    	buttonSetWallpaper.setVisibility(View.VISIBLE);
		    }
		    
		    
		    
		    Button buttonSettings = findViewById(R.id.button2);
		    buttonSettings.setOnClickListener(new View.OnClickListener()
		    {
				@Override
				public void onClick(View v) 
				{
					Intent i = new Intent(getBaseContext(), Settings.class);
					// A new-task flag is added because the intent is started from the base context
					// rather than the activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					finish();
				}
		    });
		  }
		  
		  @Override
		  public void onBackPressed()
		  {
			 // Clears the flag so the wallpaper button is visible the next time this screen opens.
			 Globals.hideButtonSetWallpaper = false;
		  	 super.onBackPressed();
		  }
}
