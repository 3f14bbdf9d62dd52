/*
 * Shows each ListItemDrug as a single-text row holding its name, through a ViewHolder created for
 * each inflated row.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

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
        return new ViewHolder(view);
    }

    /**
     * Caches the single TextView found when the row is created.
     */
    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory<ListItemDrug>
    {
        TextView textView;

        public ViewHolder(View view)
        {
            textView = ((TextView)view.findViewById(R.id.tv_list_text));
        }

        /**
         * Only the drug name is shown; position is ignored.
         */
        @Override
        public final void bind(ListItemDrug listItemDrug, int position)
        {
            textView.setText(listItemDrug.name);
        }
    }
}
