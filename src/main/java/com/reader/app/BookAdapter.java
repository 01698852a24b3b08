package com.reader.app;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The index rows: one line per story, showing its list text. */
public class BookAdapter extends ArrayAdapter<BookItem> {
    public BookAdapter(ArrayList<BookItem> books, Context context) {
        // simple_list_item_1 shows each item's toString, which is its list text.
        super(context, android.R.layout.simple_list_item_1, books);
    }
}
