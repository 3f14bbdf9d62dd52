package com.lanbevo.patient.activity.hospital;

import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lanbevo.patient.utils.Toaster;

/**
 * Marker listener in use until the first successful result arrives.
 */
class HospitalperiheryActivity$6 implements BaiduMap.OnMarkerClickListener {
    final HospitalperiheryActivity activity;

    HospitalperiheryActivity$6(HospitalperiheryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
				boolean b = false;
				// Markers without a title, such as the hospital marker, return false and leave the
				// tap to the map's default handling.
				if (!TextUtils.isEmpty(marker.getTitle())) {
					Toaster.showText(activity.getApplicationContext(), marker.getTitle());
					b = true;
				}
				return b;
    }
}
