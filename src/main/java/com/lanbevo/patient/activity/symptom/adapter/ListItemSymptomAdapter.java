package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Lists chosen symptoms, each with a delete button. Deletion is handled by whoever is subscribed
 * on the bus.
 */
public class ListItemSymptomAdapter extends FactoryAdapter {
    public ListItemSymptomAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom_delete;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ListItemSymptomAdapter$ViewHolder(itemView);
    }
}
