// Stand-in for Google Mobile Ads (not served here): an error in showing an ad (carries nothing).
package com.google.android.gms.ads;

public class AdError {
}
