/*
 * Writes banner load failures, with the error message, and successful loads to the verbose log
 * under one tag; the other callbacks do nothing.
 */
package com.hb.gc.ui.detail

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener internal constructor(): AdListener() {
    override fun y() {

    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.v("GRAFFITI_CREATOR", "Banner" + adError.message)
    }

    override fun onAdLoaded() {
        Log.v("GRAFFITI_CREATOR", "Banner Ad Loaded")
    }

    override fun onAdClosed() {

    }
    override fun r() {

    }

    override fun t() {

    }
}
