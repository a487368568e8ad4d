/*
 * Runs StartupInitializer with the Application instance once per process start, before any
 * activity, service or receiver is created.
 */
package com.norledor.cute;

import android.app.Application;

import e.b.g.b.a.StartupInitializer;

public class StickerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        StartupInitializer.init(this);
    }
}
