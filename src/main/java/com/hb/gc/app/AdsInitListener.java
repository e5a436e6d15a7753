package com.hb.gc.app;

import com.google.android.gms.ads.a0.b;
import com.google.android.gms.ads.a0.c;

/**
 * Ignores the initialization status; shared through the static instance.
 */
final class AdsInitListener implements c {
    public static final AdsInitListener instance = new AdsInitListener();
    @Override
    public final void a(b initializationStatus) {

    }
}
