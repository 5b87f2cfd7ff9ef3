/*
 * Holds only a message here; the SDK's ad error also carries a numeric code.
 */
package com.facebook.ads;

/** Stand-in for the ad network's SDK (no real ads): an ad error. */
public class c {

    private final String message;

    public c(String message) {
        this.message = message;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
