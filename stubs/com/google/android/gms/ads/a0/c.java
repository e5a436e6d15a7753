// Stand-in for Google Mobile Ads (not served here): told when the SDK has initialized.
package com.google.android.gms.ads.a0;

public interface c {
    void a(b status);
}
