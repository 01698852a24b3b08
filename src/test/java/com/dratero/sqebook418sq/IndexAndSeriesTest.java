/*
 * Builds IndexActivity and SeriesActivity with Robolectric and checks the intent that each tap
 * starts, without launching its target. The index must list 63 stories. Its sixth row, Dagon, must
 * open the reader on page 58, with the title and page sent as string extras. The series list's
 * first row must open the store page of this app's own package.
 */
package com.dratero.sqebook418sq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The index and the series list: jobs 5 and 12. */
@RunWith(RobolectricTestRunner.class)
public class IndexAndSeriesTest {

    @Test
    public void tappingAStoryOpensTheReaderAtItsFirstPage() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().visible().get();
        ListView list = index.findViewById(R.id.list);
        assertEquals(63, list.getAdapter().getCount());

        // Position 5 is the sixth row.
        shadowOf(list).performItemClick(5);
        Intent reader = shadowOf(index).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("Dagon (1917)", reader.getStringExtra("Title"));
        assertEquals("58", reader.getStringExtra("PageNo"));
    }

    @Test
    public void tappingAnAppOfTheSeriesOpensItsStorePage() {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().visible().get();
        RecyclerView list = series.findViewById(R.id.seriesRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the first
        // row is laid out once the activity is shown.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent store = shadowOf(series).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dratero.sqebook418sq", store.getDataString());
    }
}
