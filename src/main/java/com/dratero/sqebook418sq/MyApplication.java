/*
 * Initializes the Google Mobile Ads SDK once per process with an empty completion callback, then
 * constructs an AppOpenManager with this Application.
 */
package com.dratero.sqebook418sq;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //Init the google mobile ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //OpenApp Init
        new AppOpenManager(this);
    }
}
