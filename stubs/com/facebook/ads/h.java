package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's SDK (no real ads): an interstitial. Loading answers "loaded" on
 * the main looper; showing reports displayed, impression, then dismissed.
 */
public class h implements a_2 {

    private final Handler main = new Handler(Looper.getMainLooper());
    private k listener;
    private boolean loaded;

    /**
     * Ignores its arguments and always loads; the SDK's interstitial requests an ad for the
     * placement id.
     */
    public h(Context context, String placementId) {
    }

    /** Sets the listener. */
    public void a(k listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        main.post(() -> {
            loaded = true;
            listener.b(this);
        });
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void c() {
        loaded = false;
        main.post(() -> {
            listener.a(this);
            listener.d(this);
            listener.e(this);
        });
    }
}
