package com.facebook.ads;

/** Stand-in for the ad network's SDK (no real ads): the native ad's listener. */
public interface p {
    /** Media downloaded. */
    void a(a_2 ad);

    /** Error. */
    void a(a_2 ad, c adError);

    /** Loaded. */
    void b(a_2 ad);

    /** Clicked. */
    void c(a_2 ad);

    /** Impression logged. */
    void d(a_2 ad);
}
