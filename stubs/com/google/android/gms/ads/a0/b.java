// Stand-in for Google Mobile Ads (not served here): the SDK's initialization status (carries nothing).
package com.google.android.gms.ads.a0;

public class b {
}
