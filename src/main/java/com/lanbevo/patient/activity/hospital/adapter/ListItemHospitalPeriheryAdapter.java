/*
 * Turns a list of nearby-hospital models into rows, giving the base adapter a row layout and a
 * holder factory. Each holder fills name, distance and address from one item. The distance format
 * string is read from resources once per adapter and shared by every holder.
 */
package com.lanbevo.patient.activity.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter {

	private final String distanceTip;

	public ListItemHospitalPeriheryAdapter(Context context, List list) {
		super(context, list);
		// Resolved once here so every row reuses the same string rather than looking up the
		// resource per row.
		distanceTip = context.getString(R.string.tip_distance);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_hospital_perihery;
	}

	@Override
	protected final ViewHolderFactory createViewHolder(View view) {
		return new ViewHolder(view, distanceTip);
	}

	static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {
		TextView nameView;
		TextView distanceView;
		TextView addressView;

		private String distanceFormat;

		public ViewHolder(View view, String distanceFormat) {
			nameView = (TextView) view.findViewById(R.id.tv_name);
			distanceView = (TextView) view.findViewById(R.id.tv_distance);
			addressView = (TextView) view.findViewById(R.id.tv_address);
			this.distanceFormat = distanceFormat;
		}

		@Override
		public final void bindItem(Object item) {
			// List items must be ListItemHospitalPeriheryModel; any other type throws
			// ClassCastException here.
			ListItemHospitalPeriheryModel model = (ListItemHospitalPeriheryModel) item;
			nameView.setText(model.name);
			// model.distance is an int, so the format resource needs an integer specifier; for
			// example "%dm" with distance 350 gives "350m", while a %f specifier would make
			// String.format throw.
			distanceView.setText(String.format(distanceFormat, model.distance));
			addressView.setText(model.address);

		}
	}
}
