package com.lanbevo.patient.activity.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Binds any model that implements AdapterSingleKeyListener. Other model types fail with a
 * ClassCastException at bind time.
 */
class ListItemBodyAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory
{

  TextView textView;

  public ListItemBodyAdapter$ViewHolder(View itemView)
  {
    this.textView = (TextView) itemView.findViewById(R.id.tv_list_text);
  }

  @Override
  public final void bind(Object model, int position)
  {
    FactoryAdapter.AdapterSingleKeyListener singleTextItem = (FactoryAdapter.AdapterSingleKeyListener)model;
    this.textView.setText(singleTextItem.getKey());
  }
}
