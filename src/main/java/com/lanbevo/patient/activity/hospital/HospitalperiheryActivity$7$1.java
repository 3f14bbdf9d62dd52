package com.lanbevo.patient.activity.hospital;

import android.view.View;

/**
 * Tapping the info window's title hides the window.
 */
class HospitalperiheryActivity$7$1 implements View.OnClickListener {
    final HospitalperiheryActivity$7 listener;

    HospitalperiheryActivity$7$1(HospitalperiheryActivity$7 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
						listener.activity.baiduMap.hideInfoWindow();
					}
}
