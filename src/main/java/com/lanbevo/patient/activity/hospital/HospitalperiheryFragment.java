/*
 * A paged list fragment, with paging turned off, that loads places of one category around given
 * coordinates and reports back over the Otto bus. flag, longitude and latitude come from
 * newInstance's arguments on first creation and from saved state after that. They feed the
 * HospitalPeriheryListTask built by createPagerListener. Every loading result and every loaded
 * list is posted as a HospitalPeriheryEvent, and a row tap posts a LocationEvent.
 */
package com.lanbevo.patient.activity.hospital;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.activity.hospital.adapter.ListItemHospitalPeriheryAdapter;
import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.lanbevo.patient.activity.hospital.task.HospitalPeriheryListTask;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.ui.PagedItemFragment;

import java.util.ArrayList;
import java.util.List;

public class HospitalperiheryFragment extends PagedItemFragment {
    double longitude;
    double latitude;
	int flag;

	public static HospitalperiheryFragment newInstance(int flag, double longitude, double latitude) {
		HospitalperiheryFragment fragment = new HospitalperiheryFragment();

		Bundle arguments = new Bundle();
		arguments.putInt("flag", flag);
        arguments.putDouble("longitude", longitude);
        arguments.putDouble("latitude", latitude);
		fragment.setArguments(arguments);

		return fragment;
	}

	/**
	 * Changes only this field; the activity pairs it with the task's withFlag and a refresh.
	 */
	public final void setFlag(int flag) {
		this.flag = flag;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super.onActivityCreated, so it is already false when that call runs.
        pagingEnabled = false;
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation and saved values are used on recreation. With
        // neither, all three fields stay 0.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                flag = args.getInt("flag");
                longitude = args.getDouble("longitude");
                latitude = args.getDouble("latitude");
            }
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleInjector.saveState(this, outState);
    }

    @Override
	protected final List createItems() {
		return new ArrayList();
	}

	@Override
	protected final ListPagerRequestListener createPagerListener() {
        return new HospitalPeriheryListTask(getActivity(), this).withLocation(flag, longitude, latitude);
	}

	@Override
	public final void onLoadingResult(Message msg) {
		super.onLoadingResult(msg);

		// Posts the current items with msg.what. In the activity's dataChange, a nonzero code only
		// updates the header.
		BusProvider.getBus().post(Events.HospitalPeriheryEvent.message(items, msg.what));
	}

	public final void onDataLoaded(List itemList) {
		super.onDataLoaded(itemList);

		// Carries flag so the activity can pick the matching marker icon, which requires flag to
		// be 1 to 4.
		BusProvider.getBus().post(Events.HospitalPeriheryEvent.loaded(itemList, flag));
	}

	@Override
	protected final FactoryAdapter createAdapter(List itemList) {
		return new ListItemHospitalPeriheryAdapter(getActivity(), itemList);
	}

	@Override
	public final void onItemClick(ListView listView, View view, int position, long id) {
		super.onItemClick(listView, view, position, id);

		// The item is cast straight to the model, so every row must hold a
		// ListItemHospitalPeriheryModel.
		ListItemHospitalPeriheryModel item = (ListItemHospitalPeriheryModel) listView.getItemAtPosition(position);

		BusProvider.getBus().post(new Events.LocationEvent(item.latitude, item.longitude, item.name));
	}
}
