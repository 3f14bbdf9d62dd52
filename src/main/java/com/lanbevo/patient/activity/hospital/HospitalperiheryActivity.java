package com.lanbevo.patient.activity.hospital;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;
import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.lanbevo.patient.widget.SlidingLayer;
import com.lanbevo.patient.widget.fonts.CustomFontRadioButton;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.patient.R;

import java.util.List;

@SuppressWarnings("unused")
public class HospitalperiheryActivity extends BaseFragmentActivity {
	MapView mapView;
	SlidingLayer slidingLayer;
	CustomFontRadioButton drugButton;
	CustomFontRadioButton hotelButton;
	CustomFontRadioButton bankButton;
	CustomFontRadioButton iceButton;
	HospitalLocationModel locationModel;

	private String name;
	private String address;
	double latitude;
	double longitude;
	HeaderView header;
	BaiduMap baiduMap;
	InfoWindow infoWindow;
	HospitalperiheryFragment listFragment;
	boolean loading;
	// Marker icons, indexed by category flag - 1
	private static int[] markerIconIds = new int[4];
	static {
		markerIconIds[0] = R.drawable.ico_baidu_medicine_store;
		markerIconIds[1] = R.drawable.ico_baidu_hotel;
		markerIconIds[2] = R.drawable.ico_baidu_bank;
		markerIconIds[3] = R.drawable.ico_baidu_stations;
	}
	private BitmapDescriptor markerIcon;
	
	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_perihery);
		mapView = (MapView) findViewById(R.id.mpv);
		slidingLayer = (SlidingLayer) findViewById(R.id.sliding_layer);
		drugButton = (CustomFontRadioButton) findViewById(R.id.rbtn_drug);
		hotelButton = (CustomFontRadioButton) findViewById(R.id.rbtn_hotel);
		bankButton = (CustomFontRadioButton) findViewById(R.id.rbtn_bank);
		iceButton = (CustomFontRadioButton) findViewById(R.id.rbtn_ice);
		
		findViewById(R.id.ibtn_right_small).setOnClickListener(new HospitalperiheryActivity$1(this));
		drugButton.setOnClickListener(new HospitalperiheryActivity$2(this));
		hotelButton.setOnClickListener(new HospitalperiheryActivity$3(this));
		bankButton.setOnClickListener(new HospitalperiheryActivity$4(this));
		iceButton.setOnClickListener(new HospitalperiheryActivity$5(this));
		// Restores locationModel from the saved state before its fields are read below; on a fresh
		// start the value comes from the 'model' extra instead.
		BundleInjector.restoreState(this, savedInstanceState);

		// Copies the hospital's name, address and coordinates, which center the map and seed every
		// category search.
		name = locationModel.name;
		address = locationModel.address;
		latitude = locationModel.latitude;
		longitude = locationModel.longitude;

		header = new HeaderView(this).setTitle(R.string.hospital_perihery_title).setRightSmallImage(R.drawable.btn_hospital_location_more_selector);

		baiduMap = mapView.getMap();
		// Zoom level 16 is set before the first move so the animation to the hospital lands at
		// that scale.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
		baiduMap.setOnMarkerClickListener(new HospitalperiheryActivity$6(this));

		// moveToHospital already adds a hospital marker, so this second call draws a duplicate at
		// the same spot.
		moveToHospital();
		addHospitalMarker();
	}

	final void moveToHospital() {
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
		baiduMap.animateMapStatus(mapStatus);
		addHospitalMarker();
	}

	final void addHospitalMarker() {
		LatLng position = new LatLng(latitude, longitude);
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
		MarkerOptions markerOptions = new MarkerOptions().position(position).icon(descriptor);
		baiduMap.addOverlay(markerOptions);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleInjector.saveState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@SuppressWarnings("UnusedDeclaration")
	@Subscribe
	public void dataChange(Events.HospitalPeriheryEvent e) {
		// Any event clears the loading flag, even an empty or failed one, so the category buttons
		// accept clicks again.
		loading = false;

		if (e == null)
			return;

		// A nonzero code comes from handleMessage; the list button is hidden only for an error
		// whose code is not 200.
		if (e.code != 0) {
			header.setProgressVisible(false);
			if (e.hasError && e.code != 200) {
				header.setRightSmallVisible(false);
			} else {
				header.setRightSmallVisible(true);
			}
		} else {
			header.setProgressVisible(false);
			// Frees the previous category's icon before loading the new one, so only one category
			// bitmap is held at a time.
			if (markerIcon != null) {
				markerIcon.recycle();
			}
			// flag must be 1 to 4; for example flag 2 selects markerIconIds[1], the hotel icon.
			// Any other value throws.
			markerIcon = BitmapDescriptorFactory.fromResource(markerIconIds[e.flag - 1]);
			List<ListItemHospitalPeriheryModel> modelList = e.items;
			// An empty result leaves the map showing just the hospital marker.
			if (modelList == null || modelList.isEmpty()) {
				return;
			}
			int size = modelList.size();
			for (int i = 0; i < size; i++) {
				ListItemHospitalPeriheryModel item = modelList.get(i);
				LatLng position = new LatLng(item.latitude, item.longitude);
				MarkerOptions markerOptions = new MarkerOptions()
						.position(position)
						.icon(markerIcon)
						.title(item.name)
						.zIndex(9)
						.draggable(true);
				baiduMap.addOverlay(markerOptions);
			}
			// Replaces the title toast from onCreate with a listener that opens an info window for
			// any tapped marker.
			baiduMap.setOnMarkerClickListener(new HospitalperiheryActivity$7(this));
		}
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("UnusedDeclaration")
	@Subscribe
	public void location(Events.LocationEvent e) {
		// Posted when a list row is tapped; toggling here normally closes the open list panel so
		// the map can be seen.
		toggleSlidingLayer();
		View view = getLayoutInflater().inflate(R.layout.layout_hospital_location_title, null);
		TextView nameText = (TextView) view.findViewById(R.id.tv_name);
		nameText.setText(e.name);
		nameText.setOnClickListener(new HospitalperiheryActivity$8(this));
		LatLng ll = new LatLng(e.latitude, e.longitude);
		// The window is drawn 47 pixels above the point so it sits over the marker rather than
		// covering it.
		infoWindow = new InfoWindow(view, ll, -47);
		baiduMap.showInfoWindow(infoWindow);
		MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(ll);
		baiduMap.animateMapStatus(mapStatus);
	}

	final void toggleSlidingLayer() {
		// Opens the list panel if it is closed and closes it if it is open; both the header button
		// and list selections use this.
		if (!slidingLayer.isOpened()) {
			slidingLayer.openLayer();
		} else {
			slidingLayer.closeLayer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b;
		// Back closes an open list panel first; only when the panel is closed does it fall through
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()) {
			slidingLayer.closeLayer();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
}
