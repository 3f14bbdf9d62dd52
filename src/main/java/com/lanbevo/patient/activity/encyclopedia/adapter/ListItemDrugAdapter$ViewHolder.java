package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemDrug;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder showing the name field of each drug.
 */
class ListItemDrugAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory<ListItemDrug>
{
  TextView textView;
  
  public ListItemDrugAdapter$ViewHolder(View view)
  {
    textView = ((TextView)view.findViewById(R.id.tv_list_text));
  }
  
  @Override
  public final void bind(ListItemDrug listItemDrug, int n)
  {
    textView.setText(listItemDrug.name);
  }
}
