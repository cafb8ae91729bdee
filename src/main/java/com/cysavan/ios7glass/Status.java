package com.cysavan.ios7glass;

/**
 * Process-wide touch state: the wallpaper writes each touch here and ButtonSprite polls it.
 */
public class Status {

	private static Status instance;
	public float mTouchX;
	public float mTouchY;
	public String mTouchStatus = "up";

	// Singleton Class Status
	public static synchronized Status getInstance() {
		if (instance == null)
			instance = new Status();
		return instance;
	}
}
