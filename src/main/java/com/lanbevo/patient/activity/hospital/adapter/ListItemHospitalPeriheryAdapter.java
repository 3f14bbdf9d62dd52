package com.lanbevo.patient.activity.hospital.adapter;

import android.content.Context;
import android.view.View;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter {

	private final String distanceTip;

	public ListItemHospitalPeriheryAdapter(Context context, List list) {
		super(context, list);
		// The tip string is read once here and handed to every view holder as its format pattern
		// for the distance.
		distanceTip = context.getString(R.string.tip_distance);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.list_item_hospital_perihery;
	}

	@Override
	protected final ViewHolderFactory createViewHolder(View view) {
		// Every holder made here shares the same distance format read in the constructor.
		return new ListItemHospitalPeriheryAdapter$ViewHolder(view, distanceTip);
	}

}
