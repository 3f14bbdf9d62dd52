/*
 * Renders ListItemDiseaseModel rows, each with the model's getKey() text and an urgent icon whose
 * visibility follows isHurry.
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.activity.symptom.model.ListItemDiseaseModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

public class ListItemDiseaseListAdapter extends FactoryAdapter {

    public ListItemDiseaseListAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom_disease;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Extends ViewHolderFactoryAdapter, so it implements bindItem, which receives only the model
     * and no position.
     */
    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {
        TextView titleText;
        ImageView urgentIcon;

        public ViewHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.tv_list_text);
            urgentIcon = (ImageView) itemView.findViewById(R.id.iv_hurry);
        }

        @Override
        public final void bindItem(Object model) {
            ListItemDiseaseModel diseaseModel = (ListItemDiseaseModel)model;
            // Only the exact string "1" takes the first branch. "1".equals is null-safe, so a
            // missing isHurry falls to the else branch and passes true to setGone.
            if ("1".equals(diseaseModel.isHurry))
                ViewUtils.setGone(urgentIcon, false);
            else {
                ViewUtils.setGone(urgentIcon, true);
            }
            titleText.setText(diseaseModel.getKey());
        }
    }
}
