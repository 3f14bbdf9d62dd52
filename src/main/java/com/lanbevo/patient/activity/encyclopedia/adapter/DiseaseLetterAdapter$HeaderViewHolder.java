package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.model.Disease;
import com.lanrelor.rubik.patient.R;

/**
 * Holds the sticky header label, showing the disease's firstLetter field.
 */
class DiseaseLetterAdapter$HeaderViewHolder
{
  TextView headerText;
  
  public DiseaseLetterAdapter$HeaderViewHolder(View view)
  {
    headerText = ((TextView)view.findViewById(R.id.tv_header));
  }
  
  public final void bind(Disease disease)
  {
    headerText.setText(disease.firstLetter);
  }
}
