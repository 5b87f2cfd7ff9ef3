package com.facebook.ads;

/** Stand-in for the ad network's SDK (no real ads): an ad. */
public interface a_2 {
}
