// Stand-in for Google Mobile Ads (not served here): ad events, all empty for callers to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Not called by the stand-in. */
    public void t() {
    }

    /** The ad has loaded. */
    public void onAdLoaded() {
    }

    /** Not called by the stand-in. */
    public void y() {
    }

    /** Not called by the stand-in. */
    public void r() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load (the stand-in's loads never fail). */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Failed to load, by error code (the stand-in's loads never fail). */
    public void onAdFailedToLoad(int errorCode) {
    }
}
