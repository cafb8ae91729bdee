/*
 * libGDX Sprite with a visibility flag. Both draw overloads skip drawing while it is false, and
 * ButtonSprite also uses it to ignore touches.
 */
package com.cysavan.ios7glass;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CustomSprite extends Sprite
{
	/**
	 * Starts true, so new sprites draw until setVisible(false) is called.
	 */
	public boolean mVisible = true;
	public float mIdleX;
	public float mIdleY;
	
    public CustomSprite (TextureRegion pTextureRegion, int srcX, int srcY, int srcWidth, int srcHeight) 
    {
        super (pTextureRegion, srcX, srcY, srcWidth, srcHeight);
    }
     
    public CustomSprite (TextureRegion pTextureRegion) 
    {
        super (pTextureRegion);
    }
    
    public void setVisible (boolean pVisible) 
    {
        this.mVisible = pVisible;
    }
    
    public boolean isVisible() 
    {
        return this.mVisible;
    }
    
    @Override
	public void draw(SpriteBatch spriteBatch) 
    {
		if(mVisible) super.draw(spriteBatch);    
	}
    
    @Override
	public void draw(SpriteBatch spriteBatch, float alphaModulation) 
    {
		if(mVisible) super.draw(spriteBatch, alphaModulation);
	}
}
