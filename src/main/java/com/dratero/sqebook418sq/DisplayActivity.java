/*
 * Runs the reading screen of an ebook app: it shows one page of bundled text at a time, styles it
 * from stored preferences, and carries a banner ad and an interstitial ad. onCreate writes default
 * preferences on first run, builds the ads, toolbar and drawer, copies any title and page number
 * from the launching intent into the preferences, then calls showPage. showPage, setFontSize and
 * the listeners all read and write one preferences file, "InAppData", through getPreference and
 * putPreference, and each write is committed at once. Page turns arrive from the Next, Previous
 * and More buttons and from swipes, all routed to separate listener classes. Interstitial ads are
 * kept loaded by loadInterstitialAd and ensureInterstitialAd, which reload after every show,
 * dismissal or failure.
 */
package com.dratero.sqebook418sq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ebook.reader.GestureFilter;
import com.ebook.reader.MoreButtonListener;
import com.ebook.reader.NextButtonListener;
import com.ebook.reader.PreviousButtonListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.reader.app.BookItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as the swipe target for GestureFilter through onSwipe, and as the drawer's item listener
 * through onNavigationItemSelected; both are registered in onCreate with this activity.
 */
public class DisplayActivity extends AppCompatActivity implements GestureFilter.Listener,
        NavigationView.OnNavigationItemSelectedListener {


    /**
     * Page index built by loadPageList: one BookItem per page number, holding the story title that
     * page belongs to, in page order.
     */
    public ArrayList<BookItem> pageList;
    public BookItem pageItem;
    /**
     * Layout row that holds the banner; the AdView is created in code and added here.
     */
    public LinearLayout adContainer;
    /**
     * Created near the end of onCreate; dispatchTouchEvent reads it on every touch, so it must be
     * set before the first touch reaches the window.
     */
    public GestureFilter gestureHelper;
    /**
     * Reused for the Next, Previous and More buttons in turn; after onCreate it refers to the More
     * button.
     */
    public Button navButton;
    /**
     * Reassigned to the "InAppData" preferences on every getPreference and putPreference call, so
     * it always points at that same file.
     */
    public SharedPreferences prefs;
    /**
     * Holds the editor from the most recent putPreference call; each call makes a new editor and
     * commits it.
     */
    public SharedPreferences.Editor prefsEditor;

    // Banner ad
    public AdView bannerAd;

    // Interstitial ad
    public InterstitialAd interstitialAd;

    /**
     * Runs before any child view sees the touch, so swipes are caught even over the scrolling
     * text.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Feed the gesture detector; in mode 1 the event is cancelled for the views below.
        if (gestureHelper.enabled) {
            // The detector reads the event before its action may be changed below; reversing these
            // steps would hand the detector a cancel instead of the real gesture.
            gestureHelper.detector.onTouchEvent(motionEvent);
            if (gestureHelper.mode == 1) {
                // Changes the shared event object in place, so super then delivers a cancel to the
                // child views and they drop any press or scroll they had begun.
                motionEvent.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        // Still dispatched in every case, so the views below get the event, or its cancelled form
        // when the mode is 1.
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Back closes the drawer when it is open and the reader stays; otherwise it goes up to
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        // The drawer is looked up on each back press; the toggle built in onCreate keeps no
        // reference to it here.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(DisplayActivity.this, MainActivity.class);
            // navigateUpTo finishes this activity and returns to a MainActivity instance in the
            // task, rather than stacking a new one on top of the reader.
            navigateUpTo(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; otherwise each lookup returns null
        // and the later calls throw.
        setContentView(R.layout.activity_display);

        // A missing "PageNo" key marks a first run, and only then are the defaults written. If
        // "PageNo" exists but another key is gone, that key is not refilled and getPreference
        // returns the fallback "Test" for it.
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        if (!prefs.contains("PageNo")) {
            // Every value is stored as a string, even numbers and colors; readers parse them back
            // with Float.parseFloat and Integer.parseInt.
            putPreference("Title", getString(R.string.sp_first_title));
            putPreference("PageNo", "1");
            putPreference("FontSize", "18");
            putPreference("FontSizeSpinnerIndex", "2");
            // Colors are kept as the signed decimal form of an Android color int, so a negative
            // string is expected here and in "BGColor".
            putPreference("FontColor", "-1");
            putPreference("BGColor", "-16777216");
            putPreference("ReadModeSpinnerIndex", "0");
            // Spinner indexes are strings too; showPage switches on the "FontFormatSpinnerIndex"
            // text itself, not on a parsed number.
            putPreference("FontFormatSpinnerIndex", "0");

        }

        // Initialize ads; the completion callback does nothing.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
                });

        // Create the bottom banner AdView. Set the adUnitId and add it to the view.
        adContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        // The banner is built in code, not in the layout, so its size can be worked out from the
        // screen width before the first load.
        bannerAd = new AdView(this);
        // The ad unit id must be set before loadAd; the Mobile Ads SDK does not accept a change to
        // it later.
        bannerAd.setAdUnitId(getString(R.string.banner_ad_id));
        adContainer.addView(bannerAd);

        // Size the banner to the screen width in dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        // density is the pixels per dp, for example 2.625 on a 420 dpi screen.
        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Turns pixels into whole dp by division and truncation: 1080 px / 2.625 = 411.4, stored
        // as 411.
        int adWidth = (int) (adWidthPixels/density);

        // Asks the SDK for an anchored adaptive banner size that fits 411 dp in the present
        // orientation; its height is chosen by the SDK for that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // The size has to be set before the first loadAd call below, or the banner has no size to
        // request.
        bannerAd.setAdSize(adSize);

        // Start Loading the ads into the app.

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);

        // InterstitialAd.load reports back through its callback, so the field is set only when
        // onAdLoaded runs, not by the time this call returns.
        loadInterstitialAd();

        // Shows an ad only if the field already holds one at this point; otherwise nothing is
        // shown during onCreate.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }

        // Starts a load only when the field is null. A load still pending leaves it null, so this
        // call can start a second request alongside the one just made.
        ensureInterstitialAd();

        // Every banner event requests a new ad, except onAdLoaded().
        bannerAd.setAdListener(new AdListener() {
            // Closing, a load failure, a click and an opened ad each trigger a fresh banner
            // request with a new AdRequest.
            @Override
            public void onAdClosed() {
                bannerAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is retried at once with no delay, so repeated failures produce
                // repeated requests while the activity lives.
                bannerAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                bannerAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
                bannerAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Set the toolbar and drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        // "FontColor" must parse as an int. The "Test" fallback throws NumberFormatException here.
        Integer toolbarColor = Integer.parseInt(getPreference("FontColor"));

        // The drawable comes from resources; mutate() below keeps the tint from changing other
        // users of the same drawable.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_black_24dp);
        // A null drawable stops onCreate with a NullPointerException that carries this message.
        Objects.requireNonNull(drawable, "Some Thing Went Wrong, Please Close and Reopen this app. " +
                "If Problem Continues, Please Uninstall and Reinstall this App");
        // A stored "FontColor" of 0 is refused: the Integer is unboxed for the compare, and
        // onCreate ends with IllegalStateException before the toolbar is set up.
        if (toolbarColor == 0) throw new IllegalStateException("Some Thing Went " +
                "Wrong, Please Close and Reopen this app. " +
                "If Problem Continues, Please Uninstall and Reinstall this App");

        // wrap() gives a drawable whose tint can be set on every API level, and mutate() gives it
        // its own state, so the tint stays on this icon.
        Drawable newIcon = DrawableCompat.wrap(drawable.mutate());
        // The menu icon takes the text color; showPage tints it again each time it runs, so a
        // color change made later also reaches it.
        newIcon.setTint(toolbarColor);
        // SRC_IN keeps the icon's shape and replaces its pixels with the tint color.
        newIcon.setTintMode(PorterDuff.Mode.SRC_IN);
        // The icon has to be set here, before showPage, because showPage calls getNavigationIcon()
        // and then setTint on the result.
        toolbar.setNavigationIcon(newIcon);
        // Makes the toolbar the action bar, so the onCreateOptionsMenu and onOptionsItemSelected
        // callbacks apply to it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // The toggle links the toolbar's icon to the drawer; the two strings are the accessibility
        // texts for the open and close actions.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Registered as a drawer listener so the toggle sees every slide, open and close.
        drawer.addDrawerListener(drawerToggle);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps go to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // Populate pageList array.
        loadPageList();

        // Take title and page number from the launching intent, if any.
        if (getIntent().getExtras() != null) {
            // If the extras lack "Title", getString returns null, and putString with null removes
            // the key, so getPreference then gives "Test" for it.
            putPreference("Title", getIntent().getExtras().getString("Title"));
            // Page numbers travel as strings; a launcher must put "PageNo" as a String extra for
            // this to read it.
            putPreference("PageNo", getIntent().getExtras().getString("PageNo"));
            // Clearing happens after both values have been copied into the preferences. The
            // intent's own extras are dropped (getExtras() returns a copy), so a recreated reader
            // keeps the stored page.
            getIntent().replaceExtras((Bundle) null);
        }

        // Show the page with the title and pageNo.
        showPage(getPreference("PageNo"), getPreference("Title"));

        // Gesture handling.
        gestureHelper = new GestureFilter(this, this);

        // Store test credentials in prefs.
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        // Writes to the same "InAppData" file as the page and style settings, with a single commit
        // for both entries.
        prefsEditor = prefs.edit();
        prefsEditor.putString("Username", "TestUN");
        prefsEditor.putString("Password", "TestPWD");
        // commit() writes to storage before returning, on the main thread.
        prefsEditor.commit();

        // Page Navigation
        navButton = findViewById(R.id.btnNext);
        // Each listener gets this activity, so it can call back into methods such as showPage.
        navButton.setOnClickListener(new NextButtonListener(this));

        // Page Navigation
        navButton = findViewById(R.id.btnPrevious);
        // A right swipe reaches this same listener class through onSwipe.
        navButton.setOnClickListener(new PreviousButtonListener(this));

        // Page Navigation
        navButton = findViewById(R.id.btnMore);
        // The More button has no swipe; only a tap on it calls its listener.
        navButton.setOnClickListener(new MoreButtonListener(this));
    }

    /**
     * Loads an interstitial ad and stores the reference.
     */
    public void loadInterstitialAd() {
        // Any of these events drops the current ad and loads a new one.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback () {
                    // Dismissal, failure to show and a successful show each clear the field and
                    // call ensureInterstitialAd, so a new ad starts loading as soon as the last
                    // one is used.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The field must be cleared before ensureInterstitialAd, which starts a
                        // load only when the field is null.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An ad can be shown once, so the reference is dropped as soon as it
                        // appears and a new one is requested at once.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }
                };
        // The ad loads in the background; the result comes only through the callback below, and
        // this method returns right away.
        InterstitialAd.load(
                DisplayActivity.this,
                getString(R.string.interstitial_ad_id),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load starts another at once through ensureInterstitialAd, with
                        // no delay or retry limit.
                        interstitialAd = null;
                        ensureInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The callback defined above is attached only to an ad that loaded; it is
                        // what drives the reload after the ad is shown.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                });
    }

    /**
     * Draws one page and stores it as the current one: writes pageNo and title, fills the title,
     * page number and content views, then applies font size, text color, background color and
     * typeface from preferences. The navigation icon must already be set, since its tint is
     * changed here.
     */
    public void showPage(String pageNo, String title) {
        //File paths:
        String txtPagePathStr = "files/C_" + pageNo + ".txt";
        // For pageNo "12" the two names are "files/C_12.txt" and "files/C_12S.txt"; the second is
        // opened only when the first is not in the assets.
        String txtPageSumryStr = "files/C_" + pageNo + "S.txt";
        String filePathStr; // File path string to access file in assets folder
        //boolean:
        boolean fileNotFound = false;

        //Preference section:
        putPreference("PageNo", pageNo);
        // Writing before reading makes the views show the values just committed, so showPage
        // always records the page it displays.
        putPreference("Title", title);

        // Re-get info from shared prefs into fields:

        TextView tvTitle = findViewById(R.id.txtDisplayTitle);
        // The title is read back from preferences; a null title removes the key, and the view then
        // shows "Test".
        tvTitle.setText(getPreference("Title"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);

        TextView tvPageNo = findViewById(R.id.tvPageNo);
        // The page number is shown as stored, a plain string, with no formatting.
        tvPageNo.setText(getPreference("PageNo"));
        tvPageNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        StringBuilder contentBuilder = new StringBuilder();
        // Try to open given .txt page; fall back to the "S" file if it is missing.

        TextView tvContent = findViewById(R.id.txtDisplayContent);
        // This first open only tests whether the main page file exists; the stream is closed at
        // once and the real read comes in the next block.
        try {
            AssetManager assets = getAssets();
            InputStream txtFile = assets.open(txtPagePathStr);
            txtFile.close();
            fileNotFound = false;
        } catch (Exception e) {
            // Any exception counts as absent, not only a missing asset, and the "S" file is used
            // instead.
            fileNotFound = true;
        }
        try {
            // Chooses the main file, or the "S" file when the main one could not be opened.
            if (fileNotFound == true) {
                filePathStr = txtPageSumryStr;
            } else {
                filePathStr = txtPagePathStr;
            }

            AssetManager assets = getAssets();
            // If the chosen file also fails to open, the IOException is caught at the end of this
            // block and setText is never called, so the view keeps the previous page's text.
            InputStream txtFile = assets.open(filePathStr);
            // The reader closes the asset stream when the try ends, whether or not the read
            // succeeds.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(txtFile))) {

                String brLine; // initially read Line value.
                // The first line of each page file is never shown; every line after it is read.
                reader.readLine(); // Skip the first line.

                // The resource string is fetched once before the loop, not on each line.
                String titleManipulationText = getString(R.string.story_title_manipulation_text);

                while ((brLine = reader.readLine()) != null) {
                    // A line is skipped only when both tests hold; every other line goes to the
                    // output.
                    if (brLine.contains(titleManipulationText)) {
                        if (brLine.equals("")) {
                            continue;
                        }
                    }
                    // Each line is wrapped as newline, two tabs, text, newline: the lines "ab" and
                    // "cd" give "\n\t\tab\n\n\t\tcd\n", so a blank line sits between any two text
                    // lines.
                    contentBuilder.append("\n");

                    // Indent each line.
                    contentBuilder.append ("\t\t" + brLine);
                    contentBuilder.append("\n");

                }
            }

            // Assign text from stringBuilder to tv.
            tvContent.setText(contentBuilder.toString());

        } catch (IOException ex) {
        }

        //------------------------------
        // Font size
        Float fontSize = Float.parseFloat(getPreference("FontSize"));
        // Float.parseFloat("18") gives 18.0; setFontSize then sets that size in dp and stores its
        // rounded value back.
        setFontSize(fontSize); // setFontSize also saves value to Prefs.

        //------------------------------
        // Font color:
        Integer color = Integer.parseInt(getPreference("FontColor"));
        // Writes back the parsed number's decimal form, so the stored value is always plain digits
        // after a successful parse; a value that does not parse throws here before anything is
        // written.
        putPreference("FontColor", color.toString());
        // Change fonts...
        tvContent = findViewById(R.id.txtDisplayContent);
        // Content, title, toolbar title, menu icon and page number all get this one color.
        tvContent.setTextColor(color);
        tvTitle = findViewById(R.id.txtDisplayTitle);
        tvTitle.setTextColor(color);
        // The toolbar title and menu icon take the text color, so the toolbar, page number and
        // content always share one foreground color.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(color);
        // getNavigationIcon() returns the icon set in onCreate; if showPage ran before that icon
        // was set, this call would throw.
        toolbar.getNavigationIcon().setTint(color);
        tvPageNo = findViewById(R.id.tvPageNo);
        tvPageNo.setTextColor(color);

        //------------------------------
        // Background color:
        color = Integer.parseInt(getPreference("BGColor"));
        // As with "FontColor", the stored value is rewritten in its parsed decimal form.
        putPreference("BGColor", color.toString());
        // Change backgrounds...
        RelativeLayout layout_background = findViewById(R.id.layout_background);
        // The page area, the drawer layout and the toolbar are all given this color, so no layer
        // shows through with another color.
        layout_background.setBackgroundColor(color);
        DrawerLayout drawerLayout = findViewById( R.id.drawer_layout );
        drawerLayout.setBackgroundColor(color);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(color);

        //---------------------------------------
        // Font format:
        tvContent = findViewById(R.id.txtDisplayContent);
        tvTitle = findViewById(R.id.txtDisplayTitle);
        // The stored index is matched as text; any other value, such as the "Test" fallback,
        // matches no case and leaves both typefaces as they were.
        String fontFormatIndex = getPreference("FontFormatSpinnerIndex");
        switch (fontFormatIndex) {
            // A null family with a style asks the view for the default typeface in that style.
            case "0":
                tvContent.setTypeface(null, Typeface.NORMAL);
                tvTitle.setTypeface(null, Typeface.BOLD);
                break;
            case "1":
                tvContent.setTypeface(null, Typeface.BOLD);
                tvTitle.setTypeface(null, Typeface.BOLD);
                break;
            case "2":
                tvContent.setTypeface(null, Typeface.ITALIC);
                tvTitle.setTypeface(null, Typeface.ITALIC);
                break;
            case "3":
                tvContent.setTypeface(null, Typeface.BOLD_ITALIC);
                tvTitle.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            // Index "4" sets the same styles as index "0": plain content with a bold title.
            case "4":
                tvContent.setTypeface(null, Typeface.NORMAL);
                tvTitle.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    /**
     * Returning true with no items inflated lets the menu show as it stands, and nothing is added
     * to it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) { return true; }

    /**
     * All option items go to the base class, which handles home and up itself.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { return super.onOptionsItemSelected(item); }

    /**
     * The drawer's "Index" opens IndexActivity and "More Books" opens SeriesActivity; the drawer
     * closes after either choice.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Only the two drawer ids start an activity; any other item just closes the drawer.
        if (item.getItemId() == R.id.nav_index) {
            startActivity(new Intent(this, IndexActivity.class));
        } else if (item.getItemId() == R.id.nav_more_books) {
            startActivity(new Intent(this, SeriesActivity.class));
        }
        // The drawer closes after every choice, whether or not a new activity was started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the selected one in the drawer.
        return true;
    }

    /**
     * A left swipe turns to the next page and a right swipe to the previous one, through the
     * same listeners as the Next and Previous buttons.
     */
    @Override
    public void onSwipe(int direction) {
        // Swipes other than left and right, if GestureFilter reports any, are ignored.
        if (direction == GestureFilter.SWIPE_LEFT) {
            // A new listener is made for each swipe and handed null, as no view was tapped; it
            // then turns the page as a Next tap would.
            new NextButtonListener(this).onClick(null);
        } else if (direction == GestureFilter.SWIPE_RIGHT) {
            new PreviousButtonListener(this).onClick(null);
        }
    }

    /**
     * Rebuilds the index from scratch on each call, so calling it twice gives the same list, not a
     * doubled one.
     */
    public void loadPageList() {
        // A new list replaces any old one, so every caller reads the freshly built index.
        pageList = new ArrayList<>();
        // Page numbers run from "1" to "506" in order, each once; the list index is always the
        // page number minus one, so page "45" sits at index 44.
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "1", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "2", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "3", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "4", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "5", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "6", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "7", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "8", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "9", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "10", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "11", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "12", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "13", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "14", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "15", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "16", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "17", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "18", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "19", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "20", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "21", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "22", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "23", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "24", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "25", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "26", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "27", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "28", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "29", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "30", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "31", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "32", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "33", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "34", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "35", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "36", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "37", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "38", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "39", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "40", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "41", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "42", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "43", ""));
        pageList.add(new BookItem("At the Mountains of Madness (1931)", "44", ""));
        pageList.add(new BookItem("Azathoth (1922)", "45", ""));
        pageList.add(new BookItem("Beyond the Wall of Sleep (1919)", "46", ""));
        pageList.add(new BookItem("Beyond the Wall of Sleep (1919)", "47", ""));
        pageList.add(new BookItem("Beyond the Wall of Sleep (1919)", "48", ""));
        pageList.add(new BookItem("Beyond the Wall of Sleep (1919)", "49", ""));
        pageList.add(new BookItem("Beyond the Wall of Sleep (1919)", "50", ""));
        pageList.add(new BookItem("Celepha\u00efs (1920)", "51", ""));
        pageList.add(new BookItem("Celepha\u00efs (1920)", "52", ""));
        pageList.add(new BookItem("Celepha\u00efs (1920)", "53", ""));
        pageList.add(new BookItem("Cool Air (1926)", "54", ""));
        pageList.add(new BookItem("Cool Air (1926)", "55", ""));
        pageList.add(new BookItem("Cool Air (1926)", "56", ""));
        pageList.add(new BookItem("Cool Air (1926)", "57", ""));
        pageList.add(new BookItem("Dagon (1917)", "58", ""));
        pageList.add(new BookItem("Dagon (1917)", "59", ""));
        pageList.add(new BookItem("Dagon (1917)", "60", ""));
        pageList.add(new BookItem("Ex Oblivione (1921)", "61", ""));
        pageList.add(new BookItem("From Beyond (1920)", "62", ""));
        pageList.add(new BookItem("From Beyond (1920)", "63", ""));
        pageList.add(new BookItem("From Beyond (1920)", "64", ""));
        pageList.add(new BookItem("He (1925)", "65", ""));
        pageList.add(new BookItem("He (1925)", "66", ""));
        pageList.add(new BookItem("He (1925)", "67", ""));
        pageList.add(new BookItem("He (1925)", "68", ""));
        pageList.add(new BookItem("He (1925)", "69", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "70", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "71", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "72", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "73", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "74", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "75", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "76", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "77", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "78", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "79", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "80", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "81", ""));
        pageList.add(new BookItem("Herbert West \u2014 Reanimator (1922)", "82", ""));
        pageList.add(new BookItem("Hypnos (1922)", "83", ""));
        pageList.add(new BookItem("Hypnos (1922)", "84", ""));
        pageList.add(new BookItem("Hypnos (1922)", "85", ""));
        pageList.add(new BookItem("Ibid (1928)", "86", ""));
        pageList.add(new BookItem("Ibid (1928)", "87", ""));
        pageList.add(new BookItem("Ibid (1928)", "88", ""));
        pageList.add(new BookItem("In the Vault (1925)", "89", ""));
        pageList.add(new BookItem("In the Vault (1925)", "90", ""));
        pageList.add(new BookItem("In the Vault (1925)", "91", ""));
        pageList.add(new BookItem("In the Vault (1925)", "92", ""));
        pageList.add(new BookItem("Memory (1919)", "93", ""));
        pageList.add(new BookItem("Nyarlathotep (1920)", "94", ""));
        pageList.add(new BookItem("Nyarlathotep (1920)", "95", ""));
        pageList.add(new BookItem("Old Bugs (1919)", "96", ""));
        pageList.add(new BookItem("Old Bugs (1919)", "97", ""));
        pageList.add(new BookItem("Old Bugs (1919)", "98", ""));
        pageList.add(new BookItem("Old Bugs (1919)", "99", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "100", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "101", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "102", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "103", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "104", ""));
        pageList.add(new BookItem("Pickman's Model (1926)", "105", ""));
        pageList.add(new BookItem("Polaris (1918)", "106", ""));
        pageList.add(new BookItem("Polaris (1918)", "107", ""));
        pageList.add(new BookItem("The Book (1933)", "108", ""));
        pageList.add(new BookItem("The Book (1933)", "109", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "110", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "111", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "112", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "113", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "114", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "115", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "116", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "117", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "118", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "119", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "120", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "121", ""));
        pageList.add(new BookItem("The Call of Cthulhu (1926)", "122", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "123", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "124", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "125", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "126", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "127", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "128", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "129", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "130", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "131", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "132", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "133", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "134", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "135", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "136", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "137", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "138", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "139", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "140", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "141", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "142", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "143", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "144", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "145", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "146", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "147", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "148", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "149", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "150", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "151", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "152", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "153", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "154", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "155", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "156", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "157", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "158", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "159", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "160", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "161", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "162", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "163", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "164", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "165", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "166", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "167", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "168", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "169", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "170", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "171", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "172", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "173", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "174", ""));
        pageList.add(new BookItem("The Case of Charles Dexter Ward (1927)", "175", ""));
        pageList.add(new BookItem("The Cats of Ulthar (1920)", "176", ""));
        pageList.add(new BookItem("The Cats of Ulthar (1920)", "177", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "178", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "179", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "180", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "181", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "182", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "183", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "184", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "185", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "186", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "187", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "188", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "189", ""));
        pageList.add(new BookItem("The Colour Out of Space (1927)", "190", ""));
        pageList.add(new BookItem("The Descendant (1926)", "191", ""));
        pageList.add(new BookItem("The Descendant (1926)", "192", ""));
        pageList.add(new BookItem("The Doom That Came to Sarnath (1919)", "193", ""));
        pageList.add(new BookItem("The Doom That Came to Sarnath (1919)", "194", ""));
        pageList.add(new BookItem("The Doom That Came to Sarnath (1919)", "195", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "196", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "197", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "198", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "199", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "200", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "201", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "202", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "203", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "204", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "205", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "206", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "207", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "208", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "209", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "210", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "211", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "212", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "213", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "214", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "215", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "216", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "217", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "218", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "219", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "220", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "221", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "222", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "223", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "224", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "225", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "226", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "227", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "228", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "229", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "230", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "231", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "232", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "233", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "234", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "235", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "236", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "237", ""));
        pageList.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "238", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "239", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "240", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "241", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "242", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "243", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "244", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "245", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "246", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "247", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "248", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "249", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "250", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "251", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "252", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "253", ""));
        pageList.add(new BookItem("The Dreams in the Witch House (1932)", "254", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "255", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "256", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "257", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "258", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "259", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "260", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "261", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "262", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "263", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "264", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "265", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "266", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "267", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "268", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "269", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "270", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "271", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "272", ""));
        pageList.add(new BookItem("The Dunwich Horror (1928)", "273", ""));
        pageList.add(new BookItem("The Evil Clergyman (1933)", "274", ""));
        pageList.add(new BookItem("The Evil Clergyman (1933)", "275", ""));
        pageList.add(new BookItem("Facts Concerning the Late Arthur Jermyn and His Family (1920)", "276", ""));
        pageList.add(new BookItem("Facts Concerning the Late Arthur Jermyn and His Family (1920)", "277", ""));
        pageList.add(new BookItem("Facts Concerning the Late Arthur Jermyn and His Family (1920)", "278", ""));
        pageList.add(new BookItem("Facts Concerning the Late Arthur Jermyn and His Family (1920)", "279", ""));
        pageList.add(new BookItem("The Festival (1923)", "280", ""));
        pageList.add(new BookItem("The Festival (1923)", "281", ""));
        pageList.add(new BookItem("The Festival (1923)", "282", ""));
        pageList.add(new BookItem("The Festival (1923)", "283", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "284", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "285", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "286", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "287", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "288", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "289", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "290", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "291", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "292", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "293", ""));
        pageList.add(new BookItem("The Haunter of the Dark (1935)", "294", ""));
        pageList.add(new BookItem("The History of the Necronomicon (1927)", "295", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "296", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "297", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "298", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "299", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "300", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "301", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "302", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "303", ""));
        pageList.add(new BookItem("The Horror at Red Hook (1925)", "304", ""));
        pageList.add(new BookItem("The Hound (1922)", "305", ""));
        pageList.add(new BookItem("The Hound (1922)", "306", ""));
        pageList.add(new BookItem("The Hound (1922)", "307", ""));
        pageList.add(new BookItem("The Hound (1922)", "308", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "309", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "310", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "311", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "312", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "313", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "314", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "315", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "316", ""));
        pageList.add(new BookItem("The Lurking Fear (1922)", "317", ""));
        pageList.add(new BookItem("The Moon-Bog (1921)", "318", ""));
        pageList.add(new BookItem("The Moon-Bog (1921)", "319", ""));
        pageList.add(new BookItem("The Moon-Bog (1921)", "320", ""));
        pageList.add(new BookItem("The Moon-Bog (1921)", "321", ""));
        pageList.add(new BookItem("The Music of Erich Zann (1921)", "322", ""));
        pageList.add(new BookItem("The Music of Erich Zann (1921)", "323", ""));
        pageList.add(new BookItem("The Music of Erich Zann (1921)", "324", ""));
        pageList.add(new BookItem("The Music of Erich Zann (1921)", "325", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "326", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "327", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "328", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "329", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "330", ""));
        pageList.add(new BookItem("The Nameless City (1921)", "331", ""));
        pageList.add(new BookItem("The Other Gods (1921)", "332", ""));
        pageList.add(new BookItem("The Other Gods (1921)", "333", ""));
        pageList.add(new BookItem("The Outsider (1921)", "334", ""));
        pageList.add(new BookItem("The Outsider (1921)", "335", ""));
        pageList.add(new BookItem("The Outsider (1921)", "336", ""));
        pageList.add(new BookItem("The Picture in the House (1920)", "337", ""));
        pageList.add(new BookItem("The Picture in the House (1920)", "338", ""));
        pageList.add(new BookItem("The Picture in the House (1920)", "339", ""));
        pageList.add(new BookItem("The Picture in the House (1920)", "340", ""));
        pageList.add(new BookItem("The Quest of Iranon (1921)", "341", ""));
        pageList.add(new BookItem("The Quest of Iranon (1921)", "342", ""));
        pageList.add(new BookItem("The Quest of Iranon (1921)", "343", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "344", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "345", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "346", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "347", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "348", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "349", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "350", ""));
        pageList.add(new BookItem("The Rats in the Walls (1923)", "351", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "352", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "353", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "354", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "355", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "356", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "357", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "358", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "359", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "360", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "361", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "362", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "363", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "364", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "365", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "366", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "367", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "368", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "369", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "370", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "371", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "372", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "373", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "374", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "375", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "376", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "377", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "378", ""));
        pageList.add(new BookItem("The Shadow Out of Time (1934)", "379", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "380", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "381", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "382", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "383", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "384", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "385", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "386", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "387", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "388", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "389", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "390", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "391", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "392", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "393", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "394", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "395", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "396", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "397", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "398", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "399", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "400", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "401", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "402", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "403", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "404", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "405", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "406", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "407", ""));
        pageList.add(new BookItem("The Shadow Over Innsmouth (1931)", "408", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "409", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "410", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "411", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "412", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "413", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "414", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "415", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "416", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "417", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "418", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "419", ""));
        pageList.add(new BookItem("The Shunned House (1924)", "420", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "421", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "422", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "423", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "424", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "425", ""));
        pageList.add(new BookItem("The Silver Key (1926)", "426", ""));
        pageList.add(new BookItem("The Statement of Randolph Carter (1920)", "427", ""));
        pageList.add(new BookItem("The Statement of Randolph Carter (1920)", "428", ""));
        pageList.add(new BookItem("The Statement of Randolph Carter (1920)", "429", ""));
        pageList.add(new BookItem("The Strange High House in the Mist (1926)", "430", ""));
        pageList.add(new BookItem("The Strange High House in the Mist (1926)", "431", ""));
        pageList.add(new BookItem("The Strange High House in the Mist (1926)", "432", ""));
        pageList.add(new BookItem("The Strange High House in the Mist (1926)", "433", ""));
        pageList.add(new BookItem("The Street (1920)", "434", ""));
        pageList.add(new BookItem("The Street (1920)", "435", ""));
        pageList.add(new BookItem("The Street (1920)", "436", ""));
        pageList.add(new BookItem("The Temple (1920)", "437", ""));
        pageList.add(new BookItem("The Temple (1920)", "438", ""));
        pageList.add(new BookItem("The Temple (1920)", "439", ""));
        pageList.add(new BookItem("The Temple (1920)", "440", ""));
        pageList.add(new BookItem("The Temple (1920)", "441", ""));
        pageList.add(new BookItem("The Temple (1920)", "442", ""));
        pageList.add(new BookItem("The Terrible Old Man (1920)", "443", ""));
        pageList.add(new BookItem("The Terrible Old Man (1920)", "444", ""));
        pageList.add(new BookItem("The Thing in the Moonlight (1927)", "445", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "446", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "447", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "448", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "449", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "450", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "451", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "452", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "453", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "454", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "455", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "456", ""));
        pageList.add(new BookItem("The Thing on the Doorstep (1933)", "457", ""));
        pageList.add(new BookItem("The Tomb (1917)", "458", ""));
        pageList.add(new BookItem("The Tomb (1917)", "459", ""));
        pageList.add(new BookItem("The Tomb (1917)", "460", ""));
        pageList.add(new BookItem("The Tomb (1917)", "461", ""));
        pageList.add(new BookItem("The Tomb (1917)", "462", ""));
        pageList.add(new BookItem("The Transition of Juan Romero (1919)", "463", ""));
        pageList.add(new BookItem("The Transition of Juan Romero (1919)", "464", ""));
        pageList.add(new BookItem("The Transition of Juan Romero (1919)", "465", ""));
        pageList.add(new BookItem("The Tree (1920)", "466", ""));
        pageList.add(new BookItem("The Tree (1920)", "467", ""));
        pageList.add(new BookItem("The Unnamable (1923)", "468", ""));
        pageList.add(new BookItem("The Unnamable (1923)", "469", ""));
        pageList.add(new BookItem("The Unnamable (1923)", "470", ""));
        pageList.add(new BookItem("The Unnamable (1923)", "471", ""));
        pageList.add(new BookItem("The Very Old Folk (1927)", "472", ""));
        pageList.add(new BookItem("The Very Old Folk (1927)", "473", ""));
        pageList.add(new BookItem("The Very Old Folk (1927)", "474", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "475", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "476", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "477", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "478", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "479", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "480", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "481", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "482", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "483", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "484", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "485", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "486", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "487", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "488", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "489", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "490", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "491", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "492", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "493", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "494", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "495", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "496", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "497", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "498", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "499", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "500", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "501", ""));
        pageList.add(new BookItem("The Whisperer in Darkness (1930)", "502", ""));
        pageList.add(new BookItem("The White Ship (1919)", "503", ""));
        pageList.add(new BookItem("The White Ship (1919)", "504", ""));
        pageList.add(new BookItem("The White Ship (1919)", "505", ""));
        // The last entry; a new page must be added after it with the next number, "507", to keep
        // index and page number in step.
        pageList.add(new BookItem("What the Moon Brings (1922)", "506", ""));
    }

    /**
     * Takes a key from a shared preference entry and returns its value from the
     * current instance of shared preferences, or "Test" if it is not set.
     */
    public String getPreference(String key) {
        // Each read fetches the preferences object again and stores it in the field, so the field
        // always refers to "InAppData".
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE); //Defines the Shared Preference
        // Returns "Test" for any key that is absent, including keys removed by writing null, so
        // callers that parse the value get a NumberFormatException on a missing number.
        return prefs.getString(key, "Test");
    }

    /**
     * Keeps at most one ad in the field: it requests one only when none is held, and does nothing
     * while one is loaded and waiting to show.
     */
    public void ensureInterstitialAd() {
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }

    /**
     * Sets the content text size in dp and stores it; it changes only the content view, not the
     * title or page number, whose sizes showPage fixes.
     */
    public void setFontSize(Float number) {

        // Math.round on the Float gives an int, so the stored size is always whole: 17.6 is stored
        // as "18" while the view gets 17.6 dp.
        putPreference("FontSize", String.valueOf(Math.round(number)));

        TextView tvContent = findViewById(R.id.txtDisplayContent);
        // The size is set in dp, so it stays the same on screens with different density.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, number);
    }

    /**
     * Writes one string entry and commits it before returning, so a getPreference right after, as
     * showPage does, reads the new value.
     */
    public void putPreference(String key, String value) {
        // Refreshes the shared field as getPreference does; both always work on the "InAppData"
        // file.
        prefs = getSharedPreferences("InAppData", Context.MODE_PRIVATE); //Defines the Shared Preference
        prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        // commit() writes to storage on the calling thread, the main thread here, each time this
        // method runs.
        prefsEditor.commit();

    }

}
