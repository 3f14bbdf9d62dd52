/*
 * Shows each ListItemVaccine in a two-text row, with its name in the first view and its date in
 * the second. A ViewHolder is created for each inflated row and binds both fields.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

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
        return new ViewHolder(view);
    }

    /**
     * Caches the row's two TextViews: nameView comes from tv_list_text_1 and detailView from
     * tv_list_text_2.
     */
    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory<ListItemVaccine>
    {
        TextView detailView;
        TextView nameView;

        public ViewHolder(View view)
        {
            nameView = ((TextView)view.findViewById(R.id.tv_list_text_1));
            detailView = ((TextView)view.findViewById(R.id.tv_list_text_2));
        }

        /**
         * Copies the vaccine name and date into the row as they stand; position is not used.
         */
        @Override
        public final void bind(ListItemVaccine listItemVaccine, int position)
        {
            nameView.setText(listItemVaccine.name);
            detailView.setText(listItemVaccine.date);
        }
    }
}
