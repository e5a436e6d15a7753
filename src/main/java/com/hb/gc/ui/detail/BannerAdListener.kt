package com.hb.gc.ui.detail

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.m_2

/**
 * Only load results are logged under the GRAFFITI_CREATOR tag; every other override is empty.
 */
class BannerAdListener internal constructor(): AdListener() {
    override fun y() {

    }

    override fun a(adError: m_2) {
        Log.v("GRAFFITI_CREATOR", "Banner" + adError.c())
    }

    override fun u() {
        Log.v("GRAFFITI_CREATOR", "Banner Ad Loaded")
    }

    override fun m() {

    }
    override fun r() {

    }

    override fun t() {

    }
}
