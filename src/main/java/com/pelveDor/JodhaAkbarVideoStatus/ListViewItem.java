package com.pelveDor.JodhaAkbarVideoStatus;

/**
 * One row of the video list; its type picks the row layout: 0 video, 1 ad, 2 progress.
 */
public class ListViewItem {
    /**
     * Set once, so a row keeps its layout type for its lifetime.
     */
    private final int type;

    public ListViewItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
