/*
 * Builds MainActivity through Robolectric and waits until the stored priority is non-zero and the
 * banner container has a child. Only then does it walk the window's view tree and print each text.
 * It starts no AdsServer itself, so the answers come from whatever is serving ADS_URL.
 */
package com.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.activity.MainActivity;
import com.example.utils.AdKeys;
import com.stickerfor.whatsapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for the README's start command, not a test: starts MainActivity, runs it until
 * the ad settings and the native banner are in, and prints the texts its window shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreen {

    @Test
    public void show() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.nativeAdContainer);
        AdsServer.idleUntil(() -> activity.prefs.getInt(AdKeys.PRIORITY, 0) != 0 && container.getChildCount() > 0);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Checked before ViewGroup; buttons extend TextView, so their labels print as well.
        if (view instanceof TextView) {
            System.out.println("screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
