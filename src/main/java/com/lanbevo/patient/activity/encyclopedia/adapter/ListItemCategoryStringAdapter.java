/*
 * Lists AdapterSingleKeyListener items by showing each one's key in a single-text row. The
 * constructor takes no list, so items must reach the base adapter by some other path before rows
 * appear.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

public class ListItemCategoryStringAdapter extends FactoryAdapter<FactoryAdapter.AdapterSingleKeyListener> {

    public ListItemCategoryStringAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final ViewHolderFactory<AdapterSingleKeyListener> createViewHolder(final View view) {
        return new ViewHolder(this, view);
    }

    /**
     * Extends ViewHolderFactoryAdapter and overrides the one-argument bindItem, unlike the holders
     * that implement bind(item, position) directly.
     */
    static class ViewHolder
        extends FactoryAdapter.ViewHolderFactoryAdapter<FactoryAdapter.AdapterSingleKeyListener>
    {
        final ListItemCategoryStringAdapter adapter;
        TextView textView;

        public ViewHolder(ListItemCategoryStringAdapter adapter, View view)
        {
            this.adapter = adapter;
            textView = ((TextView)view.findViewById(R.id.tv_list_text));
        }

        /**
         * The row text is whatever getKey returns for the item.
         */
        @Override
        public final void bindItem(FactoryAdapter.AdapterSingleKeyListener listener)
        {
            textView.setText(listener.getKey());
        }
    }
}
