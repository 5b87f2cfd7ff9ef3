package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad network's SDK (no real ads): the AdChoices view. */
public class b extends View {

    /**
     * Ignores its ad and draws nothing, unlike the SDK's AdChoices view.
     */
    public b(Context context, q ad, boolean expandable) {
        super(context);
    }
}
