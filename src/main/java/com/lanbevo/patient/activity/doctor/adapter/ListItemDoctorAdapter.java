package com.lanbevo.patient.activity.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Keeps the unfiltered list in allItems so filtering always searches the full set, while
 * filteredItems holds the last published result.
 */
public class ListItemDoctorAdapter extends FactoryAdapter {
    List allItems;
    List filteredItems;
    private ListItemDoctorAdapter$MyFilter filter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_doctor;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory createViewHolder(View row) {
        return new ListItemDoctorAdapter$ViewHolder(this, row);
    }

    public ListItemDoctorAdapter(Context context, List items) {
        super(context, items);
        this.allItems = items;
    }

    /**
     * Creates the filter lazily and reuses it.
     */
    public ListItemDoctorAdapter$MyFilter getFilter() {
        if(this.filter == null) {
            this.filter = new ListItemDoctorAdapter$MyFilter(this);
        }

        return this.filter;
    }

}
