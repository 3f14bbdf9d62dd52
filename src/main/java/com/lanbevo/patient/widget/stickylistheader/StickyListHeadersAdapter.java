package com.lanbevo.patient.widget.stickylistheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows fall into sections, each with a header view.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * The header view of the row's section.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * The id of the row's section; rows in a row with the same id share one header.
     */
    long getHeaderId(int position);
}
