/*
 * Builds the settings dialog in code: three labelled Spinners in a vertical layout, each tagged
 * with the preference key that holds its selected index. One instance listens to all three
 * spinners. onItemSelected uses the tag to find which index to store, and compares the parent with
 * the spinner fields to decide which derived keys to write. Each real change ends in
 * DisplayActivity.showPage, so the fields are replaced on every click to point at the newest
 * dialog's spinners.
 */
package com.ebook.reader;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dratero.sqebook418sq.DisplayActivity;

/**
 * Opens the reading settings: font size, read mode and font format, each a Spinner preselected
 * from its stored index. A choice is stored at once and applied by showing the page again.
 */
public class MoreButtonListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * The chosen entry's text itself is stored as FontSize, so each entry must parse as a number.
     */
    public static final String[] FONT_SIZES = {"14", "16", "18", "20", "22", "26", "30"};
    public static final String[] READ_MODES = {"White text on Black", "Black text on White"};
    /** Text and background colour of each read mode. */
    public static final int[][] READ_MODE_COLORS = {{Color.WHITE, Color.BLACK}, {Color.BLACK, Color.WHITE}};
    /** In the order of showPage's cases "0" to "4". */
    public static final String[] FONT_FORMATS = {"Default", "Bold", "Italic", "Bold Italic", "Normal"};

    private final DisplayActivity activity;
    public Spinner fontSizeSpinner;
    public Spinner readModeSpinner;
    public Spinner fontFormatSpinner;

    public MoreButtonListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 16, 32, 0);
        // The fields must be set before the dialog shows, since onItemSelected compares the
        // reporting spinner with them.
        fontSizeSpinner = addSpinner(layout, "Font Size", FONT_SIZES, "FontSizeSpinnerIndex");
        readModeSpinner = addSpinner(layout, "Read Mode", READ_MODES, "ReadModeSpinnerIndex");
        fontFormatSpinner = addSpinner(layout, "Font Format", FONT_FORMATS, "FontFormatSpinnerIndex");

        // OK has no listener and only closes the dialog, because each choice was already stored
        // when it was made.
        new AlertDialog.Builder(activity)
                .setTitle("Reading Settings")
                .setView(layout)
                .setPositiveButton("OK", null)
                .show();
    }

    private Spinner addSpinner(LinearLayout layout, String label, String[] entries, String indexKey) {
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        layout.addView(labelView);

        Spinner spinner = new Spinner(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // parseInt throws NumberFormatException unless the stored index is a decimal integer, so
        // all three index keys must hold one before the dialog opens.
        spinner.setSelection(Integer.parseInt(activity.getPreference(indexKey)));
        // The tag carries the preference key into the shared onItemSelected.
        spinner.setTag(indexKey);
        spinner.setOnItemSelectedListener(this);
        layout.addView(spinner);
        return spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinners also report their preselected entry when the dialog opens: nothing changed.
        String indexKey = (String) parent.getTag();
        String index = String.valueOf(position);
        // Compared as strings: a dialog opened with FontSizeSpinnerIndex "2" reports position 2 at
        // once, "2" equals "2", and nothing is written or redrawn.
        if (index.equals(activity.getPreference(indexKey))) {
            return;
        }
        activity.putPreference(indexKey, index);
        // Font format has no derived key; only its index, stored above, records it.
        if (parent == fontSizeSpinner) {
            activity.putPreference("FontSize", FONT_SIZES[position]);
        } else if (parent == readModeSpinner) {
            // Colours are stored as decimal ints: mode 1 writes FontColor "-16777216"
            // (Color.BLACK) and BGColor "-1" (Color.WHITE).
            activity.putPreference("FontColor", String.valueOf(READ_MODE_COLORS[position][0]));
            activity.putPreference("BGColor", String.valueOf(READ_MODE_COLORS[position][1]));
        }
        // Shows the same page again, so the new setting appears without turning the page.
        activity.showPage(activity.getPreference("PageNo"), activity.getPreference("Title"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
