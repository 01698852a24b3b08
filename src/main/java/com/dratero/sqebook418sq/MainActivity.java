/*
 * Launch screen that writes the reader's default settings on first run, tints a background view
 * with a random colour on each start, asks for a second BACK press within two seconds before
 * exiting, and decides whether to show a rate-the-app dialog. Reader settings are stored as
 * strings in the "InAppData" preferences and written through savePreference; the rating logic
 * keeps its own counters in "apprater". onCreate writes the defaults before it reads "BGColor", so
 * on the first run that parse finds a stored number.
 */
package com.dratero.sqebook418sq;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.reader.app.BackgroundClickListener;
import com.reader.app.RateAppClickListener;
import com.reader.app.RemindLaterClickListener;
import com.reader.app.ShareAppClickListener;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Set by the first BACK press and cleared by a delayed task 2000 ms later; a second press
     * while it is true exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // Second press inside the window: hand off to AppExitHelper and skip the toast and
            // timer.
            AppExitHelper.exitApp();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Press BACK twice to EXIT", Toast.LENGTH_SHORT).show();

        // The no-argument Handler uses the looper of the thread that calls onBackPressed, the main
        // thread, so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce=false;
            }
        }, 2000);
    }

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public RelativeLayout backgroundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every setting is stored as a string, numbers and colours included, so code that reads
        // them has to parse them back.
        preferences = this.getSharedPreferences("InAppData", MODE_PRIVATE);

        //For default values of the preferences
        if(!preferences.contains("PageNo")) {
            this.savePreference("Title", getString(R.string.sp_first_title));
            this.savePreference("PageNo", "1");
            this.savePreference("FontSize", "18");
            this.savePreference("FontSizeSpinnerIndex", "2");
            this.savePreference("FontColor", "-1"); //Color.WHITE value is equals to -1
            this.savePreference("BGColor", "-16777216"); //Color.BLACK value is equals i.e -16777216
            this.savePreference("ReadModeSpinnerIndex", "0");
            this.savePreference("FontFormatSpinnerIndex", "0");
        }

        //Random Color for background of Main Image on every start of app
        Random rnd = new Random();
        // nextInt covers the whole int range, and adding it to the stored colour wraps around on
        // overflow, so the sum is a random ARGB value with a random alpha byte too.
        int colorBG = rnd.nextInt() + 1;
        backgroundLayout = findViewById(R.id.rlMainImage);
        preferences = this.getSharedPreferences("InAppData", MODE_PRIVATE);
        backgroundLayout.setBackgroundColor(Integer.parseInt(preferences.getString("BGColor", "Test"))+colorBG);
        backgroundLayout = findViewById(R.id.rlMainImage);
        backgroundLayout.setOnClickListener(new BackgroundClickListener(this));

        //Appr Rater
        SharedPreferences preferences = getSharedPreferences("apprater", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A flag left by the last shown dialog restarts the count at 1; the first-launch time is
        // kept, so from then on the 48-hour test already passes and only the count decides, and
        // the dialog returns on the fifth launch after the reset, when the count reaches 6.
        if (preferences.getBoolean("IsRequiredToReset", false)) {
            // Set the launch count to 1
            editor.putLong("launch_count", 1);
            //set the "don't show again" option back to it's default value
            editor.putBoolean("IsRequiredToReset", false);
        } else {
            // Increment 1 to launch count on every time
            long launch_count = preferences.getLong("launch_count", 0) + 1;
            // E.g. the first launch stores 1 and the sixth stores 6, which meets the count test;
            // the dialog also needs 172,800,000 ms (48 hours) since the stored first-launch time.
            editor.putLong("launch_count", launch_count);

            Long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);
            // 0 means no time has been recorded yet, so the first run stores the current time.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            //Show dislogbox only if launch Count reach more than 5
            //And It is 48 hours
            if (launch_count >= 6 && System.currentTimeMillis() >= date_firstLaunch + (48 * 60 * 60 * 1000)) {
                //Show Rate it Dialog box
                Dialog d;
                d = new Dialog(MainActivity.this, R.style.Dialog);
                d.setTitle("Rate '" + getString(R.string.app_name) + "' App");

                //Making the Dialog Background color WHITE
                ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
                d.getWindow().setBackgroundDrawable(colorDrawable);

                LinearLayout ll = new LinearLayout(MainActivity.this);
                ll.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setLayoutParams(tvParams);

                TextView tv = new TextView(MainActivity.this);
                tv.setText("\nIf you enjoy reading '" + getString(R.string.app_name) + "', please take a moment to rate it. If you already rated, Share this app to friends and Relatives. Thanks for your great support!");
                tv.setWidth(240);
                tv.setPadding(4, 0, 4, 10);
                tv.setTypeface(null, Typeface.BOLD); //Apply Font Style

                //Reset the launch count on next start
                editor.putBoolean("IsRequiredToReset", true);
                // The reset flag is committed as soon as the dialog is built, so it takes effect
                // on the next start whichever button is pressed, or if none is.
                editor.commit();

                //Make the Button to Rate the app initliaze
                Button rateButton = new Button(MainActivity.this);
                rateButton.setText("Rate App");
                // Each button listener gets the dialog, not the activity.
                rateButton.setOnClickListener(new RateAppClickListener(d));
                //Rate it Button Completed

                Button remindLaterButton = new Button(MainActivity.this);
                remindLaterButton.setText("Remind me later");
                remindLaterButton.setOnClickListener(new RemindLaterClickListener(d));
                //Remind me later Button Completed

                Button shareButton = new Button(MainActivity.this);
                shareButton.setText("Share App");
                shareButton.setOnClickListener(new ShareAppClickListener(d));
                //Share App with Friends Button Completed

                //Add Text for Rate the app
                ll.addView(tv);
                ll.addView(rateButton);
                ll.addView(remindLaterButton);
                ll.addView(shareButton);
                d.setContentView(ll);

                d.show();
            }
        }
        // Saves the count and first-launch time; on the reset path it saves the count of 1 and the
        // cleared flag.
        editor.commit();
    }

    /**
     * Fetches the preferences again, stores one string and commits at once, so each call is its
     * own disk write; it also reassigns both fields.
     */
    public void savePreference(String key_word, String data){
        preferences = this.getSharedPreferences("InAppData", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferencesEditor.putString(key_word,data);
        preferencesEditor.commit();
    }

}
