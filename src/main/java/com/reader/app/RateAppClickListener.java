package com.reader.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The rate dialog's "Rate App": opens this app's store page. */
public class RateAppClickListener implements View.OnClickListener {
    /**
     * The package name is appended as is, e.g. ...details?id=com.dratero.sqebook418sq.
     */
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private final Dialog dialog;

    public RateAppClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Opens the store page of the app with the given package. */
    public static void openStorePage(Context context, String packageName) {
        // startActivity throws ActivityNotFoundException if no app can view the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
    }

    @Override
    public void onClick(View view) {
        openStorePage(dialog.getContext(), dialog.getContext().getPackageName());
        // Dismissed only after the store page has been started from the dialog's context.
        dialog.dismiss();
    }
}
