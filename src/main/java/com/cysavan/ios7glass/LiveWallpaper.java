/*
 * Runs a libGDX live wallpaper that draws a screen-filling background and a button, and opens
 * AppRedirection when the button is released. onCreateApplication hands a Wallpaper listener to
 * the backend. create loads both textures, and resize fits the projection, background and button
 * to the surface. Each render copies the current touch into the shared Status singleton, which
 * ButtonSprite reads, before checking for a release and drawing.
 */
package com.cysavan.ios7glass;

import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The live wallpaper: a full-screen background and a button that opens AppRedirection.
 */
public class LiveWallpaper extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication()
	{
		super.onCreateApplication();
		initialize(new Wallpaper(this), false);
	}

	/**
	 * Feeds each frame's touch to Status, where ButtonSprite polls it, then draws the sprites.
	 */
	static class Wallpaper extends ApplicationAdapter {
		Context context;
		SpriteBatch batch;
		CustomSprite background;
		ButtonSprite button;

		Wallpaper(Context context)
		{
			this.context = context;
		}

		@Override
		public void create()
		{
			batch = new SpriteBatch();
			background = new CustomSprite(new TextureRegion(new Texture(Gdx.files.internal("background.png"))));
			button = new ButtonSprite(0, 0, new TextureRegion(new Texture(Gdx.files.internal("button.png"))));
		}

		@Override
		public void resize(int width, int height)
		{
			batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
			background.setSize(width, height);
			button.setButtonPosition((width - button.getWidth()) / 2, height / 4);
		}

		@Override
		public void render()
		{
			Status status = Status.getInstance();
			status.mTouchStatus = Gdx.input.isTouched() ? "down" : "up";
			status.mTouchX = Gdx.input.getX();
			// libGDX counts y from the top, so it is flipped against the surface height into the
			// sprites' bottom-up space; for example, height 800 and y 740 give 60.
			status.mTouchY = Gdx.graphics.getHeight() - Gdx.input.getY();

			if (button.OnButtonUp())
			{
				// This makes the AppRedirection started below hide its set-wallpaper button
				// (button1).
				Globals.hideButtonSetWallpaper = true;
				Intent i = new Intent(context, AppRedirection.class);
				// The context is the wallpaper service, not an activity, so Android needs this
				// flag to start an activity from it.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.begin();
			background.draw(batch);
			button.draw(batch);
			batch.end();
		}
	}
}
