/*
 * Puts a ListView in a FrameLayout and lays one floating header view over it. A wrapper adapter
 * places each row in a vertical LinearLayout with its section header on top. That header shows
 * only when the row's header id differs from the previous row's. Scrolling, setSelection and data
 * changes all call updateStickyHeader for the first visible row. It creates or reuses the floating
 * header through getHeaderView and caches its section id in stickyHeaderId.
 */
package com.lanbevo.patient.widget.stickylistheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose rows show their section header above the first row of each section, and whose
 * top keeps the header of the first visible row.
 */
public class StickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener {

    private final ListView list;
    private StickyListHeadersAdapter adapter;
    private View stickyHeader;
    private long stickyHeaderId = -1;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        // The view is the list's scroll listener, so setting another OnScrollListener through
        // getListView() would stop the floating header from following the scroll.
        list.setOnScrollListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(new Wrapper(adapter));
        updateStickyHeader(list.getFirstVisiblePosition());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        list.setSelection(position);
        updateStickyHeader(position);
    }

    public ListView getListView() {
        return list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateStickyHeader(firstVisibleItem);
    }

    private void updateStickyHeader(int position) {
        // No adapter, an empty list or an out-of-range position hides the floating header and
        // clears the cached id.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            if (stickyHeader != null) {
                stickyHeader.setVisibility(View.GONE);
            }
            stickyHeaderId = -1;
            return;
        }
        long id = adapter.getHeaderId(position);
        // Returning early while the section is unchanged avoids rebinding the header on every
        // scroll callback.
        if (id == stickyHeaderId && stickyHeader != null && stickyHeader.getVisibility() == View.VISIBLE) {
            return;
        }
        // The current floating header is passed back in as convertView. A view is added only when
        // the adapter returns a different one, and it lies over the list because FrameLayout draws
        // later children on top.
        View header = adapter.getHeaderView(position, stickyHeader, this);
        if (header != stickyHeader) {
            if (stickyHeader != null) {
                removeView(stickyHeader);
            }
            stickyHeader = header;
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        stickyHeader.setVisibility(View.VISIBLE);
        stickyHeaderId = id;
    }

    /**
     * Puts the section header above each row that starts a section.
     */
    private final class Wrapper extends BaseAdapter {
        private final StickyListHeadersAdapter inner;

        Wrapper(StickyListHeadersAdapter inner) {
            this.inner = inner;
            // Inner data changes are passed on to the ListView and also refresh the floating
            // header, since the first row's section can change without any scroll.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    updateStickyHeader(list.getFirstVisiblePosition());
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                    updateStickyHeader(list.getFirstVisiblePosition());
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            View header = null;
            View item = null;
            // A recycled row is taken apart and its two children are offered back to the inner
            // adapter. removeAllViews detaches them first, because addView throws for a view that
            // still has a parent, and the adapter may return those same views.
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                header = row.getChildAt(0);
                item = row.getChildAt(1);
                row.removeAllViews();
            } else {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
            }
            header = inner.getHeaderView(position, header, row);
            item = inner.getView(position, item, row);
            // Example: with header ids 1, 1, 2 for rows 0 to 2, rows 0 and 2 show their header and
            // row 1 hides it.
            boolean first = position == 0 || inner.getHeaderId(position) != inner.getHeaderId(position - 1);
            header.setVisibility(first ? View.VISIBLE : View.GONE);
            row.addView(header);
            row.addView(item);
            return row;
        }
    }
}
