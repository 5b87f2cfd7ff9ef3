package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad network's SDK (no real ads): a native banner ad with placeholder texts.
 * Loading answers "loaded" on the main looper; registered views report clicks to the listener.
 */
public class q implements a_2 {

    private p listener;
    private List<View> clickableViews;

    /**
     * Ignores both arguments, always loads and gives fixed texts; the SDK's native banner ad
     * requests an ad for the placement id and gives its content.
     */
    public q(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(p listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(this));
    }

    /** Unregisters the views registered for clicks. */
    public void v() {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(null);
            }
        }
    }

    /** Call-to-action text. */
    public String o() {
        return "Install Now";
    }

    /** Whether the ad has a call to action. */
    public boolean k() {
        return true;
    }

    /** Advertiser name. */
    public String m() {
        return "Advertiser";
    }

    /** Social context. */
    public String p() {
        return "Social context";
    }

    /** Sponsored label. */
    public String q() {
        return "Sponsored";
    }

    /** Registers the ad view, its icon and the views that take clicks. */
    public void a(View adView, AdIconView icon, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(clicked -> listener.c(this));
        }
        listener.d(this);
    }
}
