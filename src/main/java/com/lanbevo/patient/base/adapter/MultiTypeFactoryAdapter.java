/*
 * List adapter for rows built from several layouts. Each item reports its own view type, and
 * getView inflates the layout that the subclass maps to that type. It then binds through a holder
 * the subclass creates for that type and keeps in the view's tag for reuse.
 */
package com.lanbevo.patient.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanbevo.patient.ui.MultiTypeViewTypeListener;

import java.util.List;

public abstract class MultiTypeFactoryAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;

	protected List items;

	public MultiTypeFactoryAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	private MultiTypeViewTypeListener getItemAt(int position) {
		// Every item must implement MultiTypeViewTypeListener, or this cast throws when the row is
		// counted by type or drawn.
		return (MultiTypeViewTypeListener) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// ListView uses this value to choose which recycled view to pass in, so it must lie
		// between 0 and getViewTypeCount() minus 1.
		return getItemAt(position).getViewType();
	}

	public interface MultiTypeViewHolderFactory {
		public void bind(Object value);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MultiTypeViewHolderFactory holder;
		// The type is read before the null check because both inflation and holder creation depend
		// on it.
		int itemtype = getItemViewType(position);
		if (convertView == null) {
			convertView = inflater.inflate(getLayoutForType(itemtype), parent, false);
			holder = createViewHolder(convertView, itemtype);
			convertView.setTag(holder);
		} else {
			holder = (MultiTypeViewHolderFactory) convertView.getTag();
		}
		holder.bind(getItemAt(position));
		return convertView;
	}

	abstract protected int getLayoutForType(int type);

	abstract protected MultiTypeViewHolderFactory createViewHolder(View convertView, int type);

}
