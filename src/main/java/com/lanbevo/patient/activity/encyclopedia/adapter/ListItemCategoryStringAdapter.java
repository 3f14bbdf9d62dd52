package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Adapter whose items supply their own display text through getKey, starting with no items.
 */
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
        return new ListItemCategoryStringAdapter$ViewHolder(this, view);
    }
}
