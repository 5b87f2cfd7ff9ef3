/*
 * Drives AdManager through MainActivity against AdsServer and the ad SDK stubs: storage of the
 * settings and their fallbacks, the interstitial's load, show and reload cycle, the delayed show
 * behind a loading dialog, and the filled native banner. AdManager.interstitialAd is static and
 * outlives each test, so it is cleared in setUp and again in every loop round. start() waits both
 * for it to be set and for the stored priority.
 */
package com.example.ads;

import static com.example.AdsServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.AdsServer;
import com.example.activity.MainActivity;
import com.example.utils.AdKeys;
import com.facebook.ads.h;
import com.stickerfor.whatsapps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AdsServer server;

    @Before
    public void setUp() throws Exception {
        server = new AdsServer();
        AdManager.interstitialAd = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts MainActivity and runs it until the ad settings have arrived. */
    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.prefs.getInt(AdKeys.PRIORITY, 0) != 0 && AdManager.interstitialAd != null);
        return activity;
    }

    @Test
    public void startStoresServedSettingsAndShowsBanner() throws Exception {
        MainActivity activity = start();
        assertEquals("Test app", activity.prefs.getString(AdKeys.NAME));
        assertEquals("A test house ad", activity.prefs.getString(AdKeys.DESCRIPTION));
        assertEquals(1, activity.prefs.getInt(AdKeys.PRIORITY, 0));
        assertEquals(3, activity.prefs.getInt(AdKeys.PRIVATE_PRIORITY, 0));
        LinearLayout container = activity.findViewById(R.id.nativeAdContainer);
        idleUntil(() -> container.getChildCount() == 1);
    }

    @Test
    public void badBodyAndHttpErrorStoreDefaultsKeepNameAndLoadInterstitial() throws Exception {
        // Round 200 serves a body that is not JSON, and round 500 serves valid JSON with an error
        // status; both must end in the same fallback values.
        for (int status : new int[] {200, 500}) {
            server.status = status;
            server.body = status == 200 ? "<html>not json</html>" : AdsServer.JSON;
            SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("ads", Context.MODE_PRIVATE);
            // Seeds a name first, so the test shows that the fallback writes leave the house-ad
            // name alone.
            stored.edit().clear().putString(AdKeys.NAME, "Earlier").commit();
            AdManager.interstitialAd = null;
            MainActivity activity = start();
            // The fallback priorities are 2, unlike the served 1 and 3.
            assertEquals(2, activity.prefs.getInt(AdKeys.PRIORITY, 0));
            assertEquals(2, activity.prefs.getInt(AdKeys.PRIVATE_PRIORITY, 0));
            // The defaults passed are the opposite of the expected values, so a missing key also
            // fails.
            assertFalse(stored.getBoolean(AdKeys.SHOW_PRIVATE_ADS, true));
            assertTrue(stored.getBoolean(AdKeys.SHOW_FACEBOOK_FULLSCREEN_ADS, false));
            assertTrue(stored.getBoolean(AdKeys.SHOW_FACEBOOK_NATIVE_ADS, false));
            assertEquals("Earlier", activity.prefs.getString(AdKeys.NAME));
            // The interstitial still loads even though the settings request failed.
            idleUntil(() -> AdManager.interstitialAd.b());
        }
    }

    @Test
    public void interstitialLoadsAndReloadsAfterDismissal() throws Exception {
        start();
        h first = AdManager.interstitialAd;
        // b() becomes true only after the posted load callback runs, so the looper has to be idled
        // first.
        idleUntil(first::b);
        // Showing posts displayed, impression and dismissed; the dismissal is expected to replace
        // the static interstitial with a new one that loads.
        first.c();
        idleUntil(() -> AdManager.interstitialAd != first && AdManager.interstitialAd.b());
    }

    @Test
    public void adWithDialogShowsLoadedInterstitialAfterTwoSeconds() throws Exception {
        MainActivity activity = start();
        // Twenty calls all returning 0 show that the result does not vary for the served settings.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, AdManager.getPriority(activity));
        }
        h loaded = AdManager.interstitialAd;
        idleUntil(loaded::b);
        activity.adManager.showAd(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals("Loading ad…", ((TextView) content.getChildAt(0)).getText().toString());
        // Idles 1999 ms and then 1 ms, pinning the dismissal to exactly 2000 ms after showAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
        idleUntil(() -> AdManager.interstitialAd != loaded && AdManager.interstitialAd.b());

        // Clears Robolectric's record of the latest dialog, so a null below proves that no new
        // dialog opened.
        ShadowDialog.reset();
        // The stub clears its loaded flag at once, which leaves interstitialAd unloaded.
        AdManager.showInterstitial();
        h unloaded = AdManager.interstitialAd;
        activity.adManager.showAd(activity);
        // With an unloaded interstitial, showAd replaces it with a new instance and opens no
        // loading dialog.
        assertNotSame(unloaded, AdManager.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());

        // A null interstitial is handled too: showAd creates one and loads it, and shows no
        // dialog.
        AdManager.interstitialAd = null;
        activity.adManager.showAd(activity);
        idleUntil(() -> AdManager.interstitialAd != null && AdManager.interstitialAd.b());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nativeBannerFillsContainer() throws Exception {
        MainActivity activity = start();
        LinearLayout container = activity.findViewById(R.id.nativeAdContainer);
        idleUntil(() -> container.getChildCount() == 1);
        TextView title = container.findViewById(R.id.native_ad_title);
        TextView button = container.findViewById(R.id.native_ad_call_to_action);
        // These texts are the native stub's fixed values.
        assertEquals("Advertiser", title.getText().toString());
        assertEquals("Social context", ((TextView) container.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals("Install Now", button.getText().toString());
        RelativeLayout choices = container.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof com.facebook.ads.b);
        // Only the title and the call-to-action are registered for clicks; the social context
        // stays unclickable.
        assertTrue(title.hasOnClickListeners() && button.hasOnClickListeners());
        assertFalse(container.findViewById(R.id.native_ad_social_context).hasOnClickListeners());
    }
}
