package com.lanbevo.patient.activity.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Binds a ListItemPossibleSymptomModel, showing its symptom text.
 */
class ListItemPossibleSymptomAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

  TextView textView;

  public ListItemPossibleSymptomAdapter$ViewHolder(View itemView) {
    this.textView = (TextView) itemView.findViewById(R.id.tv_list_text);
  }

  @Override
  public final void bindItem(Object model) {
    ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel)model;
    this.textView.setText(item.symptom);
  }
}
