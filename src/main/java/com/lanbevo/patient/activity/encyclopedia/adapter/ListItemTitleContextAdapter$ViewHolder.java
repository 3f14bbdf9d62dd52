package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Row holder showing a title with HTML-formatted body text.
 */
class ListItemTitleContextAdapter$ViewHolder
  implements FactoryAdapter.ViewHolderFactory<ListItemTitleContext>
{
  TextView contextView;
  
  TextView titleView;
  
  public ListItemTitleContextAdapter$ViewHolder(View view)
  {
    titleView = ((TextView)view.findViewById(R.id.tv_title));
    contextView = ((TextView)view.findViewById(R.id.tv_context));
  }
  
  @Override
  public final void bind(ListItemTitleContext listItemTitleContext, int position)
  {
    titleView.setText(listItemTitleContext.title);
    // A null or whitespace-only body shows the empty-content tip instead of blank text.
    if ((listItemTitleContext.context != null) && (listItemTitleContext.context.trim().length() > 0))
    {
      contextView.setText(Html.fromHtml(listItemTitleContext.context));
      return;
    }
    contextView.setText(R.string.tip_empty);
  }
}
