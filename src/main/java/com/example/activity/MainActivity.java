/*
 * Sets the main layout, creates the ad manager, calls the inherited loadAds to fetch settings,
 * then hands the nativeAdContainer view to the manager to fill with a banner.
 */
package com.example.activity;

import android.os.Bundle;

import com.example.ads.AdManager;
import com.stickerfor.whatsapps.R;

/**
 * The launcher screen: fetches the ad settings and shows the native banner.
 */
public class MainActivity extends BaseActivity {

    /**
     * Read by tests, which call showAd through this field.
     */
    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this);
        loadAds();
        adManager.loadNativeAd(findViewById(R.id.nativeAdContainer), this);
    }
}
