/*
 * Abstract Application base whose onCreate only runs the platform default.
 */
package com.torvolio.android;

import android.app.Application;

public abstract class TorvolioBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
