package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Shows each body entry as a single line of text using the shared single-text row layout.
 */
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
        return new ListItemBodyAdapter$ViewHolder(itemView);
    }
}
