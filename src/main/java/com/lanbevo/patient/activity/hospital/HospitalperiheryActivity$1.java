package com.lanbevo.patient.activity.hospital;

import android.view.View;

/**
 * Header right button: shows or hides the list panel.
 */
class HospitalperiheryActivity$1 implements View.OnClickListener {
    final HospitalperiheryActivity activity;

    HospitalperiheryActivity$1(HospitalperiheryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleSlidingLayer();
    }
}
