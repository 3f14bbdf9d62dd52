/*
 * Binds function items to rows of one layout. Each row shows the item's name and an icon loaded by
 * ActivityIntentUtils.loadFunctionIcon through the shared AppContext image loader, with 4 as the
 * last argument. Unlike the style 2 adapter, rows get no background that depends on position.
 */
package com.lanbevo.patient.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.utils.ActivityIntentUtils;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class HospitalStyle4ItemAdapter extends FactoryAdapter {

    public HospitalStyle4ItemAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_style_4_home_item;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holder that finds the icon and title views once, when it is created, so bind only sets their
     * content.
     */
    static class ViewHolder implements ViewHolderFactory {
        ImageView icon;
        TextView titleView;

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        public final void bind(Object object, int position) {
            ListItemFunction item = (ListItemFunction) object;
            ActivityIntentUtils.loadFunctionIcon(icon, item, AppContext.imageLoader, 4);
            titleView.setText(item.name);
        }
    }

}
