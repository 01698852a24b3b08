package com.ebook.reader;

import android.view.View;

import com.dratero.sqebook418sq.DisplayActivity;
import com.reader.app.BookItem;

/** Shows the page before the stored one; nothing happens on the first page. */
public class PreviousButtonListener implements View.OnClickListener {
    private final DisplayActivity activity;

    public PreviousButtonListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Entry i of pageList is page i + 1, so the previous page is the entry at the number - 2.
        int pageNo = Integer.parseInt(activity.getPreference("PageNo"));
        // Page 1 has no previous entry. From page 46, entry 44 is shown, which is page 45.
        if (pageNo > 1) {
            BookItem page = activity.pageList.get(pageNo - 2);
            activity.showPage(page.pageNo, page.title);
        }
    }
}
