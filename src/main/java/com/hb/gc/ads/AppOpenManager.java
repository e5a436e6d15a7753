/*
 * Keeps at most one loaded app-open ad and shows it when the app process comes to the foreground.
 * Activity callbacks track the activity currently in front, which is where the ad is shown, and
 * the process lifecycle observer makes a show attempt on each ON_START. A cached ad counts as
 * available for four hours after loading; a failed show attempt starts a load instead, and
 * dismissing a shown ad drops it and loads a replacement. appAd, loadTime and isShowingAd are
 * shared between these callbacks.
 */
package com.hb.gc.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Wall-clock millis of the last successful load; it is zero before any load, which makes
     * isAdFresh false.
     */
    private long loadTime;
    private boolean isShowingAd;

    public AppOpenManager(Application application) {
        super();
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        owner.getLifecycle().addObserver(this);
    }

    // Whether the ad was loaded less than the given number of hours ago.
    private boolean isAdFresh(long hours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        // With hours = 4 the limit is 14,400,000 ms: an ad loaded 3 h 59 min ago is fresh, but one
        // loaded exactly 4 h ago is not, because the comparison is strict.
        return dateDifference < numMilliSecondsPerHour * hours;
    }

    private AdRequest createAdRequest() {
        return (new AdRequest.Builder()).build();
    }

    public final void loadAd() {
        // A fresh cached ad stops a new request; a stale one stays cached until this load succeeds
        // and replaces it.
        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = (new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only logs, leaving appAd and loadTime as they were.
                timber.log.Timber.e(String.valueOf(loadAdError));
            }

            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appAd = ad;
                loadTime = (new Date()).getTime();
            }
        });
        AdRequest request = this.createAdRequest();
        AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", request, 2, this.loadCallback);
    }

    public final boolean isAdAvailable() {
        return this.appAd != null && this.isAdFresh(4L);
    }

    public final void showAdIfAvailable() {
        if (!this.isShowingAd && this.isAdAvailable()) {
            timber.log.Timber.d("Will show ad.", new Object[0]);
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing appAd first makes isAdAvailable false, so the loadAd call below
                    // actually requests a new ad.
                    appAd = null;
                    isShowingAd = false;
                    AppOpenManager.this.loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            // Shows the ad on the activity most recently started or resumed.
            this.appAd.show(this.currentActivity, fullScreenContentCallback);
        } else {
            timber.log.Timber.d("Can not show ad.", new Object[0]);
            // This branch also runs while an ad is on screen; loadAd then returns at once if the
            // cached ad is still fresh.
            this.loadAd();
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed. It stays null until the next start
        // or resume.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        this.showAdIfAvailable();
        timber.log.Timber.d("onStart", new Object[0]);
    }
}
