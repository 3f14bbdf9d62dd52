package com.lanbevo.patient.activity.hospital;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.lanrelor.rubik.patient.R;

/**
 * Marker listener used once results have loaded; it shows the tapped marker's title in an info
 * window.
 */
class HospitalperiheryActivity$7 implements BaiduMap.OnMarkerClickListener {
    final HospitalperiheryActivity activity;

    HospitalperiheryActivity$7(HospitalperiheryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public boolean onMarkerClick(Marker marker) {
				View view = activity.getLayoutInflater().inflate(R.layout.layout_hospital_location_title, null);
				TextView nameText = (TextView) view.findViewById(R.id.tv_name);
				nameText.setOnClickListener(new HospitalperiheryActivity$7$1(this));
				// The window is anchored at the marker's own position, offset 47 pixels upward so
				// it sits above the icon.
				LatLng ll = marker.getPosition();
				nameText.setText(marker.getTitle());
				activity.infoWindow = new InfoWindow(view, ll, -47);
				activity.baiduMap.showInfoWindow(activity.infoWindow);
				// Returning true consumes the tap, so the map's default handling does not run.
				return true;
    }
}
