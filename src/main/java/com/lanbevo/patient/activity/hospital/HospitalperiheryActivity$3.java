package com.lanbevo.patient.activity.hospital;

import android.view.View;

import com.lanbevo.patient.activity.hospital.task.HospitalPeriheryListTask;
import com.lanbevo.patient.utils.Toaster;
import com.lanrelor.rubik.patient.R;

class HospitalperiheryActivity$3 implements View.OnClickListener {
    final HospitalperiheryActivity activity;

    HospitalperiheryActivity$3(HospitalperiheryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
				// Hotel category (flag 2): only its own button is disabled, so it cannot be
				// requested twice.
				activity.drugButton.setEnabled(true);
				activity.bankButton.setEnabled(true);
				activity.iceButton.setEnabled(true);
				activity.hotelButton.setEnabled(false);
				// While a request is still in flight, a toast is shown and nothing is reloaded.
				if (activity.loading) {
					Toaster.showTextRes(activity, R.string.dialog_loading_text);
				} else {
					activity.header.setProgressVisible(true);
					// Clearing the map removes every overlay, including the hospital marker, so it
					// has to be drawn again.
					activity.baiduMap.clear();
					activity.loading = true;
					activity.moveToHospital();
					activity.addHospitalMarker();
					// The first click creates the list fragment; later clicks reuse it and
					// retarget both the fragment and its task to the new flag before refreshing.
					if (activity.listFragment == null) {
						activity.listFragment = HospitalperiheryFragment.newInstance(2, activity.longitude, activity.latitude);
						activity.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, activity.listFragment).commit();
					} else {
						activity.listFragment.setFlag(2);
						((HospitalPeriheryListTask) activity.listFragment.getPagerListener()).withFlag(2);
						activity.listFragment.refresh();
					}
				}
    }
}
