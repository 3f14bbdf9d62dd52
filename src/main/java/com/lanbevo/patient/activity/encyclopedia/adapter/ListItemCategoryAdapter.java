/*
 * Shows each ListItemIcoCategoryModel as a row with an icon and a label, using the
 * list_item_image_category layout. createViewHolder wraps each inflated row in a ViewHolder, and
 * its bind copies the model's drawable and text into the row.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.ViewInjector;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemIcoCategoryModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemCategoryAdapter extends FactoryAdapter<ListItemIcoCategoryModel> {

    public ListItemCategoryAdapter(Context context, List<ListItemIcoCategoryModel> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final ViewHolderFactory<ListItemIcoCategoryModel> createViewHolder(final View view) {
        return new ViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_image_category;
    }

    /**
     * Keeps the adapter reference and the row's two views so that binding needs no further
     * lookups.
     */
    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory<ListItemIcoCategoryModel>
    {
        final ListItemCategoryAdapter adapter;

        ImageView icon;

        TextView title;

        public ViewHolder(ListItemCategoryAdapter adapter, View view)
        {
            this.adapter = adapter;
            // The explicit findViewById calls that follow set both fields whatever inject does.
            ViewInjector.inject(this, view);
            icon = ((ImageView)view.findViewById(R.id.iv_category));
            title = ((TextView)view.findViewById(R.id.tv_category));
        }

        /**
         * Uses only the model's icon drawable and label; position is ignored.
         */
        @Override
        public final void bind(ListItemIcoCategoryModel category, int position)
        {
            icon.setImageDrawable(category.icon);
            title.setText(category.label);
        }
    }
}
