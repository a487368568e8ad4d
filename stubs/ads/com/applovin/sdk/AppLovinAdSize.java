/* Stand-in for the AppLovin SDK, which is not served here: no network, no real ads. */
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);

    private final int height;

    public AppLovinAdSize(int height) {
        this.height = height;
    }

    /** In dp. */
    public int getHeight() {
        return height;
    }
}
