/*
 * Inflates every adapter row as a direct child of a vertical LinearLayout, each with a click
 * listener that reports its position. A DataSetObserver rebuilds all rows whenever the adapter's
 * data changes. setAdapter moves that observer from the old adapter to the new one, so only the
 * current adapter can trigger a rebuild.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of its adapter, for short lists inside a ScrollView.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private OnItemClickListener listener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRows();
        }
    };

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void fillRows() {
        // Rows are rebuilt from scratch with no recycling: getView is always given a null
        // convertView, so the cost grows with the row count.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(i, null, this);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is read at click time, so a listener set after the rows
                        // were built still receives clicks.
                        listener.onItemClick(LinearListView.this, position);
                    }
                }
            });
            addView(row);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, int position);
    }
}
