/*
 * Shows any models that implement FactoryAdapter.AdapterSingleKeyListener as single-text rows,
 * each showing its getKey() value.
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemBodyAdapter extends FactoryAdapter{
    public ListItemBodyAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Implements ViewHolderFactory directly, so it overrides bind, which also takes the row
     * position; the position is ignored here.
     */
    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory
    {

        TextView textView;

        public ViewHolder(View itemView)
        {
            this.textView = (TextView) itemView.findViewById(R.id.tv_list_text);
        }

        @Override
        public final void bind(Object model, int position)
        {
            // Every element of the data list must implement AdapterSingleKeyListener, or this cast
            // throws ClassCastException.
            FactoryAdapter.AdapterSingleKeyListener singleTextItem = (FactoryAdapter.AdapterSingleKeyListener)model;
            this.textView.setText(singleTextItem.getKey());
        }
    }
}
