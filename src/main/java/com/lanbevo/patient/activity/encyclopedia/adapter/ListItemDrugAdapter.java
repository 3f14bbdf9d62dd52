package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Adapter listing drugs by name, one per row, in the single-text layout.
 */
public class ListItemDrugAdapter extends FactoryAdapter<ListItemDrug> {

    public ListItemDrugAdapter(Context context, List<ListItemDrug> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final ViewHolderFactory<ListItemDrug> createViewHolder(final View view) {
        return new ListItemDrugAdapter$ViewHolder(view);
    }
}
