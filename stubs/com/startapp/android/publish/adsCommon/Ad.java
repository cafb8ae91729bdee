// Stand-in for StartApp's ad type, which is not served here.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
