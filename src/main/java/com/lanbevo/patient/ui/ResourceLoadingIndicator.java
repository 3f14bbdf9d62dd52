/*
 * Inflates a footer row whose text is the given string resource and adds or removes it from a
 * HeaderFooterListAdapter. The visible flag tracks whether the row is currently in the adapter.
 * attachTo must run before setVisible does anything. attachTo always sets footer to true, so after
 * it the row is always added as a footer.
 */
package com.lanbevo.patient.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.patient.R;

public class ResourceLoadingIndicator {

    private final View view;
    private final TextView loadingText;
    private HeaderFooterListAdapter adapter;
    private boolean footer, visible;

    @SuppressLint("InflateParams")
    public ResourceLoadingIndicator(Context context, int resourceId) {

        view = LayoutInflater.from(context).inflate(R.layout.list_view_foot, null);
        loadingText = (TextView) view.findViewById(R.id.list_foot_loading_text);
        loadingText.setText(resourceId);
    }

    public final ResourceLoadingIndicator attachTo(HeaderFooterListAdapter adapter) {
        attachTo(adapter, true);
        return this;
    }

    /**
     * With visible false, the adapter is only recorded and nothing is added; this is how the row
     * is re-linked to a new adapter while hidden.
     */
    public final ResourceLoadingIndicator attachTo(HeaderFooterListAdapter adapter, boolean visible) {
        this.adapter = adapter;
        this.footer = true;
        if (visible)
            adapter.addFooter(view);
        this.visible = visible;

        return this;
    }

    public final ResourceLoadingIndicator setVisible(boolean visible) {
        // Acts only on a change, so the row is never added twice. Before attachTo, adapter is null
        // and only the flag below changes.
        if (this.visible != visible && adapter != null) {
            if (visible) {
                if (footer)
                    adapter.addFooter(view);
                else
                    adapter.addHeader(view);
            } else {
                if (footer)
                    adapter.removeFooter(view);
                else
                    adapter.removeHeader(view);
            }
        }
        // Set even when no adapter is attached, so a later attachTo(adapter) without a flag
        // overrides it by adding the row.
        this.visible = visible;
        return this;
    }

    public final boolean isVisible() {
        return visible;
    }
}
