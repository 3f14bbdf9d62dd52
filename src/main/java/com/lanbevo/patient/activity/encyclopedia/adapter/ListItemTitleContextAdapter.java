package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Adapter for title and body sections of a detail page; rows are display only.
 */
public class ListItemTitleContextAdapter extends FactoryAdapter<ListItemTitleContext> {

    public ListItemTitleContextAdapter(Context context, List<ListItemTitleContext> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_disease_deatil;
    }

    @Override
    protected final ViewHolderFactory<ListItemTitleContext> createViewHolder(final View view) {
        return new ListItemTitleContextAdapter$ViewHolder(view);
    }

    /**
     * Returning false for every row makes none of them clickable or selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
