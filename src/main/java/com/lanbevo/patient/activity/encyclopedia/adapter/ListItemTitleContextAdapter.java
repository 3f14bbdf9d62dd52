/*
 * Shows ListItemTitleContext pairs as a title with HTML-rendered content below it, using the
 * list_item_disease_deatil layout. No row can be selected. When content is blank, a placeholder
 * string is shown instead.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemTitleContext;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemTitleContextAdapter extends FactoryAdapter<ListItemTitleContext> {

    public ListItemTitleContextAdapter(Context context, List<ListItemTitleContext> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_disease_deatil;
    }

    @Override
    protected final ViewHolderFactory<ListItemTitleContext> createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    /**
     * Returning false for every position tells the ListView that no row can be clicked or
     * selected, so the list is for reading only.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory<ListItemTitleContext>
    {
        TextView contextView;

        TextView titleView;

        public ViewHolder(View view)
        {
            titleView = ((TextView)view.findViewById(R.id.tv_title));
            contextView = ((TextView)view.findViewById(R.id.tv_context));
        }

        /**
         * Sets the title first, then fills the content view from one of two branches.
         */
        @Override
        public final void bind(ListItemTitleContext listItemTitleContext, int position)
        {
            titleView.setText(listItemTitleContext.title);
            // Null content or content that is only whitespace counts as empty; for example, "  "
            // trims to length 0 and takes the tip_empty branch.
            if ((listItemTitleContext.context != null) && (listItemTitleContext.context.trim().length() > 0))
            {
                // Html.fromHtml turns markup in the content into styled text. The early return
                // keeps the placeholder from overwriting it.
                contextView.setText(Html.fromHtml(listItemTitleContext.context));
                return;
            }
            contextView.setText(R.string.tip_empty);
        }
    }
}
