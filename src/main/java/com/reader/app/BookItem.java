package com.reader.app;

/** One story of the index, or one page of the reader's page list. */
public class BookItem {
    public String title;
    /**
     * Kept as a string, like the stored preference; callers parse it when they need a number.
     */
    public String pageNo;
    /** The text that the story's row in the index shows. */
    public String listText;

    public BookItem(String title, String pageNo, String listText) {
        this.title = title;
        this.pageNo = pageNo;
        this.listText = listText;
    }

    /** What an ArrayAdapter row shows. */
    @Override
    public String toString() {
        return listText;
    }
}
