/*
 * Lists other apps from two string-array resources, app names and package names, in a vertical
 * RecyclerView with dividers, and shows an adaptive banner ad in a container. onCreate does all
 * the setup: the list and its adapter first, then the toolbar, then SDK initialization and the
 * banner. The banner's listener asks for a new banner after every event except a successful load.
 */
package com.dratero.sqebook418sq;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.reader.app.SeriesAdapter;

public class SeriesActivity extends AppCompatActivity {
    public RecyclerView seriesRecyclerView;
    /**
     * Both arrays are read from resources in onCreate and go to SeriesAdapter unchanged.
     */
    public String[] appNames;
    public String[] packageNames;

    //AdMob
    public LinearLayout adContainer;
    public AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);

        seriesRecyclerView = findViewById(R.id.seriesRecyclerView);

        appNames = getResources().getStringArray(R.array.more_books_series_app_name);
        packageNames = getResources().getStringArray(R.array.more_books_series_package_name);

        SeriesAdapter adapter = new SeriesAdapter(this, appNames, packageNames);
        seriesRecyclerView.setAdapter(adapter);
        // A RecyclerView lays out nothing without a layout manager; this one stacks items
        // vertically, not reversed.
        seriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        seriesRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_list_white_24dp);
        toolbar.setTitle(R.string.more_books_series);
        getDelegate().setSupportActionBar(toolbar);

        //Initialize the ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        //Create a new ad view and add it to the ad container.
        adContainer = findViewById(R.id.linearLayoutThatDoesNotScroll);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_id));
        adContainer.addView(bannerAdView);

        //Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // E.g. 720 px at density 2.0 gives 360 dp, which is passed below as a truncated int.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;

        //Create screen aware ad size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) screenWidthDp);

        //Set the ad size for the ad view.
        bannerAdView.setAdSize(adSize);

        //Start loading the ads into the banner ad views.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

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

    }//End of onCreate
}
