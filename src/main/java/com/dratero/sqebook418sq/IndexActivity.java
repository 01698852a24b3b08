/*
 * Shows a fixed list of titles, each paired with a page-number string, and opens DisplayActivity
 * on the chosen one, while running an adaptive banner ad and one interstitial ad slot. onCreate
 * builds the list, adapter and click handler, then sets up the banner and starts the first
 * interstitial load. The interstitialAd field is state shared by the click handler, the load
 * callback and the full-screen callbacks: a load stores an ad in it, and a show, a dismissal or a
 * failure sets it back to null. loadNextInterstitialAd starts a request only while the field is
 * null, so each path that clears the field also asks for a replacement.
 */
package com.dratero.sqebook418sq;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.reader.app.BookAdapter;
import com.reader.app.BookItem;

import java.util.ArrayList;

public class IndexActivity extends AppCompatActivity {

    public ListView bookListView;
    /**
     * Backing list for the adapter; the click handler indexes it by list position, so the order of
     * the add calls below is the order shown and the order selected.
     */
    public ArrayList<BookItem> books;
    /**
     * Static, so each new instance's onCreate replaces it, and other code can reach it without a
     * reference to the activity.
     */
    public static BookAdapter bookAdapter;

    //AdMob
    public LinearLayout adContainer;
    public AdView bannerAdView;
    /**
     * Holds the one ready interstitial, or null while none has loaded or once the held one has
     * started showing.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_list_white_24dp);
        toolbar.setTitle(getString(R.string.index_page_header));
        getDelegate().setSupportActionBar(toolbar);

        bookListView = findViewById(R.id.list);

        books = new ArrayList<>();
        // The first and third arguments are the same text here, and the second is a page number
        // kept as a string that goes to DisplayActivity unchanged; the numbers rise with list
        // order, e.g. the second entry is "45".
        books.add(new BookItem("At the Mountains of Madness (1931)", "1",
                "At the Mountains of Madness (1931)"));
        books.add(new BookItem("Azathoth (1922)", "45", "Azathoth (1922)"));
        books.add(new BookItem("Beyond the Wall of Sleep (1919)", "46", "Beyond the Wall of Sleep (1919)"));
        books.add(new BookItem("Celephaïs (1920)", "51", "Celephaïs (1920)"));
        books.add(new BookItem("Cool Air (1926)", "54", "Cool Air (1926)"));
        books.add(new BookItem("Dagon (1917)", "58", "Dagon (1917)"));
        books.add(new BookItem("Ex Oblivione (1921)", "61", "Ex Oblivione (1921)"));
        books.add(new BookItem("From Beyond (1920)", "62", "From Beyond (1920)"));
        books.add(new BookItem("He (1925)", "65", "He (1925)"));
        books.add(new BookItem("Herbert West — Reanimator (1922)", "70", "Herbert West — Reanimator (1922)"));
        books.add(new BookItem("Hypnos (1922)", "83", "Hypnos (1922)"));
        books.add(new BookItem("Ibid (1928)", "86", "Ibid (1928)"));
        books.add(new BookItem("In the Vault (1925)", "89", "In the Vault (1925)"));
        books.add(new BookItem("Memory (1919)", "93", "Memory (1919)"));
        books.add(new BookItem("Nyarlathotep (1920)", "94", "Nyarlathotep (1920)"));
        books.add(new BookItem("Old Bugs (1919)", "96", "Old Bugs (1919)"));
        books.add(new BookItem("Pickman's Model (1926)", "100", "Pickman's Model (1926)"));
        books.add(new BookItem("Polaris (1918)", "106", "Polaris (1918)"));
        books.add(new BookItem("The Book (1933)", "108", "The Book (1933)"));
        books.add(new BookItem("The Call of Cthulhu (1926)", "110", "The Call of Cthulhu (1926)"));
        books.add(new BookItem("The Case of Charles Dexter Ward (1927)", "123", "The Case of Charles Dexter Ward (1927)"));
        books.add(new BookItem("The Cats of Ulthar (1920)", "176", "The Cats of Ulthar (1920)"));
        books.add(new BookItem("The Colour Out of Space (1927)", "178", "The Colour Out of Space (1927)"));
        books.add(new BookItem("The Descendant (1926)", "191", "The Descendant (1926)"));
        books.add(new BookItem("The Doom That Came to Sarnath (1919)", "193", "The Doom That Came to Sarnath (1919)"));
        books.add(new BookItem("The Dream-Quest of Unknown Kadath (1927)", "196", "The Dream-Quest of Unknown Kadath (1927)"));
        books.add(new BookItem("The Dreams in the Witch House (1932)", "239", "The Dreams in the Witch House (1932)"));
        books.add(new BookItem("The Dunwich Horror (1928)", "255", "The Dunwich Horror (1928)"));
        books.add(new BookItem("The Evil Clergyman (1933)", "274", "The Evil Clergyman (1933)"));
        books.add(new BookItem("Facts Concerning the Late Arthur Jermyn and His Family (1920)", "276",
                "Facts Concerning the Late Arthur Jermyn and His Family (1920)"));
        books.add(new BookItem("The Festival (1923)", "280", "The Festival (1923)"));
        books.add(new BookItem("The Haunter of the Dark (1935)", "284", "The Haunter of the Dark (1935)"));
        books.add(new BookItem("The History of the Necronomicon (1927)", "295", "The History of the Necronomicon (1927)"));
        books.add(new BookItem("The Horror at Red Hook (1925)", "296", "The Horror at Red Hook (1925)"));
        books.add(new BookItem("The Hound (1922)", "305", "The Hound (1922)"));
        books.add(new BookItem("The Lurking Fear (1922)", "309", "The Lurking Fear (1922)"));
        books.add(new BookItem("The Moon-Bog (1921)", "318", "The Moon-Bog (1921)"));
        books.add(new BookItem("The Music of Erich Zann (1921)", "322", "The Music of Erich Zann (1921)"));
        books.add(new BookItem("The Nameless City (1921)", "326", "The Nameless City (1921)"));
        books.add(new BookItem("The Other Gods (1921)", "332", "The Other Gods (1921)"));
        books.add(new BookItem("The Outsider (1921)", "334", "The Outsider (1921)"));
        books.add(new BookItem("The Picture in the House (1920)", "337", "The Picture in the House (1920)"));
        books.add(new BookItem("The Quest of Iranon (1921)", "341", "The Quest of Iranon (1921)"));
        books.add(new BookItem("The Rats in the Walls (1923)", "344", "The Rats in the Walls (1923)"));
        books.add(new BookItem("The Shadow Out of Time (1934)", "352", "The Shadow Out of Time (1934)"));
        books.add(new BookItem("The Shadow Over Innsmouth (1931)", "380", "The Shadow Over Innsmouth (1931)"));
        books.add(new BookItem("The Shunned House (1924)", "409", "The Shunned House (1924)"));
        books.add(new BookItem("The Silver Key (1926)", "421", "The Silver Key (1926)"));
        books.add(new BookItem("The Statement of Randolph Carter (1920)", "427", "The Statement of Randolph Carter (1920)"));
        books.add(new BookItem("The Strange High House in the Mist (1926)", "430", "The Strange High House in the Mist (1926)"));
        books.add(new BookItem("The Street (1920)", "434", "The Street (1920)"));
        books.add(new BookItem("The Temple (1920)", "437", "The Temple (1920)"));
        books.add(new BookItem("The Terrible Old Man (1920)", "443", "The Terrible Old Man (1920)"));
        books.add(new BookItem("The Thing in the Moonlight (1927)", "445", "The Thing in the Moonlight (1927)"));
        books.add(new BookItem("The Thing on the Doorstep (1933)", "446", "The Thing on the Doorstep (1933)"));
        books.add(new BookItem("The Tomb (1917)", "458", "The Tomb (1917)"));
        books.add(new BookItem("The Transition of Juan Romero (1919)", "463", "The Transition of Juan Romero (1919)"));
        books.add(new BookItem("The Tree (1920)", "466", "The Tree (1920)"));
        books.add(new BookItem("The Unnamable (1923)", "468", "The Unnamable (1923)"));
        books.add(new BookItem("The Very Old Folk (1927)", "472", "The Very Old Folk (1927)"));
        books.add(new BookItem("The Whisperer in Darkness (1930)", "475", "The Whisperer in Darkness (1930)"));
        books.add(new BookItem("The White Ship (1919)", "503", "The White Ship (1919)"));
        books.add(new BookItem("What the Moon Brings (1922)", "506", "What the Moon Brings (1922)"));

        // The adapter gets the application context rather than the activity, together with the
        // same books list the click handler reads.
        bookAdapter = new BookAdapter(books, getApplicationContext());
        bookListView.setAdapter(bookAdapter);

        //Book on Click
        bookListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is used directly as an index into books, the list handed to the adapter
                // above.
                BookItem selectedItem = books.get(position);

                // Title and page number travel as string extras named "Title" and "PageNo"; with
                // FLAG_ACTIVITY_CLEAR_TOP, if a DisplayActivity is already in the task, the
                // activities above it are finished and it comes to the top instead of a new copy
                // being stacked.
                Intent intent = new Intent(view.getContext(), DisplayActivity.class);
                intent.putExtra("Title", selectedItem.title);
                intent.putExtra("PageNo", selectedItem.pageNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 0);

                //Show interstitial ad when book on click
                if (interstitialAd != null){
                    // The show call comes after startActivityForResult, so the book opens whether
                    // or not an ad is ready.
                    interstitialAd.show(IndexActivity.this);
                }

                //Load next ad
                loadNextInterstitialAd();
            }
        });

        //Initialize the ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Create a new ad view and add it to the ad container.
        adContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        // The banner is created in code and added to the container rather than declared in the
        // layout, so its size can be worked out from the screen first.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_id));
        adContainer.addView(bannerAdView);

        //Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives 360 dp; the
        // int cast below drops any fraction.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

        //Create screen aware ad size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) screenWidthDp);

        //Set the ad size for the ad view.
        bannerAdView.setAdSize(adSize);

        //Start loading the ads into the banner ad views.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        //Load the interstitial ad.
        loadInterstitialAd();

        //Show the interstitial ad if loaded, then load the next one if needed
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        // Does nothing while an ad is held; otherwise it starts another request.
        loadNextInterstitialAd();

        //Reload the banner ad on ad events
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }

            // A loaded banner stays in place until a close, click, open or failure triggers the
            // next request.
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
                bannerAdView.loadAd(new AdRequest.Builder().build());
            }
        });

    }//End of OnCreate

    //Interstitial Ad
    public void loadInterstitialAd() {
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared as soon as the ad appears, because an InterstitialAd can be shown only
                // once, and a replacement is requested while this one is still on screen.
                interstitialAd = null;
                loadNextInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                loadNextInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // An ad that could not be shown is dropped and a new one requested.
                interstitialAd = null;
                loadNextInterstitialAd();
            }
        };
        String adUnitId = getString(R.string.interstitial_ad_id);
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                // The loaded ad becomes the shared held ad and gets the callback that clears it
                // after use.
                interstitialAd = interstitial;
                interstitialAd.setFullScreenContentCallback(callback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the field null, so the call below issues another request at
                // once.
                interstitialAd = null;
                loadNextInterstitialAd();
            }
        });
    }

    //Load next Interstitial AD
    public void loadNextInterstitialAd(){
        // Keeps a held, unused ad from being replaced: a request goes out only when the field is
        // null.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }
}
