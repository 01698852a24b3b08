/*
 * Loads one app-open ad when constructed and shows it over the activity in the foreground. The
 * constructor registers for activity lifecycle callbacks, so currentActivity follows each resume
 * and is cleared on pause. The load callback and each resume both call showAdIfAvailable, so the
 * ad appears on whichever of the two events comes second. After the show the reference is cleared,
 * and only the constructor requests a load, so an instance shows at most one ad.
 */
package com.dratero.sqebook418sq;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad when the app starts and shows it on the activity in the foreground once it
 * has loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_id),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        showAdIfAvailable();
                    }
                });
    }

    public void showAdIfAvailable() {
        // Both checks are needed because either event can come first: the ad may load before any
        // activity resumes, or an activity may resume before the ad has loaded.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Clearing the reference keeps a later resume from showing the same ad again.
            appOpenAd = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A paused activity must not get the ad; the next resume shows it instead.
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
