/*
 * Sprite that works as a touch button, reading the shared touch position and state from the Status
 * singleton. A "down" touch inside its bounds marks it pressed and shifts it by (+2, -2). A later
 * "up" anywhere releases it and puts it back at its idle spot. OnButtonUp calls OnButtonDown
 * itself, so one OnButtonUp call per frame tracks both press and release.
 */
package com.cysavan.ios7glass;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ButtonSprite extends CustomSprite {
	private boolean mOnButton;
	private boolean mOnButtonDown;
	private boolean mOnButtonUp;
	private boolean mButtonPressed;
	private float mIdleX;
	private float mIdleY;	    
	Status mStatus = new Status();
	
	public ButtonSprite (float pX, float pY, TextureRegion pTextureRegion) {
		super(pTextureRegion);
		super.setPosition(pX, pY);
		mIdleX = pX;
		mIdleY = pY;
		
		//Get Status Class Instance
        mStatus = Status.getInstance();
	}
	
	public void setButtonPosition (float pX, float pY) {
		setPosition(pX, pY);
		mIdleX = pX;
		mIdleY = pY;
	}

	public boolean OnButton(){ 
		mOnButton = false;
		
		if (isVisible())
		{
			float pTouchX = mStatus.mTouchX;
			float pTouchY = mStatus.mTouchY;
			// The bounds are exclusive: with x=10 and width 50, touches at 10 or 60 miss, while 11
			// hits. Hidden buttons never register a touch.
			if(pTouchX > getX() && pTouchX < getX() + getWidth() && pTouchY > getY() && pTouchY < getY() + getHeight()) 
	        {
	        	mOnButton = true;
	        }
		}
		
		return mOnButton;
	}

	public boolean OnButtonDown() {
		mOnButtonDown = false;
		// mButtonPressed stays true across frames until OnButtonUp sees "up".
		if (mStatus.mTouchStatus.equals("down") && OnButton()) {
        	mButtonPressed = true;
        	setPosition(mIdleX + 2, mIdleY - 2);
        	mOnButtonDown = true;
		}
		return mOnButtonDown;
	}
	
	public boolean OnButtonUp() {
		OnButtonDown(); //Initialise mButtonPressed
		mOnButtonUp = false;
        // The release does not need the touch to still be over the button; it only needs a press
        // that began on it.
        if (mStatus.mTouchStatus.equals("up") && mButtonPressed) {
        	mButtonPressed = false;
        	setPosition(mIdleX, mIdleY);
        	mOnButtonUp = true;
        }
		return mOnButtonUp;
	}
}
