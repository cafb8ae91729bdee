/*
 * Tests the wallpaper listener and its sprites without libGDX natives. Textures are Mockito mocks
 * of 128 by 64 pixels, and Gdx.gl, graphics and input are replaced by mocks. Touches are written
 * straight into the shared Status singleton that ButtonSprite polls. Because Status and Globals
 * are process-wide, the tests set the fields they rely on before acting.
 */
package com.cysavan.ios7glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper's listener and sprites, on mocked textures and GL (no gdx natives). */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	private final Status status = Status.getInstance();

	private static TextureRegion region() {
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(128);
		when(texture.getHeight()).thenReturn(64);
		return new TextureRegion(texture);
	}

	private void touch(String touchStatus, float x, float y) {
		status.mTouchStatus = touchStatus;
		status.mTouchX = x;
		status.mTouchY = y;
	}

	@Test
	public void releasingTheButtonOpensLauncherWithoutSetWallpaper() {
		Application app = RuntimeEnvironment.getApplication();
		LiveWallpaper.Wallpaper wallpaper = new LiveWallpaper.Wallpaper(app);
		wallpaper.batch = mock(SpriteBatch.class);
		wallpaper.background = new CustomSprite(region());
		wallpaper.button = new ButtonSprite(100, 50, region());
		Gdx.gl = mock(GLCommon.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		Gdx.input = mock(Input.class);
		when(Gdx.input.getX()).thenReturn(110);
		// Input y 740 on an 800-high surface becomes status y 60; with x 110, the point lies
		// inside the 128x64 button at (100, 50), so the first render is a press.
		when(Gdx.input.getY()).thenReturn(740);
		Globals.hideButtonSetWallpaper = false;

		when(Gdx.input.isTouched()).thenReturn(true);
		wallpaper.render();
		// A press shifts the button by +2 in x and -2 in y.
		assertEquals(102, wallpaper.button.getX(), 0);
		when(Gdx.input.isTouched()).thenReturn(false);
		// The release makes OnButtonUp report true, so render sets the flag and starts
		// AppRedirection from the application context.
		wallpaper.render();

		assertTrue(Globals.hideButtonSetWallpaper);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AppRedirection.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void pressMovesButtonAndLatchedReleaseReturnsItEvenOffTheButton() {
		ButtonSprite button = new ButtonSprite(0, 0, region());
		button.setButtonPosition(100, 50);
		touch("down", 101, 51);
		assertTrue(button.OnButtonDown());
		assertEquals(102, button.getX(), 0);
		assertEquals(48, button.getY(), 0);

		// The release at (0, 0), far off the button, still counts because the press was latched; a
		// second OnButtonUp is false because that latch was cleared.
		touch("up", 0, 0);
		assertTrue(button.OnButtonUp());
		assertEquals(100, button.getX(), 0);
		assertEquals(50, button.getY(), 0);
		assertFalse(button.OnButtonUp());
	}

	@Test
	public void edgeTouchesAndHiddenButtonsAreIgnored() {
		ButtonSprite button = new ButtonSprite(100, 50, region());
		touch("down", 100, 60);
		// x 100 is on the left edge and y 114 (50 + 64) is on the top edge; both are rejected, so
		// the hit test excludes the edges.
		assertFalse(button.OnButtonDown());
		touch("down", 150, 114);
		assertFalse(button.OnButtonDown());

		touch("down", 150, 60);
		button.setVisible(false);
		assertFalse(button.OnButtonDown());
	}

	@Test
	public void hiddenSpriteDrawsNothing() {
		CustomSprite sprite = new CustomSprite(region());
		sprite.setVisible(false);
		SpriteBatch batch = mock(SpriteBatch.class);
		sprite.draw(batch);
		sprite.draw(batch, 0.5f);
		verifyNoInteractions(batch);
	}
}
