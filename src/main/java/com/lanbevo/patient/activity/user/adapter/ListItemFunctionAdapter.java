/*
 * Adapter for a list of ListItemFunction rows. FactoryAdapter inflates list_item_user_function for
 * each row and hands the view to a ViewHolder, whose bind sets the icon and title and picks a
 * background from the row's place in the list. The holder is an inner class, so it reads the
 * adapter's rowItems, which the constructor sets.
 */
package com.lanbevo.patient.activity.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemFunctionAdapter extends FactoryAdapter {
    public ListItemFunctionAdapter(Context context, List<?> items) {
        super(context, items);
        // Each adapter keeps its own list, so its holders read its own row count.
        rowItems=items;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_user_function;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }
    // Shared with the view holders to pick each row's background by position
    List rowItems;
    class ViewHolder implements FactoryAdapter.ViewHolderFactory {

        ImageView icon;
        TextView title;
        LinearLayout container;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv);
            title = (TextView) view.findViewById(R.id.tv_title);
            container = (LinearLayout) view.findViewById(R.id.llyt);
        }

        @Override
        public final void bind(Object data, int position) {
            ListItemFunction item = (ListItemFunction) data;

            if (rowItems.size() == 1){
                container.setBackgroundResource(R.drawable.bg_list_one_selector);
            }else {
                if (position == 0) {
                    container.setBackgroundResource(R.drawable.bg_list_top_selector);
                } else if (position == rowItems.size() - 1) {
                    container.setBackgroundResource(R.drawable.bg_list_bottom_selector);
                } else {
                    container.setBackgroundResource(R.drawable.bg_list_center_selector);
                }
            }
            AppContext.imageLoader.displayImage(icon, item.pic, R.drawable.ico_user_function);
            title.setText(item.name);
        }
    }
}
