/*
 * Drives ad display through class-wide static state. The constructor and loadNativeAd both
 * overwrite the static activity, which showInterstitial reads the next time it runs.
 * showInterstitial builds a fresh h from a string resource and attaches a listener that logs and
 * rebuilds itself from its e callback, then calls a() on it. showAdWithDialog draws a number
 * through getPriority, and only on zero does it show a dialog for 2000 ms before calling c(), or
 * else start a new interstitial. loadNativeAd sets up a q whose b callback fills a container
 * through inflateNativeAd.
 */
package com.example.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.utils.AdKeys;
import com.example.utils.PrefManager;
import com.facebook.ads.AdIconView;
import com.facebook.ads.b;
import com.facebook.ads.e;
import com.facebook.ads.h;
import com.facebook.ads.k;
import com.facebook.ads.p;
import com.facebook.ads.q;
import com.stickerfor.whatsapps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdManager {

    /**
     * Static, so showInterstitial can run only after the constructor or loadNativeAd has set it,
     * and it always uses the last activity assigned.
     */
    public static Activity activity;
    /**
     * Replaced on every showInterstitial call; showAdWithDialog checks it for null and b() before
     * calling c().
     */
    public static h interstitialAd;
    private q nativeAd;
    private LinearLayout nativeBannerView;

    private PrefManager prefs;


    /**
     * The static activity is assigned through this, so creating any AdManager changes it for every
     * caller.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
        prefs = new PrefManager(activity);
    }

    /**
     * Each call discards the previous interstitialAd object and starts over with a new one built
     * for the current static activity.
     */
    public static void showInterstitial() {
        interstitialAd = new h(activity, activity.getResources().getString(R.string.facebook_fullscreen));
        e.a(activity.getResources().getString(R.string.fbaddtestdevice));


        interstitialAd.a(new k() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

                Log.e("MobileAds", "Interstitial Facebook ad displayed.");
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {

                Log.e("MobileAds", "Interstitial ad failed to load: " + adError.b());
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

                Log.e("MobileAds", "facebook Interstitial loaded ");
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

                Log.d("MobileAds", "Interstitial ad clicked!");
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

                Log.d("MobileAds", "Interstitial ad impression logged!");
            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

                Log.e("MobileAds", "Interstitial ad dismissed.");
                // Because the callback calls showInterstitial, a new object is built and a() is
                // called each time e fires.
                showInterstitial();
            }
        });
        interstitialAd.a();
    }

    /**
     * Each call inflates and appends another layout, so repeated calls stack several layouts
     * inside adView.
     */
    private void inflateNativeAd(q fbNativeAd, LinearLayout adView) {
        fbNativeAd.v();
        // Inflating with adView as parent but attachToRoot false resolves the layout params
        // against adView; the addView on the next line does the actual attach.
        nativeBannerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_native_banner_layout, adView, false);
        adView.addView(nativeBannerView);
        b adChoicesView = new b(activity, fbNativeAd, true);
        ((RelativeLayout) nativeBannerView.findViewById(R.id.ad_choices_container)).addView(adChoicesView, 0);


        TextView adTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(fbNativeAd.o());
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        nativeAdCallToAction.setVisibility(
                fbNativeAd.k() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(fbNativeAd.m());
        adSocialContext.setText(fbNativeAd.p());
        sponsoredLabel.setText(fbNativeAd.q());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering the ad view, icon and clickable views with the native ad.
        fbNativeAd.a(nativeBannerView, nativeAdIcon, clickableViews);
    }

    /**
     * Returns a value from 0 to the stored priority minus one; for example, a stored 3 yields 0, 1
     * or 2. nextInt throws IllegalArgumentException when the stored value is 0 or negative.
     */
    public static int getPriority(Activity activity) {
        PrefManager prefs = new PrefManager(activity);
        Random rand = new Random();
        int random = rand.nextInt(prefs.getInt(AdKeys.PRIORITY,2));
        Log.e("MobileAds", "  Priority  RandomNumber: "+random);
        return random;
    }

    public void showAd(Activity activity){
        showAdWithDialog(activity);
    }

    /**
     * Also overwrites the static activity, which changes what showInterstitial uses. Because
     * nativeAd is replaced on each call, the b callback of an earlier listener compares its ad
     * against the newer object and returns without inflating.
     */
    public void loadNativeAd(final LinearLayout container, Activity activity) {
        AdManager.activity = activity;
        nativeAd = new q(activity, activity.getResources().getString(R.string.facebook_banner_native));

        nativeAd.a(new p() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {


                Log.e("MobileAds", "Native ad finished downloading all assets.");
            }

            @Override
            public void a(com.facebook.ads.a_2 ad, com.facebook.ads.c adError) {

                // Native ad failed to load
                Log.e("MobileAds", "Native ad failed to load: " + adError.b());
            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

                // Native ad is loaded and ready to be displayed
                Log.d("MobileAds", "Native ad is loaded and ready to be displayed!");
                // Ignore a callback for an ad other than the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateNativeAd(nativeAd, container);
            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

                // Native ad clicked
                Log.d("MobileAds", "Native ad clicked!");
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

                // Native ad impression
                Log.d("MobileAds", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.i();
    }

    /**
     * Only a draw of 0 does anything. With no interstitialAd loaded yet, it starts one instead of
     * showing it.
     */
    public void showAdWithDialog(Activity activity){
        int priority = getPriority(activity);
        if (priority == 0) {
            // b() must also return true; otherwise showInterstitial runs, which replaces
            // interstitialAd with a new object.
            if (interstitialAd != null && interstitialAd.b()) {
                final Dialog dialog = new Dialog(activity);
                // Not cancelable, so the dialog stays up until the delayed runnable dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.adsdialog);
                dialog.show();
                // new Handler() binds to the calling thread's looper, so this must run on a looper
                // thread, normally the main one. After 2000 ms, c() is called on whatever
                // interstitialAd holds by then, which may be a newer object if showInterstitial
                // ran in between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        interstitialAd.c();
                    }
                }, 2000);

            } else {
                showInterstitial();
            }
        }
    }
}
