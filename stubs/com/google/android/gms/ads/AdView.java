// Stand-in for Google Mobile Ads (not served here): a banner view whose loads succeed at once with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    // A load not yet told to a listener, because none was set when it completed.
    private boolean loadUnreported;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** Succeeds at once with a blank ad; the listener (now or once set) is told. */
    public void loadAd(AdRequest request) {
        loadUnreported = adListener == null;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
