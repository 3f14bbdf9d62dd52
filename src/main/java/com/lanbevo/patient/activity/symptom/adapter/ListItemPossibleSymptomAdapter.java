package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Lists possible symptoms as single-text rows showing the symptom name.
 */
public class ListItemPossibleSymptomAdapter extends FactoryAdapter{
    public ListItemPossibleSymptomAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ListItemPossibleSymptomAdapter$ViewHolder(itemView);
    }
}
