/*
 * Holds string constants only; tests read these keys back from the "ads" preferences file, and
 * AdsServer takes its port and ads path from ADS_URL.
 */
package com.example.utils;

/**
 * The ads server's address and the PrefManager keys under which loadAds stores its settings.
 */
public class AdKeys {

    /** The ads server stand-in, stubs/ads served on this machine (see README). */
    public static final String ADS_URL = "http://localhost:18765/ads.json";

    public static final String SHOW_FACEBOOK_FULLSCREEN_ADS = "showFacebookFullscreenAds";
    public static final String SHOW_FACEBOOK_NATIVE_ADS = "showFacebookNativeAds";
    public static final String SHOW_PRIVATE_ADS = "showPrivateAds";
    /**
     * Tests expect 1 here after the served JSON, and 2 when the body is not JSON or the status is
     * an error.
     */
    public static final String PRIORITY = "priority";
    public static final String PRIVATE_PRIORITY = "privatePriority";
    public static final String NAME = "name";
    public static final String LOGO = "logo";
    public static final String URL = "url";
    public static final String DESCRIPTION = "description";
}
