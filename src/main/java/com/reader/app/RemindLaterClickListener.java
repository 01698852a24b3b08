package com.reader.app;

import android.app.Dialog;
import android.view.View;

/** The rate dialog's "Remind me later": closes the dialog. */
public class RemindLaterClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public RemindLaterClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only closes the dialog; nothing is stored here.
        dialog.dismiss();
    }
}
