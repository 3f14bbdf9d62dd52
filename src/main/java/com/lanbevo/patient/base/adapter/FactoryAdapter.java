/*
 * Base list adapter in which subclasses supply a row layout id and a holder factory. getView
 * inflates the layout only for rows that are not recycled, keeps the holder in the view's tag, and
 * calls bind with the item and position on every call. Items sit in a public list that addItems
 * appends to and setItems replaces, and both notify the list view.
 */
package com.lanbevo.patient.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryAdapter<T> extends BaseAdapter {

	protected final LayoutInflater inflater;

	public FactoryAdapter(Context context) {
		// Starting with an empty ArrayList lets addItems work before any setItems call.
		this(context, new ArrayList<T>());
	}

	public FactoryAdapter(Context context, List<T> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public List<T> items;

	/**
	 * Null is ignored. The current list is changed in place, so it must support addAll.
	 */
	public void addItems(Collection<? extends T> items) {
		if (items != null) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	public final void setItems(Collection<?> items) {
		if (items != null) {
			this.items = (List<T>) items;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, which can only come from passing null to the
		// constructor.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static public interface ViewHolderFactory<T> {
		public void bind(T value, int position);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderFactory<T> holder;
		// A recycled view already carries its holder in the tag, so inflation and view lookups
		// happen only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(getLayoutId(), parent, false);
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderFactory<T>) convertView.getTag();
		}
		holder.bind(getItem(position), position);
		return convertView;
	}

	protected abstract int getLayoutId();

	protected abstract ViewHolderFactory<T> createViewHolder(View convertView);

	public static interface AdapterSingleKeyListener {
		String getKey();
	}

	/**
	 * Holder base for rows that ignore position. Subclasses override bindItem, which by default
	 * does nothing.
	 */
	static public class ViewHolderFactoryAdapter<T> implements ViewHolderFactory<T> {

		@Override
		public final void bind(T value, int position) {
			bindItem(value);
		}

		public void bindItem(T value) {

		}
	}
}
