/*
 * Holds app-wide values: a static flag that hides AppRedirection's wallpaper button, and a lazily
 * created synchronized singleton instance.
 */
package com.cysavan.ios7glass;

public class Globals {
	
	private static Globals instance;    	
	static boolean hideButtonSetWallpaper = false;
	
	float adDelayTimer = 60f;
	
    // private constructor
    private Globals(){
    }
	
    // Singleton Class Globals
	public static synchronized Globals getInst() {
      if (instance == null)
         instance = new Globals();
      return instance;
   }
}
