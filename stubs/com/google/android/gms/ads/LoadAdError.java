// Stand-in for Google Mobile Ads (not served here): a load error, with its message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
