/*
 * Shows each ListItemPossibleSymptomModel as a single-text row with list_item_single_text, the
 * same layout ListItemBodyAdapter uses, but reads the symptom field directly instead of going
 * through getKey().
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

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
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

        TextView textView;

        public ViewHolder(View itemView) {
            this.textView = (TextView) itemView.findViewById(R.id.tv_list_text);
        }

        @Override
        public final void bindItem(Object model) {
            // The data list must hold only ListItemPossibleSymptomModel objects; any other type
            // makes this cast throw.
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel)model;
            this.textView.setText(item.symptom);
        }
    }
}
