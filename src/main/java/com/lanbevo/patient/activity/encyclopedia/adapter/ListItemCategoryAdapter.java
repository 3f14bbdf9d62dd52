package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemIcoCategoryModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

/**
 * Adapter for category rows that show an icon with a label, using the image category layout.
 */
public class ListItemCategoryAdapter extends FactoryAdapter<ListItemIcoCategoryModel> {

    public ListItemCategoryAdapter(Context context, List<ListItemIcoCategoryModel> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final ViewHolderFactory<ListItemIcoCategoryModel> createViewHolder(final View view) {
        return new ListItemCategoryAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_image_category;
    }
}
