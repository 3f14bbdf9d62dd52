package com.lanbevo.patient.activity.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

/**
 * Medicine-use articles, one title per row.
 */
public class ListItemDrugActicleAdapter extends FactoryAdapter<ListItemActicleModel> {

    public ListItemDrugActicleAdapter(Context context, ArrayList<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final ViewHolderFactory<ListItemActicleModel> createViewHolder(View view) {
        final TextView text = (TextView) view.findViewById(R.id.tv_list_text);
        return new ViewHolderFactoryAdapter<ListItemActicleModel>() {
            @Override
            public void bindItem(ListItemActicleModel value) {
                text.setText(value.title);
            }
        };
    }
}
