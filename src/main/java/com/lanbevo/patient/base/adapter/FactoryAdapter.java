package com.lanbevo.patient.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base list adapter: subclasses give a row layout and a holder; rows are reused through the view
 * tag.
 */
public abstract class FactoryAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;

	public FactoryAdapter(Context context) {
		// The default list is mutable, so addItems works without calling setItems first.
		this(context, new ArrayList());
	}

	public FactoryAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public List items;

	public void addItems(Collection<?> items) {
		if (items != null) {
			// Appends to the current list in place; it fails if the list passed in cannot grow.
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	public final void setItems(Collection<?> items) {
		if (items != null) {
			this.items = (List) items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, but getItem would still fail on it.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static public interface ViewHolderFactory {
		public void bind(Object value, int position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderFactory holder;
		if (convertView == null) {
			// Holder is created once per inflated row and kept in its tag; reused rows must carry
			// a tag made by createViewHolder.
			convertView = inflater.inflate(getLayoutId(), parent, false);
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderFactory) convertView.getTag();
		}
		holder.bind(getItem(position), position);
		return convertView;
	}

	protected abstract int getLayoutId();

	protected abstract ViewHolderFactory createViewHolder(View convertView);

	public static interface AdapterSingleKeyListener {
		String getKey();
	}

	/**
	 * Convenience holder for subclasses that only need the value; the position is dropped.
	 */
	static public class ViewHolderFactoryAdapter implements ViewHolderFactory {

		@Override
		public final void bind(Object value, int position) {
			bindItem(value);
		}

		public void bindItem(Object value) {

		}
	}
}
