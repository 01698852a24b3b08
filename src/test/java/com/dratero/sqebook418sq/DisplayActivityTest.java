/*
 * Drives DisplayActivity through Robolectric. Each test first seeds the "InAppData" preferences
 * with the page, title and settings that the reader reads. It then acts as a user would, through
 * button clicks, spinner selections, synthetic touch events, drawer items and back presses. It
 * checks the shown page, the text styling and the PageNo that was written back. Posted callbacks
 * are run by idling the main looper before assertions. A nested shadow records navigateUpTo so
 * that back navigation can be checked.
 */
package com.dratero.sqebook418sq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The reader, as Robolectric launches it: jobs 6 to 11. */
@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    private static SharedPreferences prefs() {
        // The file name must match the one the reader reads, or the seeded values would never
        // reach it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("InAppData", Context.MODE_PRIVATE);
    }

    /** Stores a page and the default settings, as MainActivity's first run leaves them. */
    private static void storePage(String pageNo, String title) {
        // commit writes synchronously, so the activity built next sees every value. FontColor "-1"
        // is Color.WHITE and BGColor "-16777216" is Color.BLACK, which is read mode 0; size index
        // 2 is "18" in FONT_SIZES.
        prefs().edit().putString("PageNo", pageNo).putString("Title", title)
                .putString("FontSize", "18").putString("FontSizeSpinnerIndex", "2")
                .putString("FontColor", "-1").putString("BGColor", "-16777216")
                .putString("ReadModeSpinnerIndex", "0").putString("FontFormatSpinnerIndex", "0").commit();
    }

    private static DisplayActivity open(String pageNo, String title) {
        storePage(pageNo, title);
        return Robolectric.buildActivity(DisplayActivity.class).setup().visible().get();
    }

    private static String text(DisplayActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static void assertPage(DisplayActivity reader, String pageNo, String title) {
        assertEquals(pageNo, text(reader, R.id.tvPageNo));
        assertEquals(title, text(reader, R.id.txtDisplayTitle));
        // The expected content is the page text framed by a newline and two tabs before it and a
        // newline after it. The last check proves the shown page was also stored as PageNo, which
        // the turn buttons read.
        assertEquals("\n\t\tPlaceholder text of page " + pageNo + ".\n", text(reader, R.id.txtDisplayContent));
        assertEquals(pageNo, prefs().getString("PageNo", null));
    }

    private static void idle() {
        // Runs callbacks posted to the main looper, such as spinner selection reports and the
        // dialog's setup, before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTheStoredPageFromItsAssetWithTheStoredSettings() {
        // Overrides storePage's defaults: font format index 2 is Italic, and the colours are those
        // of read mode 1.
        storePage("45", "Azathoth (1922)");
        prefs().edit().putString("FontSize", "26").putString("FontColor", String.valueOf(Color.BLACK))
                .putString("BGColor", String.valueOf(Color.WHITE)).putString("FontFormatSpinnerIndex", "2").commit();
        DisplayActivity reader = Robolectric.buildActivity(DisplayActivity.class).setup().get();

        assertPage(reader, "45", "Azathoth (1922)");
        TextView content = reader.findViewById(R.id.txtDisplayContent);
        // getTextSize reports pixels, so the stored 26 is multiplied by the screen density; this
        // holds at the default font scale, where sp and dp coincide.
        assertEquals(26f * content.getResources().getDisplayMetrics().density, content.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, content.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) reader.findViewById(R.id.layout_background).getBackground()).getColor());
        assertEquals(Typeface.ITALIC, content.getTypeface().getStyle());
    }

    @Test
    public void nextAndPreviousTurnOnePageAcrossStoriesAndStopAtBothEnds() {
        // Pages 44 and 45 belong to different stories, so one turn also changes the title.
        DisplayActivity reader = open("44", "At the Mountains of Madness (1931)");
        reader.findViewById(R.id.btnNext).performClick();
        assertPage(reader, "45", "Azathoth (1922)");
        reader.findViewById(R.id.btnNext).performClick();
        assertPage(reader, "46", "Beyond the Wall of Sleep (1919)");
        reader.findViewById(R.id.btnPrevious).performClick();
        // Two steps back from 46 land on 44.
        reader.findViewById(R.id.btnPrevious).performClick();
        assertPage(reader, "44", "At the Mountains of Madness (1931)");

        // Next on 506 leaves the page unchanged, and Previous on page 1 does the same.
        reader = open("506", "What the Moon Brings (1922)");
        reader.findViewById(R.id.btnNext).performClick();
        assertPage(reader, "506", "What the Moon Brings (1922)");

        reader = open("1", "At the Mountains of Madness (1931)");
        reader.findViewById(R.id.btnPrevious).performClick();
        assertPage(reader, "1", "At the Mountains of Madness (1931)");
    }

    /**
     * Walks the tree depth first, so the spinners come in layout order: size, mode, format, as
     * MoreButtonListener adds them.
     */
    private static List<Spinner> spinners(View view, List<Spinner> found) {
        if (view instanceof Spinner) {
            found.add((Spinner) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                spinners(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The menu icon's colour, drawn as the toolbar draws it. */
    private static int menuIconColor(DisplayActivity reader) {
        Drawable icon = ((Toolbar) reader.findViewById(R.id.toolbar)).getNavigationIcon();
        // Draws the icon into a 24x24 bitmap and reads the centre pixel (12, 12) as its colour.
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadingSettingIsStoredAndAppliedAtOnce() {
        DisplayActivity reader = open("58", "Dagon (1917)");
        reader.findViewById(R.id.btnMore).performClick();
        idle();
        List<Spinner> spinners = spinners(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, spinners.size());
        // Stored index 2 preselects "18".
        assertEquals(2, spinners.get(0).getSelectedItemPosition());
        assertEquals("18", spinners.get(0).getSelectedItem());

        // Indices 4, 1 and 3 change every setting: size "22", black text on white, and Bold
        // Italic.
        spinners.get(0).setSelection(4);
        spinners.get(1).setSelection(1);
        spinners.get(2).setSelection(3);
        // Selection reports are posted, so nothing is stored until the looper runs.
        idle();

        SharedPreferences prefs = prefs();
        assertEquals("4", prefs.getString("FontSizeSpinnerIndex", null));
        assertEquals(spinners.get(0).getSelectedItem(), prefs.getString("FontSize", null));
        assertEquals("1", prefs.getString("ReadModeSpinnerIndex", null));
        assertEquals(String.valueOf(Color.BLACK), prefs.getString("FontColor", null));
        assertEquals(String.valueOf(Color.WHITE), prefs.getString("BGColor", null));
        assertEquals("3", prefs.getString("FontFormatSpinnerIndex", null));

        TextView content = reader.findViewById(R.id.txtDisplayContent);
        float size = Float.parseFloat(prefs.getString("FontSize", null));
        assertEquals(size * content.getResources().getDisplayMetrics().density, content.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, content.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) reader.findViewById(R.id.layout_background).getBackground()).getColor());
        assertEquals(Typeface.BOLD_ITALIC, content.getTypeface().getStyle());
        // The menu icon takes the text colour, here black on the white background.
        assertEquals(Color.BLACK, menuIconColor(reader));
        // Applying the settings redraws the same page rather than turning it.
        assertPage(reader, "58", "Dagon (1917)");

        // Switching back to read mode 0 must recolour the icon as well as the text.
        spinners.get(1).setSelection(0);
        idle();
        assertEquals(Color.WHITE, content.getCurrentTextColor());
        assertEquals(Color.WHITE, menuIconColor(reader));
    }

    /**
     * A down, a midpoint move and an up, 100 ms apart. A 350 px move in that time is far beyond
     * GestureFilter's 100 px and 100 px/s minimums.
     */
    private static void swipe(DisplayActivity reader, float fromX, float toX, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aLeftSwipeTurnsToTheNextPageARightSwipeBackAndAScrollNeither() {
        DisplayActivity reader = open("60", "Dagon (1917)");
        // From 400 to 50 gives distanceX -350, which is SWIPE_LEFT, and the reader turns forward.
        swipe(reader, 400, 50, 300, 300);
        assertPage(reader, "61", "Ex Oblivione (1921)");
        // distanceX +350 is a right swipe, which goes back one page.
        swipe(reader, 50, 400, 300, 300);
        assertPage(reader, "60", "Dagon (1917)");
        // 50 px across against 400 px up is below SWIPE_MIN_DISTANCE and more vertical than
        // horizontal, so onFling returns false and the page stays.
        swipe(reader, 200, 250, 500, 100);
        assertPage(reader, "60", "Dagon (1917)");
    }

    /**
     * Clicks each ImageButton in the toolbar, the navigation button among them. It then runs the
     * slide to its end before checking that the drawer is open.
     */
    private static DrawerLayout openDrawer(DisplayActivity reader) {
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing the screen would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames give the slide almost a second of simulated time; computeScroll moves
        // it forward as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void theDrawerOpensIndexAndMoreBooksAndClosesAfterAChoice() {
        DisplayActivity reader = open("1", "At the Mountains of Madness (1931)");
        NavigationView nav = reader.findViewById(R.id.nav_view);

        DrawerLayout drawer = openDrawer(reader);
        // Runs the item through the menu, which reaches the NavigationView's item listener as a
        // tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_index, 0);
        settle(drawer);
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // series intent.
        assertEquals(IndexActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        openDrawer(reader);
        nav.getMenu().performIdentifierAction(R.id.nav_more_books, 0);
        settle(drawer);
        assertEquals(SeriesActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Records navigateUpTo, which Robolectric's own shadow leaves to a system service it lacks. */
    @Implements(Activity.class)
    public static class UpRecordingShadowActivity extends ShadowActivity {
        /**
         * Static so the test can read it after the activity's call; it is reset at the start of
         * the test because static state outlives a single test.
         */
        static Intent upIntent;

        @Implementation
        protected boolean navigateUpTo(Intent intent) {
            upIntent = intent;
            // Returning true reports the up navigation as done.
            return true;
        }
    }

    @Test
    @Config(shadows = UpRecordingShadowActivity.class)
    public void backClosesAnOpenDrawerElseReturnsToTheMainScreen() {
        UpRecordingShadowActivity.upIntent = null;
        DisplayActivity reader = open("1", "At the Mountains of Madness (1931)");
        DrawerLayout drawer = openDrawer(reader);

        // The first back only closes the open drawer and does not navigate up.
        reader.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(UpRecordingShadowActivity.upIntent);

        reader.onBackPressed();
        // The second back navigates up to MainActivity without killing the process.
        assertEquals(MainActivity.class.getName(), UpRecordingShadowActivity.upIntent.getComponent().getClassName());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void thePageFromTheIntentWinsOnceAndARecreatedReaderKeepsTheStoredPage() {
        // Stored page 10 loses to the intent's page 58 when the activity is first created.
        storePage("10", "At the Mountains of Madness (1931)");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
                .putExtra("Title", "Dagon (1917)").putExtra("PageNo", "58");
        ActivityController<DisplayActivity> controller =
                Robolectric.buildActivity(DisplayActivity.class, intent).setup();
        assertPage(controller.get(), "58", "Dagon (1917)");

        controller.get().findViewById(R.id.btnNext).performClick();
        // recreate builds the activity again with the same intent, which still carries 58. Showing
        // 59 proves that, after a recreation, the page stored by the turn wins over the intent.
        controller.recreate();
        assertPage(controller.get(), "59", "Dagon (1917)");
    }
}
