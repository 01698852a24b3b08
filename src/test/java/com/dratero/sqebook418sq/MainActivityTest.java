/*
 * Launches MainActivity with Robolectric and checks the app start. It covers the Application
 * class, the defaults stored in "InAppData", the cover tap, exit by a double back, and the rate
 * dialog. The rate dialog depends on the "apprater" preferences, which the tests seed with a
 * launch count and a first-launch time before each launch of the real MainActivity. ShadowDialog
 * reports the last dialog shown, and its buttons are found by their label.
 */
package com.dratero.sqebook418sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app start and the main screen: jobs 1 to 4. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * 60 * 60 * 1000 = 3,600,000 ms; the L makes the constant long.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    /**
     * Equals RateAppClickListener.STORE_PAGE followed by the app's package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dratero.sqebook418sq";

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunSeedsTheSettingsAndTheCoverOpensTheReaderAtTheStoredPage() {
        // Robolectric creates the Application named in the manifest, so this checks that the
        // manifest names MyApplication.
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        MainActivity main = launch();

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = main.getSharedPreferences("InAppData", 0);
        assertEquals("1", prefs.getString("PageNo", null));
        assertEquals("At the Mountains of Madness (1931)", prefs.getString("Title", null));
        assertEquals("18", prefs.getString("FontSize", null));
        assertEquals("2", prefs.getString("FontSizeSpinnerIndex", null));
        // "-1" is Color.WHITE and "-16777216" is Color.BLACK: white text on black, which is read
        // mode 0.
        assertEquals("-1", prefs.getString("FontColor", null));
        assertEquals("-16777216", prefs.getString("BGColor", null));
        assertEquals("0", prefs.getString("ReadModeSpinnerIndex", null));
        assertEquals("0", prefs.getString("FontFormatSpinnerIndex", null));

        main.findViewById(R.id.rlMainImage).performClick();
        Intent reader = nextStarted();
        assertEquals(DisplayActivity.class.getName(), reader.getComponent().getClassName());
        // With no extras, the reader falls back to the stored page, here page 1.
        assertNull(reader.getExtras());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        MainActivity main = launch();
        // The first back only shows the warning.
        main.onBackPressed();
        assertEquals("Press BACK twice to EXIT", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A press 2000 ms after the first one does not exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // 1900 ms after the previous press, the process is killed, which ShadowProcess records.
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Sets the first launch hoursSinceFirst hours before now: 49 sets it 49 * 3,600,000 ms back.
     */
    private static void setLaunches(long launches, long hoursSinceFirst) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", launches).putBoolean("IsRequiredToReset", false)
                .putLong("date_firstlaunch", System.currentTimeMillis() - hoursSinceFirst * HOUR).commit();
    }

    private static Dialog rateDialogOnLaunch() {
        // Reset so that getLatestDialog returns null unless this launch shows a dialog.
        ShadowDialog.reset();
        launch();
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, String label) {
        // The content view's first child holds the dialog's buttons.
        ViewGroup buttons = (ViewGroup) dialog.findViewById(android.R.id.content);
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(label)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void theRateDialogComesOnTheSixthLaunchAfterFortyEightHoursAndCountsAgainAfter() {
        // 4 stored launches plus this one make 5, below the sixth launch. The next case reaches
        // the count, but 47 h is under 48 h.
        setLaunches(4, 49);
        assertNull(rateDialogOnLaunch());
        setLaunches(5, 47);
        assertNull(rateDialogOnLaunch());

        // 5 stored launches plus this one make the sixth, and 49 h is past 48 h, so the dialog
        // shows.
        setLaunches(5, 49);
        Dialog dialog = rateDialogOnLaunch();
        assertTrue(dialog.isShowing());
        press(dialog, "Remind me later");
        assertFalse(dialog.isShowing());

        // After "Remind me later" the count starts over: the next launch shows nothing and leaves
        // launch_count at 1.
        assertNull(rateDialogOnLaunch());
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0)
                .getLong("launch_count", 0));
    }

    @Test
    public void rateOpensTheStorePageAndShareSendsItsLink() {
        setLaunches(5, 49);
        Dialog dialog = rateDialogOnLaunch();
        press(dialog, "Rate App");
        assertFalse(dialog.isShowing());
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        // The counts are set again because showing the previous dialog restarted them.
        setLaunches(5, 49);
        dialog = rateDialogOnLaunch();
        press(dialog, "Share App");
        assertFalse(dialog.isShowing());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }
}
