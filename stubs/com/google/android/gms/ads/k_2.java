// Stand-in for Google Mobile Ads (not served here): full-screen ad events, empty for callers to override.
package com.google.android.gms.ads;

public abstract class k_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show (the stand-in's ads always show). */
    public void a(a adError) {
    }

    /** The ad was shown. */
    public void b() {
    }
}
