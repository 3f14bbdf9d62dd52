package com.lanbevo.patient.activity.hospital;

import android.view.View;

/**
 * Tapping the title of the info window opened from the list hides it.
 */
class HospitalperiheryActivity$8 implements View.OnClickListener {
    final HospitalperiheryActivity activity;

    HospitalperiheryActivity$8(HospitalperiheryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
							activity.baiduMap.hideInfoWindow();
						}
}
