/*
 * Exercises behaviour inherited from BaseActivity through MainActivity under Robolectric: the
 * house-ad dialog and its buttons, applyTypeface, up navigation, PackItem parcelling and
 * randomBinary. Each test gets a fresh AdsServer and an activity whose settings are already
 * stored, because setUp blocks until the stored priority is non-zero. tearDown frees the port for
 * the next test.
 */
package com.example.activity;

import static com.example.AdsServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.AdsServer;
import com.example.model.PackItem;
import com.example.utils.AdKeys;
import com.stickerfor.whatsapps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private AdsServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AdsServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 0 is the default read here, so any served or fallback priority (1 or 2 in these tests)
        // ends the wait.
        idleUntil(() -> activity.prefs.getInt(AdKeys.PRIORITY, 0) != 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void houseAdShowsStoredAdAndItsButtonsWork() throws Exception {
        activity.showPrivateAdsDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Test app", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A test house ad", ((TextView) dialog.findViewById(R.id.txtDescription)).getText().toString());
        ImageView logo = dialog.findViewById(R.id.imgLogo);
        // The logo loads asynchronously from the server's /logo.png, so the test waits for both
        // the request and the drawable.
        idleUntil(() -> server.requests.contains("/logo.png") && logo.getDrawable() != null);
        // Back leaves the dialog open, so only its buttons dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(dialog.isShowing());

        activity.showPrivateAdsDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnInstall).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/test-app"), intent.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masks out any other flags, so only these three are required to be set.
        assertEquals(flags, intent.getFlags() & flags);
        // Makes Robolectric throw when no activity resolves an intent, so the market link below
        // checks that openUrl copes with a missing handler.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.openUrl("market://details?id=none");

        // commit() empties the file before the next line runs, so the dialog is built with no
        // stored settings and must still show, with an empty title.
        activity.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().clear().commit();
        activity.showPrivateAdsDialog();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void applyTypefaceReachesNestedTextViews() {
        ViewGroup root = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.private_ads_dialog, null);
        TextView title = root.findViewById(R.id.txtTitle);
        Button install = root.findViewById(R.id.btnInstall);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "Exo2-Medium.otf");
        // Without this check the later equality could pass even if applyTypeface did nothing.
        assertNotEquals(font, install.getTypeface());
        activity.applyTypeface(root);
        assertEquals(font, title.getTypeface());
        assertEquals(font, install.getTypeface());
    }

    @Test
    public void upArrowGoesBack() {
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packItemSurvivesParcel() {
        PackItem item = new PackItem("Cats", Arrays.asList("cute", "pets"));
        item.setTimestamp(1234567890L);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel; otherwise reading would start at the end of the written data.
        parcel.setDataPosition(0);
        PackItem copy = PackItem.CREATOR.createFromParcel(parcel);
        assertEquals(item.name, copy.name);
        assertEquals(item.tags, copy.tags);
        assertEquals(item.timestamp, copy.timestamp);
    }

    @Test
    public void randomBinaryGivesZeroAndOne() {
        Set<Integer> draws = new HashSet<>();
        // If each value is equally likely, 200 draws all landing on one value has a chance of
        // 2^-199; comparing the exact set also rules out any other value.
        for (int i = 0; i < 200; i++) {
            draws.add(BaseActivity.randomBinary());
        }
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), draws);
    }
}
