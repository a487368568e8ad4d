/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ads. */
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat();

    /** 90dp tall on a tablet, 50dp on a phone. */
    public AppLovinAdSize getAdaptiveSize(Context context) {
        return new AppLovinAdSize(AppLovinSdkUtils.isTablet(context) ? 90 : 50);
    }
}
