/*
 * Raw-typed FactoryAdapter that shows each ListItemIdName's name in a single-text row. Its holder
 * looks up the TextView once per inflated row and sets the text on each bind.
 */
package com.lanbevo.patient.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemIdNameAdapter extends FactoryAdapter {
	static class ViewHolder implements FactoryAdapter.ViewHolderFactory {
		@Override
		public final void bind(Object value, int position) {
			// Every item must be a ListItemIdName, or this cast throws ClassCastException.
			ListItemIdName item = (ListItemIdName) value;
			nameView.setText(item.name);
		}

		TextView nameView;

		public ViewHolder(View convertView) {
			nameView = (TextView) convertView
					.findViewById(R.id.tv_list_text);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_single_text;
	}

	@Override
	protected final ViewHolderFactory createViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	private List itemList;

	public ListItemIdNameAdapter(Context context, List itemList) {
		// The same list instance goes to the base adapter, so its getCount and getView read this
		// list until setItems replaces it.
		super(context, itemList);
		this.itemList = itemList;
	}
}
