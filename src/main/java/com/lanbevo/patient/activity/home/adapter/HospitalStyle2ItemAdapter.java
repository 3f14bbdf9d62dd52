/*
 * Binds function items to rows of one layout. Each row shows the item's name and an icon loaded by
 * ActivityIntentUtils.loadFunctionIcon with 2 as the last argument. Its background is chosen by
 * whether the row's position is even or odd.
 */
package com.lanbevo.patient.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class HospitalStyle2ItemAdapter extends FactoryAdapter {

    public HospitalStyle2ItemAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_style_2_home_item;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holder that finds the icon, title and background container views once, when it is created.
     */
    static class ViewHolder implements ViewHolderFactory {
        ImageView icon;
        TextView titleView;
        LinearLayout container;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            container = (LinearLayout) view.findViewById(R.id.llyt);
        }

        @Override
        public final void bind(Object object, int position) {
            ListItemFunction item = (ListItemFunction) object;
            ActivityIntentUtils.loadFunctionIcon(icon, item, AppContext.imageLoader, 2);
            titleView.setText(item.name);
            // Items sit in two columns; each column has its own background
            if (position % 2 == 0) {
                container.setBackgroundResource(R.drawable.btn_2_function_left_selector);
            } else {
                container.setBackgroundResource(R.drawable.btn_2_function_right_selector);
            }
        }
    }

}
