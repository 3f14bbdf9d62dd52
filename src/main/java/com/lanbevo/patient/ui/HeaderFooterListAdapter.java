/*
 * Wraps a BaseAdapter in a HeaderViewListAdapter whose header and footer lists can grow after
 * construction. The same two lists are handed to the superclass and kept here, so addHeader and
 * addFooter append to them and then notify the wrapped adapter so the ListView redraws.
 */
package com.lanbevo.patient.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class HeaderFooterListAdapter extends HeaderViewListAdapter {

    private final ListView listView;
    private final BaseAdapter adapter;

    /**
     * Raw lists of ListView.FixedViewInfo, shared with the superclass.
     */
    private final ArrayList headers, footers;

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    public HeaderFooterListAdapter(ListView listView, BaseAdapter adapter) {
        this(new ArrayList(), new ArrayList(), listView, adapter);
    }

    /**
     * The private constructor exists so that one pair of new lists is both passed to super and
     * stored.
     */
    private HeaderFooterListAdapter(ArrayList headers, ArrayList footers, ListView listView, BaseAdapter adapter) {
        super(headers, footers, adapter);
        this.headers = headers;
        this.footers = footers;
        this.listView = listView;
        this.adapter = adapter;
    }

    public final HeaderFooterListAdapter addHeader(View header) {
        // FixedViewInfo is an inner class of ListView, so an instance needs the list view.
        ListView.FixedViewInfo info = listView.new FixedViewInfo();
        info.view = header;
        info.data = null;
        // Header and footer rows carry no data and cannot be selected.
        info.isSelectable = false;
        headers.add(info);
        adapter.notifyDataSetChanged();
        return this;
    }

    public final HeaderFooterListAdapter addFooter(View footer) {
        ListView.FixedViewInfo info = listView.new FixedViewInfo();
        info.view = footer;
        info.data = null;
        info.isSelectable = false;
        footers.add(info);
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    public boolean removeHeader(View v) {
        // Redraws only when super found and removed the view.
        boolean removed = super.removeHeader(v);
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    @Override
    public boolean removeFooter(View v) {
        boolean removed = super.removeFooter(v);
        if (removed)
            adapter.notifyDataSetChanged();
        return removed;
    }

    public final BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean isEmpty() {
        // Only the wrapped items count, so a list showing just a footer still reports empty.
        return adapter.isEmpty();
    }
}
