package com.reader.app;

import android.content.Intent;
import android.view.View;

import com.dratero.sqebook418sq.DisplayActivity;
import com.dratero.sqebook418sq.MainActivity;

/** The main screen's cover opens the reader, which resumes at the stored page. */
public class BackgroundClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BackgroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are sent, so the reader opens at the page stored in preferences.
        activity.startActivity(new Intent(activity, DisplayActivity.class));
    }
}
