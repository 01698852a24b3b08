package com.ebook.reader;

import android.view.View;

import com.dratero.sqebook418sq.DisplayActivity;
import com.reader.app.BookItem;

/** Shows the page after the stored one; nothing happens on the last page. */
public class NextButtonListener implements View.OnClickListener {
    private final DisplayActivity activity;

    public NextButtonListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Entry i of pageList is page i + 1, so the next page is the entry at the current number.
        int pageNo = Integer.parseInt(activity.getPreference("PageNo"));
        // On the last page the number equals the list size (506 of 506), so nothing is shown.
        if (pageNo < activity.pageList.size()) {
            BookItem page = activity.pageList.get(pageNo);
            activity.showPage(page.pageNo, page.title);
        }
    }
}
