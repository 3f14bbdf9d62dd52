package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Lists possible diseases. Each row has a title and an urgency icon.
 */
public class ListItemDiseaseListAdapter extends FactoryAdapter {

    public ListItemDiseaseListAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom_disease;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ListItemDiseaseListAdapter$ViewHolder(itemView);
    }
}
