package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Adapter listing vaccines with name and date, using the two-text layout.
 */
public class ListItemVaccineByClassAdapter extends FactoryAdapter<ListItemVaccine>  {

    public ListItemVaccineByClassAdapter(Context context, List<ListItemVaccine> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_two_text;
    }

    @Override
    protected final ViewHolderFactory<ListItemVaccine> createViewHolder(final View view) {
        return new ListItemVaccineByClassAdapter$ViewHolder(view);
    }
}
