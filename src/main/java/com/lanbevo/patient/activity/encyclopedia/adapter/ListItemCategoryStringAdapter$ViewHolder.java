package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder that shows each item's key in the single-text layout.
 */
class ListItemCategoryStringAdapter$ViewHolder
  extends FactoryAdapter.ViewHolderFactoryAdapter<FactoryAdapter.AdapterSingleKeyListener>
{
  final ListItemCategoryStringAdapter adapter;
  TextView textView;
  
  public ListItemCategoryStringAdapter$ViewHolder(ListItemCategoryStringAdapter adapter, View view)
  {
    this.adapter = adapter;
    textView = ((TextView)view.findViewById(R.id.tv_list_text));
  }
  
  @Override
  public final void bindItem(FactoryAdapter.AdapterSingleKeyListener listener)
  {
    textView.setText(listener.getKey());
  }
}
