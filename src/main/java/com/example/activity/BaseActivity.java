/*
 * Base screen class that other activities extend, with ad settings and shared helpers. onCreate
 * creates the PrefManager held in prefs, and loadAds and showPrivateAdsDialog both depend on it,
 * so neither may run before super.onCreate. loadAds fetches ad settings from AdKeys.ADS_URL and
 * writes them into prefs, then may start AdManager.showInterstitial. showPrivateAdsDialog reads
 * the stored name, description, logo and URL back to build a dialog, and its install button goes
 * through openUrl. applyTypeface walks a view tree to set one asset font, and the toolbar up
 * button is routed to back navigation.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ads.AdManager;
import com.example.response.AdsResponse;
import com.example.utils.AdKeys;
import com.example.utils.PrefManager;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.stickerfor.whatsapps.R;

import cz.msebera.android.httpclient.Header;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs; subclasses and the asynchronous ad callbacks read it only after
     * that.
     */
    public PrefManager prefs;

    /**
     * Returns 0 or 1, since nextInt(2) draws from 0 up to but not including 2; a new Random is
     * built on every call.
     */
    public static int randomBinary() {
        Random rand = new Random();
        return rand.nextInt(2);
    }

    /**
     * Recurses depth-first, so every text view at any depth under root gets the font; the font
     * file must be present in the app's assets, or createFromAsset throws.
     */
    public void applyTypeface(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // The container check comes first, so a ViewGroup is descended into and never styled
            // itself.
            if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(Typeface.createFromAsset(getAssets(), "Exo2-Medium.otf"));
            } else if (child instanceof Button) {
                ((Button) child).setTypeface(Typeface.createFromAsset(getAssets(), "Exo2-Medium.otf"));
            } else if (child instanceof EditText) {
                ((EditText) child).setTypeface(Typeface.createFromAsset(getAssets(), "Exo2-Medium.otf"));
            }
        }
    }

    /**
     * Called by the private-ads install button with the URL stored by loadAds; a missing handler
     * never reaches the caller, because both failures are caught here.
     */
    public void openUrl(String urlLink) {
        Uri uri = Uri.parse(urlLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags are set only on the first attempt. The catch below retries with a bare
        // ACTION_VIEW intent for the same link; if no app opens it either, the link is logged.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(urlLink)));
            } catch (ActivityNotFoundException notFound) {
                Log.e("BaseActivity", "No app opens " + urlLink);
            }
        }
    }

    /**
     * Makes the toolbar up arrow act like the back button; returning true reports the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The GET is asynchronous, so this returns at once and prefs may still hold older values right
     * afterwards. Every outcome (parsed body, unparsable body or failed request) ends with the ad
     * flags and priorities written to prefs.
     */
    public void loadAds() {
        new AsyncHttpClient().get(AdKeys.ADS_URL, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform's default charset.
                String response = new String(responseBody);
                try {
                    // Any exception thrown while parsing or storing lands in the catch below. That
                    // catch rewrites the flags and priorities but leaves the name, logo, URL and
                    // description keys as they were.
                    AdsResponse userResponse = new Gson().fromJson(response, AdsResponse.class);
                    prefs.putBoolean(AdKeys.SHOW_FACEBOOK_FULLSCREEN_ADS, userResponse.getShowFacebookFullscreenAds());
                    prefs.putBoolean(AdKeys.SHOW_FACEBOOK_NATIVE_ADS, userResponse.getShowFacebookNativeAds());
                    // This value later becomes the nextInt bound in AdManager.getPriority, so it
                    // must be positive. For example, 3 gives the dialog path a one-in-three
                    // chance.
                    prefs.putInt(AdKeys.PRIORITY, userResponse.getPriority());
                    prefs.putInt(AdKeys.PRIVATE_PRIORITY, userResponse.getPrivatePriority());
                    prefs.putBoolean(AdKeys.SHOW_PRIVATE_ADS, userResponse.getShowPrivateAds());

                    prefs.putString(AdKeys.NAME, userResponse.getName());
                    prefs.putString(AdKeys.LOGO, userResponse.getLogo());
                    prefs.putString(AdKeys.URL, userResponse.getUrl());
                    prefs.putString(AdKeys.DESCRIPTION, userResponse.getDescription());

                    // On a parsed response the interstitial starts only when the server enables
                    // it, while the catch and onFailure start it unconditionally.
                    if (userResponse.getShowFacebookFullscreenAds()) {
                        AdManager.showInterstitial();
                    }

                    Log.e("BaseActivity", "AdsResponse: " + "ads responce " );
                    Log.e("BaseActivity", "AdsResponse: " + "FacebookFullscreenAds "+ userResponse.getShowFacebookFullscreenAds());
                    Log.e("BaseActivity", "AdsResponse: " + "FacebookNativeAds "+ userResponse.getShowFacebookNativeAds());

                } catch (Exception e) {
                    // Fall back to default ad settings
                    prefs.putBoolean(AdKeys.SHOW_FACEBOOK_FULLSCREEN_ADS, true);
                    prefs.putBoolean(AdKeys.SHOW_FACEBOOK_NATIVE_ADS, true);
                    prefs.putBoolean(AdKeys.SHOW_PRIVATE_ADS, false);
                    // Priority 2 makes AdManager.getPriority draw 0 or 1, so showAdWithDialog acts
                    // on about half of its calls.
                    prefs.putInt(AdKeys.PRIORITY, 2);
                    prefs.putInt(AdKeys.PRIVATE_PRIORITY, 2);
                    AdManager.showInterstitial();
                    Log.e("BaseActivity", "Exception: " + "ads responce " + e);
                }
            }

            // Network errors and error status codes end here and get the same defaults as an
            // unparsable body.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                prefs.putBoolean(AdKeys.SHOW_FACEBOOK_FULLSCREEN_ADS, true);
                prefs.putBoolean(AdKeys.SHOW_FACEBOOK_NATIVE_ADS, true);
                prefs.putBoolean(AdKeys.SHOW_PRIVATE_ADS, false);
                prefs.putInt(AdKeys.PRIORITY, 2);
                prefs.putInt(AdKeys.PRIVATE_PRIORITY, 2);
                AdManager.showInterstitial();
                Log.e("BaseActivity", "onFailure: " + "ads responce");
            }
        });
    }

    /**
     * The dialog is not cancelable, so it closes only through its two buttons. It needs prefs, so
     * call it only after onCreate.
     */
    public void showPrivateAdsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.private_ads_dialog);
        LinearLayout main = dialog.findViewById(R.id.main);
        ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        Button btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        Button btnInstall = dialog.findViewById(R.id.btnInstall);

        txtTitle.setText(prefs.getString(AdKeys.NAME));
        txtDescription.setText(prefs.getString(AdKeys.DESCRIPTION));
        // Glide loads the logo asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(prefs.getString(AdKeys.LOGO)).into(imgLogo);

        // Passing the dialog's root lets the font reach every text view inside it.
        applyTypeface(main);

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first closes the dialog whether or not an app opens the link.
                dialog.dismiss();
                openUrl(prefs.getString(AdKeys.URL));
            }
        });
        dialog.show();
    }

    /**
     * prefs is set after super.onCreate, so a subclass must call super before using prefs or
     * loadAds in its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefManager(this);
    }
}
