package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemVaccine;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder putting the vaccine name in the first line and its date in the second.
 */
class ListItemVaccineByClassAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory<ListItemVaccine>
{
  TextView detailView;
  TextView nameView;
  
  public ListItemVaccineByClassAdapter$ViewHolder(View view)
  {
    nameView = ((TextView)view.findViewById(R.id.tv_list_text_1));
    detailView = ((TextView)view.findViewById(R.id.tv_list_text_2));
  }
  
  @Override
  public final void bind(ListItemVaccine listItemVaccine, int n)
  {
    nameView.setText(listItemVaccine.name);
    detailView.setText(listItemVaccine.date);
  }
}
