// Stand-in for Google Mobile Ads (not served here): an app-open ad, loaded at once as a blank ad.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private AppOpenAd() {
    }

    /** Loads an app-open ad: succeeds at once, handing a blank ad to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        callback.onAppOpenAdLoaded(new AppOpenAd());
    }

    /** Shows the ad: reports it shown, then dismissed. */
    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i("Ads", "app-open ad shown on " + activity);
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    /** Told how a load ended. */
    public abstract static class AppOpenAdLoadCallback {
        /** The ad has loaded. */
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        /** The load failed (the stand-in's loads never fail). */
        public void onAppOpenAdFailedToLoad(LoadAdError error) {
        }
    }
}
