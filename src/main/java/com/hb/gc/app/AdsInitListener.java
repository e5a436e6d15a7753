/*
 * Gives one shared listener instance to Mobile Ads initialization; its completion callback ignores
 * the reported status.
 */
package com.hb.gc.app;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdsInitListener implements OnInitializationCompleteListener {
    public static final AdsInitListener instance = new AdsInitListener();
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
