package com.facebook.ads;

/** Stand-in for the ad network's SDK (no real ads): the ad settings. */
public class e {

    /** Adds a test device; the stand-in serves no real ads, so there is nothing to mark. */
    public static void a(String deviceId) {
    }
}
