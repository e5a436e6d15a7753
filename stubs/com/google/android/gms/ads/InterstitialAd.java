// Stand-in for Google Mobile Ads (not served here): an interstitial ad whose loads succeed at once with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;
    // A load not yet told to a listener, because none was set when it completed.
    private boolean loadUnreported;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** A load that completed before any listener was set is told to this one. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
        if (adListener != null && loadUnreported) {
            loadUnreported = false;
            adListener.onAdLoaded();
        }
    }

    /** Succeeds at once: the ad is loaded, and the listener (now or once set) is told. */
    public void loadAd(AdRequest request) {
        loaded = true;
        loadUnreported = adListener == null;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which uses it up, and reports it closed. Does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        loadUnreported = false;
        Log.i("Ads", "interstitial shown");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
