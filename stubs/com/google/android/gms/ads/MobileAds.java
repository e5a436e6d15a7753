// Stand-in for Google Mobile Ads (not served here): SDK start-up, with no ad network behind it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.a0.b;
import com.google.android.gms.ads.a0.c;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports the initialization status to the listener at once. */
    public static void initialize(Context context, c listener) {
        if (listener != null) {
            listener.a(new b());
        }
    }
}
