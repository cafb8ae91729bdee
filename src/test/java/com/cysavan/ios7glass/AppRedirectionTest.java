/*
 * Robolectric tests of the AppRedirection launcher. Each test starts the activity, then clicks a
 * button or presses back, and checks the started intent, the toast, the visibility of the
 * set-wallpaper button and whether the activity finishes. Globals.hideButtonSetWallpaper is
 * static, and the last test leaves it false again through onBackPressed.
 */
package com.cysavan.ios7glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen; `mvn test -Dtest=AppRedirectionTest` starts it and clicks both buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {

	private AppRedirection launch() {
		return Robolectric.setupActivity(AppRedirection.class);
	}

	@Test
	public void setWallpaperOpensThisWallpapersPreview() throws Exception {
		AppRedirection activity = launch();
		activity.findViewById(R.id.button1).performClick();

		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		ComponentName component = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// This resolves the component through the package manager, so the test fails unless the
		// preview intent names the LiveWallpaper service.
		assertEquals(LiveWallpaper.class.getName(), activity.getPackageManager().getServiceInfo(component, 0).name);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setWallpaperAsksForManualChoiceWhenNothingOpens() {
		AppRedirection activity = launch();
		// With activity checks on, Robolectric throws when no activity resolves the started
		// intent, and the screen answers that with the manual-choice toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.button1).performClick();

		assertEquals("Please select 'ios7glass' manually!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsButtonOpensSettingsInNewTask() {
		AppRedirection activity = launch();
		activity.findViewById(R.id.button2).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void flagHidesSetWallpaperAndBackResetsIt() {
		Globals.hideButtonSetWallpaper = true;
		AppRedirection activity = launch();
		assertEquals(View.GONE, activity.findViewById(R.id.button1).getVisibility());

		activity.onBackPressed();
		assertEquals(false, Globals.hideButtonSetWallpaper);
		// A fresh launch after back shows button1 again, so the flag is read on each creation.
		assertEquals(View.VISIBLE, launch().findViewById(R.id.button1).getVisibility());
	}
}
