/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ads. */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

/** A banner: loading reports a received ad to the listener, on the main thread. */
public class AppLovinAdView extends View {

    private final AppLovinAdSize adSize;
    private AppLovinAdLoadListener adLoadListener;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdLoadListener(AppLovinAdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public void loadNextAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adLoadListener != null) {
                adLoadListener.adReceived(new AppLovinAd() { });
            }
        });
    }

    public void destroy() {
        adLoadListener = null;
    }
}
