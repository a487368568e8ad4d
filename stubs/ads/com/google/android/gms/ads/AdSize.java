/* Stand-in for the AdMob SDK, which is not served here: no network, no real ads. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The width given, in dp; 90dp tall on a tablet, 50dp on a phone. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        boolean tablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        return new AdSize(width, tablet ? 90 : 50);
    }
}
