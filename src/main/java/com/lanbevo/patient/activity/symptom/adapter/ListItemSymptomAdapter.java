/*
 * Lists the chosen ListItemPossibleSymptomModel items, each with a delete button. A click posts
 * the row's current model on the Otto bus, where SymptomSelectResultListAcvity.delete removes it
 * from the list.
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemSymptomAdapter extends FactoryAdapter {
    public ListItemSymptomAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom_delete;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter
        implements View.OnClickListener
    {

        TextView textView;

        Button deleteButton;
        /**
         * Model from the most recent bind. bindItem updates it every time, so a recycled row
         * deletes the item it currently shows, not an earlier one.
         */
        private ListItemPossibleSymptomModel model;

        public ViewHolder(View itemView)
        {
            this.textView = (TextView) itemView.findViewById(R.id.list_item_delete_text);
            this.deleteButton = (Button) itemView.findViewById(R.id.list_item_delete);
        }

        @Override
        public final void bindItem(Object model)
        {
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel)model;
            this.textView.setText(item.symptom);
            this.model = item;
            this.deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Posts the model object itself; Otto delivers it by type to every registered
            // subscriber that takes a ListItemPossibleSymptomModel.
            BusProvider.getBus().post(this.model);
        }
    }
}
