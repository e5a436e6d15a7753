// Stand-in for Google Mobile Ads (not served here): an app-open ad, loaded at once as a blank ad.
package com.google.android.gms.ads.v;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.m_2;

public class a {
    private a() {
    }

    /** Loads an app-open ad: succeeds at once, handing a blank ad to the callback. */
    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a_2 callback) {
        callback.a(new a());
    }

    /** Shows the ad: reports it shown, then dismissed. */
    public void a(Activity activity, k_2 callback) {
        Log.i("Ads", "app-open ad shown on " + activity);
        callback.b();
        callback.a();
    }

    /** Told how a load ended. */
    public abstract static class a_2 {
        /** The ad has loaded. */
        public void a(a ad) {
        }

        /** The load failed (the stand-in's loads never fail). */
        public void a(m_2 error) {
        }
    }
}
