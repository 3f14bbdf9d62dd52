package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.ViewInjector;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemIcoCategoryModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder for a category; the icon and title are looked up directly after injection, so both
 * are set even if injection does not bind them.
 */
class ListItemCategoryAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory<ListItemIcoCategoryModel>
{
  final ListItemCategoryAdapter adapter;

  ImageView icon;
  
  TextView title;
  
  public ListItemCategoryAdapter$ViewHolder(ListItemCategoryAdapter adapter, View view)
  {
    this.adapter = adapter;
    ViewInjector.inject(this, view);
    icon = ((ImageView)view.findViewById(R.id.iv_category));
    title = ((TextView)view.findViewById(R.id.tv_category));
  }
  
  /**
   * Position is not used; the row depends only on the model's icon and label.
   */
  @Override
  public final void bind(ListItemIcoCategoryModel liicm, int position)
  {
    icon.setImageDrawable(liicm.icon);
    title.setText(liicm.label);
  }
}
