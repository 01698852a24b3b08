/*
 * Sends a plain-text share through the system chooser. The text holds the app's name and a store
 * link built from RateAppClickListener.STORE_PAGE and the running package name. The dialog the
 * button belongs to is then closed.
 */
package com.reader.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratero.sqebook418sq.R;

/** The rate dialog's "Share App": shares a text with this app's store link. */
public class ShareAppClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ShareAppClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = dialog.getContext();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Read '" + context.getString(R.string.app_name) + "': "
                + RateAppClickListener.STORE_PAGE + context.getPackageName());
        // createChooser makes the system ask for a target every time, instead of using a default
        // app.
        context.startActivity(Intent.createChooser(share, "Share App"));
        dialog.dismiss();
    }
}
