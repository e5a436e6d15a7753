// Stand-in for Google Mobile Ads (not served here): the SDK's initialization status (carries nothing).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
