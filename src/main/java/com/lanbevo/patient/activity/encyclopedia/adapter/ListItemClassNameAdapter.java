/*
 * Shows each ListItemClassName as a single-text row holding its className. createViewHolder
 * creates a holder for each inflated row, and the holder's bind writes the text.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemClassName;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemClassNameAdapter extends FactoryAdapter<ListItemClassName> {

    public ListItemClassNameAdapter(Context context, List<ListItemClassName> resultArrayList) {
        super(context, resultArrayList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    @Override
    protected final ViewHolderFactory<ListItemClassName> createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    /**
     * Caches the row's TextView; it needs no reference to the adapter.
     */
    static class ViewHolder
        implements FactoryAdapter.ViewHolderFactory<ListItemClassName>
    {
        TextView textView;

        public ViewHolder(View view)
        {
            textView = ((TextView)view.findViewById(R.id.tv_list_text));
        }

        /**
         * Shows className only; position is not used.
         */
        @Override
        public final void bind(ListItemClassName listItemClassName, int position)
        {
            textView.setText(listItemClassName.className);
        }
    }
}
