/*
 * Shows a hospital on a Baidu map and plots nearby places of a chosen category as markers. The
 * places load into a list fragment inside a sliding layer. onCreate copies the hospital's name,
 * address and coordinates from locationModel, zooms the map to 16, centers it on the hospital and
 * adds a hospital marker. Each of the four category buttons clears the map and sets the loading
 * flag. It then either creates HospitalperiheryFragment with its flag or retargets and refreshes
 * the existing one. Results come back over the Otto bus to dataChange, which plots markers, and to
 * location, which opens an info window for a tapped row.
 */
package com.lanbevo.patient.activity.hospital;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;
import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;
import com.lanbevo.patient.activity.hospital.task.HospitalPeriheryListTask;
import com.lanbevo.patient.base.BaseFragmentActivity;
import com.lanbevo.patient.utils.Toaster;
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
	/**
	 * Must be non-null when onCreate reads it after BundleInjector.restoreState, or onCreate fails
	 * with a NullPointerException.
	 */
	HospitalLocationModel locationModel;

	private String name;
	private String address;
	/**
	 * Hospital coordinates: every recenter, the hospital marker and each new list fragment use
	 * these, not the list items' positions.
	 */
	double latitude;
	double longitude;
	HeaderView header;
	BaiduMap baiduMap;
	/**
	 * Holds the last window shown, whether it came from a list row tap or a marker tap;
	 * baiduMap.hideInfoWindow closes it.
	 */
	InfoWindow infoWindow;
	/**
	 * Stays null until the first category click, which creates and commits it; later clicks reuse
	 * the same instance.
	 */
	HospitalperiheryFragment listFragment;
	/**
	 * Set to true by a category click and reset by the next HospitalPeriheryEvent in dataChange.
	 * While it is true, category clicks only show a loading toast.
	 */
	boolean loading;
	// Marker icons, indexed by category flag - 1
	private static int[] markerIconIds = new int[4];
	static {
		// Index 0 to 3 pairs with flags 1 to 4, which the drug, hotel, bank and ice buttons send
		// in that order.
		markerIconIds[0] = R.drawable.ico_baidu_medicine_store;
		markerIconIds[1] = R.drawable.ico_baidu_hotel;
		markerIconIds[2] = R.drawable.ico_baidu_bank;
		markerIconIds[3] = R.drawable.ico_baidu_stations;
	}
	/**
	 * Shared by all markers of the current category; it is replaced, and the old one recycled,
	 * each time a loaded result arrives.
	 */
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
		
		// The header's small right button opens or closes the sliding layer.
		findViewById(R.id.ibtn_right_small).setOnClickListener(new ToggleListClickListener(this));
		drugButton.setOnClickListener(new DrugClickListener(this));
		hotelButton.setOnClickListener(new HotelClickListener(this));
		bankButton.setOnClickListener(new BankClickListener(this));
		iceButton.setOnClickListener(new IceClickListener(this));
		// Must run before the reads of locationModel below.
		BundleInjector.restoreState(this, savedInstanceState);

		name = locationModel.name;
		address = locationModel.address;
		latitude = locationModel.latitude;
		longitude = locationModel.longitude;

		header = new HeaderView(this).setTitle(R.string.hospital_perihery_title).setRightSmallImage(R.drawable.btn_hospital_location_more_selector);

		baiduMap = mapView.getMap();
		// Zoom is set first, so the later moveToHospital call only has to animate the center.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
		// Until the first loaded result arrives, marker taps go to MarkerToastListener; dataChange
		// later swaps in MarkerInfoWindowListener.
		baiduMap.setOnMarkerClickListener(new MarkerToastListener(this));

		moveToHospital();
		addHospitalMarker();
	}

	/**
	 * Does not clear the map. Callers that want a fresh map call baiduMap.clear() first, as the
	 * category listeners do.
	 */
	final void moveToHospital() {
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
		addHospitalMarker();
	}

	/**
	 * The hospital marker gets no title, so MarkerToastListener returns false for taps on it.
	 */
	final void addHospitalMarker() {
		LatLng position = new LatLng(latitude, longitude);
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
		baiduMap.addOverlay(new MarkerOptions().position(position).icon(descriptor));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleInjector.saveState(this, outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs the activity's resume and pause forwarded to it. Registering here means
		// dataChange and location receive events only while the activity is resumed.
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
		// The map is destroyed before super.onDestroy, and the field is nulled so the activity no
		// longer refers to the view.
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@SuppressWarnings("UnusedDeclaration")
	@Subscribe
	public void dataChange(Events.HospitalPeriheryEvent e) {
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
			// A zero code means a data result, and the list items drive the markers.
			header.setProgressVisible(false);
			// Recycles the previous category's icon before the new one is built.
			if (markerIcon != null) {
				markerIcon.recycle();
			}
			// e.flag must be 1 to 4. For example, flag 3 (bank) picks markerIconIds[2], while 0 or
			// 5 would throw ArrayIndexOutOfBoundsException.
			markerIcon = BitmapDescriptorFactory.fromResource(markerIconIds[e.flag - 1]);
			List<ListItemHospitalPeriheryModel> modelList = e.items;
			// An empty result keeps the new icon but adds no markers and leaves the current marker
			// listener in place.
			if (modelList == null || modelList.isEmpty()) {
				return;
			}
			int size = modelList.size();
			for (int i = 0; i < size; i++) {
				ListItemHospitalPeriheryModel item = modelList.get(i);
				LatLng position = new LatLng(item.latitude, item.longitude);
				// Each item becomes a marker titled with its name at z-index 9; that title is what
				// MarkerInfoWindowListener later shows.
				MarkerOptions markerOptions = new MarkerOptions()
						.position(position)
						.icon(markerIcon)
						.title(item.name)
						.zIndex(9)
						.draggable(true);
				baiduMap.addOverlay(markerOptions);
			}
			// From here on, tapping a marker opens an info window instead of showing a toast.
			baiduMap.setOnMarkerClickListener(new MarkerInfoWindowListener(this));
		}
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("UnusedDeclaration")
	@Subscribe
	public void location(Events.LocationEvent e) {
		toggleSlidingLayer();
		View view = getLayoutInflater().inflate(R.layout.layout_hospital_location_title, null);
		TextView nameText = (TextView) view.findViewById(R.id.tv_name);
		nameText.setText(e.name);
		// Tapping the name text in the window hides the window again.
		nameText.setOnClickListener(new HideListInfoWindowListener(this));
		LatLng position = new LatLng(e.latitude, e.longitude);
		infoWindow = new InfoWindow(view, position, -47);
		baiduMap.showInfoWindow(infoWindow);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(position));
	}

	/**
	 * Opens the layer when it is closed and closes it when it is open; the header button and
	 * location both use it.
	 */
	final void toggleSlidingLayer() {
		if (!slidingLayer.isOpened()) {
			slidingLayer.openLayer();
		} else {
			slidingLayer.closeLayer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back first closes an open sliding layer and consumes the key; only when the layer is
		// closed does the key go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()) {
			slidingLayer.closeLayer();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Handles the header's right button by toggling the sliding layer.
	 */
	static class ToggleListClickListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		ToggleListClickListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			this.activity.toggleSlidingLayer();
		}
	}

	/**
	 * Selects category flag 1. The other three category listeners follow the same steps and differ
	 * only in the flag and the button they disable.
	 */
	static class DrugClickListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		DrugClickListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.hotelButton.setEnabled(true);
			activity.bankButton.setEnabled(true);
			activity.iceButton.setEnabled(true);
			activity.drugButton.setEnabled(false);
			// While a request is still loading, a further click only shows a toast.
			if (activity.loading) {
				Toaster.showTextRes(activity, R.string.dialog_loading_text);
			} else {
				activity.header.setProgressVisible(true);
				// Clears the map before the hospital is redrawn, so the previous category's
				// markers disappear.
				activity.baiduMap.clear();
				activity.loading = true;
				activity.moveToHospital();
				activity.addHospitalMarker();
				// The first click creates the fragment with flag, longitude and latitude,
				// longitude first as newInstance expects, and puts it in list_container.
				if (activity.listFragment == null) {
					activity.listFragment = HospitalperiheryFragment.newInstance(1, activity.longitude, activity.latitude);
					activity.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, activity.listFragment).commit();
				} else {
					// An existing fragment gets the new flag, and so does its pager task, then it
					// is refreshed. The cast holds because the fragment's createPagerListener
					// returns a HospitalPeriheryListTask.
					activity.listFragment.setFlag(1);
					((HospitalPeriheryListTask) activity.listFragment.getPagerListener()).withFlag(1);
					activity.listFragment.refresh();
				}
			}
		}
	}

	/**
	 * Same steps as DrugClickListener, with flag 2.
	 */
	static class HotelClickListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		HotelClickListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.drugButton.setEnabled(true);
			activity.bankButton.setEnabled(true);
			activity.iceButton.setEnabled(true);
			activity.hotelButton.setEnabled(false);
			if (activity.loading) {
				Toaster.showTextRes(activity, R.string.dialog_loading_text);
			} else {
				activity.header.setProgressVisible(true);
				activity.baiduMap.clear();
				activity.loading = true;
				activity.moveToHospital();
				activity.addHospitalMarker();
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

	/**
	 * Same steps as DrugClickListener, with flag 3.
	 */
	static class BankClickListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		BankClickListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.drugButton.setEnabled(true);
			activity.hotelButton.setEnabled(true);
			activity.iceButton.setEnabled(true);
			activity.bankButton.setEnabled(false);
			if (activity.loading) {
				Toaster.showTextRes(activity, R.string.dialog_loading_text);
			} else {
				activity.header.setProgressVisible(true);
				activity.baiduMap.clear();
				activity.loading = true;
				activity.moveToHospital();
				activity.addHospitalMarker();
				if (activity.listFragment == null) {
					activity.listFragment = HospitalperiheryFragment.newInstance(3, activity.longitude, activity.latitude);
					activity.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, activity.listFragment).commit();
				} else {
					activity.listFragment.setFlag(3);
					((HospitalPeriheryListTask) activity.listFragment.getPagerListener()).withFlag(3);
					activity.listFragment.refresh();
				}
			}
		}
	}

	/**
	 * Same steps as DrugClickListener, with flag 4, which dataChange maps to markerIconIds[3].
	 */
	static class IceClickListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		IceClickListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.drugButton.setEnabled(true);
			activity.hotelButton.setEnabled(true);
			activity.bankButton.setEnabled(true);
			activity.iceButton.setEnabled(false);
			if (activity.loading) {
				Toaster.showTextRes(activity, R.string.dialog_loading_text);
			} else {
				activity.header.setProgressVisible(true);
				activity.baiduMap.clear();
				activity.loading = true;
				activity.moveToHospital();
				activity.addHospitalMarker();
				if (activity.listFragment == null) {
					activity.listFragment = HospitalperiheryFragment.newInstance(4, activity.longitude, activity.latitude);
					activity.getSupportFragmentManager().beginTransaction().replace(R.id.list_container, activity.listFragment).commit();
				} else {
					activity.listFragment.setFlag(4);
					((HospitalPeriheryListTask) activity.listFragment.getPagerListener()).withFlag(4);
					activity.listFragment.refresh();
				}
			}
		}
	}

	/**
	 * Used until the first data result. A marker with a non-empty title shows it as a toast and
	 * consumes the tap; the untitled hospital marker returns false.
	 */
	static class MarkerToastListener implements BaiduMap.OnMarkerClickListener {
		final HospitalperiheryActivity activity;

		MarkerToastListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onMarkerClick(Marker marker) {
			boolean handled = false;
			if (!TextUtils.isEmpty(marker.getTitle())) {
				Toaster.showText(activity.getApplicationContext(), marker.getTitle());
				handled = true;
			}
			return handled;
		}
	}

	/**
	 * Installed by dataChange after a non-empty result. It shows the marker's title in an info
	 * window at the marker's position and always consumes the tap.
	 */
	static class MarkerInfoWindowListener implements BaiduMap.OnMarkerClickListener {
		final HospitalperiheryActivity activity;

		MarkerInfoWindowListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		@SuppressLint("InflateParams")
		public boolean onMarkerClick(Marker marker) {
			View view = activity.getLayoutInflater().inflate(R.layout.layout_hospital_location_title, null);
			TextView nameText = (TextView) view.findViewById(R.id.tv_name);
			nameText.setOnClickListener(new HideInfoWindowListener(this));
			LatLng position = marker.getPosition();
			nameText.setText(marker.getTitle());
			activity.infoWindow = new InfoWindow(view, position, -47);
			activity.baiduMap.showInfoWindow(activity.infoWindow);
			return true;
		}

		/**
		 * Closes the info window when its name text is tapped, reaching the map through the outer
		 * listener's activity.
		 */
		static class HideInfoWindowListener implements View.OnClickListener {
			final MarkerInfoWindowListener listener;

			HideInfoWindowListener(MarkerInfoWindowListener listener) {
				this.listener = listener;
			}

			@Override
			public void onClick(View v) {
				listener.activity.baiduMap.hideInfoWindow();
			}
		}
	}

	/**
	 * Hides windows that location opened from a list row tap.
	 */
	static class HideListInfoWindowListener implements View.OnClickListener {
		final HospitalperiheryActivity activity;

		HideListInfoWindowListener(HospitalperiheryActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.baiduMap.hideInfoWindow();
		}
	}
}
