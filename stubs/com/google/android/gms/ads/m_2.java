// Stand-in for Google Mobile Ads (not served here): a load error, with its message.
package com.google.android.gms.ads;

public class m_2 {
    private final String message;

    public m_2(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
