package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder showing the className field of each item.
 */
class ListItemClassNameAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory<ListItemClassName>
{
  TextView textView;
  
  public ListItemClassNameAdapter$ViewHolder(View view)
  {
    textView = ((TextView)view.findViewById(R.id.tv_list_text));
  }
  
  @Override
  public final void bind(ListItemClassName listItemClassName, int n)
  {
    textView.setText(listItemClassName.className);
  }
}
