package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.base.model.Disease;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder for a disease, showing only its name in the single-text layout.
 */
class DiseaseLetterAdapter$ViewHolder
  extends FactoryAdapter.ViewHolderFactoryAdapter<Disease>
{
  final DiseaseLetterAdapter adapter;
  TextView textView;
  
  public DiseaseLetterAdapter$ViewHolder(DiseaseLetterAdapter adapter, View view)
  {
    this.adapter = adapter;
    textView = ((TextView)view.findViewById(R.id.tv_list_text));
  }
  
  @Override
  public final void bindItem(Disease disease)
  {
    textView.setText(disease.diseaseName);
  }
}
