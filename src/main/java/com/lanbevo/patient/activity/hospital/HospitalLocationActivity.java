/*
 * Shows a Baidu map centred on a hospital, tracks the user's position and heading, and plans
 * transit, driving or walking routes from the user to the hospital. onCreate calls
 * BundleInjector.restoreState, then takes the destination from locationModel, drops a hospital
 * marker and starts a LocationClient. Its listener writes currentLatitude/currentLongitude and the
 * shared myLocationData. The orientation listener, registered in onResume and removed in onPause,
 * rebuilds myLocationData with a heading, but only after the first fix has created
 * locationDataBuilder. A route button click clears the map, lazily creates routePlanSearch, and
 * routePlanListener draws the first route line returned.
 */
package com.lanbevo.patient.activity.hospital;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.activity.hospital.model.HospitalLocationModel;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.utils.Toaster;
import com.lanrelor.rubik.patient.R;

public class HospitalLocationActivity extends BaseActivity
{
	/**
	 * Written by $$ExtraInjector from the required "model" extra and by $$Icicle on restore;
	 * onCreate dereferences it with no null check.
	 */
	HospitalLocationModel locationModel;

	/**
	 * The three overlay subclasses differ only in base type; each swaps the start and terminal
	 * markers for the app's ico_baidu_st and ico_baidu_en drawables.
	 */
	class MyDrivingRouteOverlay extends DrivingRouteOverlay
	{
		public MyDrivingRouteOverlay(BaiduMap map)
		{
			super(map);
		}

		public BitmapDescriptor getStartMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
		}

		public BitmapDescriptor getTerminalMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
		}
	}

	class MyTransitRouteOverlay extends TransitRouteOverlay
	{
		public MyTransitRouteOverlay(BaiduMap map)
		{
			super(map);
		}

		public BitmapDescriptor getStartMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
		}

		public BitmapDescriptor getTerminalMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
		}
	}

	class MyWalkingRouteOverlay extends WalkingRouteOverlay
	{
		public MyWalkingRouteOverlay(BaiduMap map)
		{
			super(map);
		}

		public BitmapDescriptor getStartMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
		}

		public BitmapDescriptor getTerminalMarker()
		{
			return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
		}
	}

	private String hospitalName;
	String city;
	private String cityName;
	private MyLocationConfiguration.LocationMode locationMode;
	BitmapDescriptor directionIcon;
	private LocationClient locationClient;
	BaiduMap baiduMap;
	MapView mapView;
	/**
	 * Created on the first fix and reused. Later builds set only the fields they change, so
	 * accuracy from the first fix and the sensor's last direction carry forward.
	 */
	MyLocationData.Builder locationDataBuilder;
	/**
	 * Null until the first location fix; the sensor listener checks this before it touches
	 * locationDataBuilder.
	 */
	MyLocationData myLocationData;
	private SensorManager sensorManager;
	private Sensor orientationSensor;
	ImageButton busButton;
	ImageButton driverButton;
	ImageButton walkButton;
	/**
	 * Created on the first route click and destroyed in onDestroy if it exists.
	 */
	RoutePlanSearch routePlanSearch = null;
	/**
	 * Both are replaced on every successful route result and hold the last route drawn.
	 */
	RouteLine routeLine = null;
	OverlayManager overlayManager = null;
	/**
	 * Both stay 0.0 until the first fix, so a route requested earlier starts from latitude 0,
	 * longitude 0.
	 */
	double currentLatitude;
	double currentLongitude;
	double destLatitude;
	double destLongitude;
	// When set, the map is recentred on the next location fix.
	boolean locatePending = false;
	OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener()
	{
		public void onGetDrivingRouteResult(DrivingRouteResult result)
		{
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
			{
				Toaster.showTextRes(getApplicationContext(), R.string.baidu_no_data);
			}
			else {
				if (result.error == SearchResult.ERRORNO.NO_ERROR)
				{
					// Only the first route line is used. An empty list throws
					// IndexOutOfBoundsException here; the walking handler alone catches it.
					HospitalLocationActivity.this.routeLine = result.getRouteLines().get(0);
					DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(HospitalLocationActivity.this.baiduMap);
					// Routing marker taps to the overlay lets it react to clicks on its own start,
					// end and step markers.
					HospitalLocationActivity.this.baiduMap.setOnMarkerClickListener(overlay);
					HospitalLocationActivity.this.overlayManager = overlay;
					// setData must come before addToMap. zoomToSpan fits the camera to what
					// addToMap added, so it has to run last.
					overlay.setData(result.getRouteLines().get(0));
					overlay.addToMap();
					overlay.zoomToSpan();
				}
			}
		}

		public void onGetTransitRouteResult(TransitRouteResult result)
		{
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
			{
				Toaster.showTextRes(getApplicationContext(), R.string.baidu_no_data);
			}
			else
			{
				if (result.error == SearchResult.ERRORNO.NO_ERROR)
				{
					HospitalLocationActivity.this.routeLine = result.getRouteLines().get(0);
					TransitRouteOverlay overlay = new MyTransitRouteOverlay(HospitalLocationActivity.this.baiduMap);
					HospitalLocationActivity.this.baiduMap.setOnMarkerClickListener(overlay);
					HospitalLocationActivity.this.overlayManager = overlay;
					overlay.setData(result.getRouteLines().get(0));
					overlay.addToMap();
					overlay.zoomToSpan();
				}

			}
		}

		public void onGetWalkingRouteResult(WalkingRouteResult result)
		{
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
			{
				Toaster.showTextRes(getApplicationContext(), R.string.baidu_no_data);
			}
			else
			{
				if (result.error == SearchResult.ERRORNO.NO_ERROR)
				{
					// Any exception while drawing the walking route falls back to the no-data
					// toast instead of propagating.
					try
					{
						HospitalLocationActivity.this.routeLine = result.getRouteLines().get(0);
						HospitalLocationActivity.MyWalkingRouteOverlay overlay = new HospitalLocationActivity.MyWalkingRouteOverlay(HospitalLocationActivity.this.baiduMap);
						HospitalLocationActivity.this.baiduMap.setOnMarkerClickListener(overlay);
						HospitalLocationActivity.this.overlayManager = overlay;
						overlay.setData(result.getRouteLines().get(0));
						overlay.addToMap();
						overlay.zoomToSpan();
					}
					catch (Exception e)
					{
						Toaster.showTextRes(getApplicationContext(), R.string.baidu_no_data);
					}
				}

			}
		}
	};
	private BDLocationListener locationListener = new BDLocationListener()
	{
		public void onReceiveLocation(BDLocation location)
		{
			// onDestroy sets mapView to null, so fixes that arrive after it are dropped here.
			if (location != null && HospitalLocationActivity.this.mapView != null)
			{
				HospitalLocationActivity.this.currentLatitude = location.getLatitude();
				HospitalLocationActivity.this.currentLongitude = location.getLongitude();
				// The first fix builds with accuracy from location.getRadius(); later fixes update
				// only latitude and longitude on the same builder.
				if (HospitalLocationActivity.this.myLocationData == null)
				{
					HospitalLocationActivity.this.locationDataBuilder = new MyLocationData.Builder();
					HospitalLocationActivity.this.myLocationData = HospitalLocationActivity.this.locationDataBuilder.latitude(location.getLatitude()).longitude(location.getLongitude()).accuracy(location.getRadius()).build();
				}
				else
				{
					HospitalLocationActivity.this.myLocationData = HospitalLocationActivity.this.locationDataBuilder.latitude(location.getLatitude()).longitude(location.getLongitude()).build();
				}
				// Pushing the data makes the map draw the location marker with directionIcon at
				// the new position.
				HospitalLocationActivity.this.baiduMap.setMyLocationData(HospitalLocationActivity.this.myLocationData);
				if (HospitalLocationActivity.this.locatePending)
				{
					HospitalLocationActivity.this.locatePending = false;
					HospitalLocationActivity.this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(HospitalLocationActivity.this.myLocationData.latitude, HospitalLocationActivity.this.myLocationData.longitude)));
				}
			}
		}

		public void onReceivePoi(BDLocation location)
		{
		}
	};
	private View.OnClickListener clickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// All three buttons are re-enabled, then the clicked one is disabled, so the current
			// mode cannot be requested twice in a row.
			HospitalLocationActivity.this.busButton.setEnabled(true);
			HospitalLocationActivity.this.driverButton.setEnabled(true);
			HospitalLocationActivity.this.walkButton.setEnabled(true);
			v.setEnabled(false);
			// clear removes every overlay: the previous route and the hospital marker added in
			// onCreate.
			HospitalLocationActivity.this.baiduMap.clear();
			PlanNode startNode = PlanNode.withLocation(new LatLng(HospitalLocationActivity.this.currentLatitude, HospitalLocationActivity.this.currentLongitude));
			PlanNode endNode = PlanNode.withLocation(new LatLng(HospitalLocationActivity.this.destLatitude, HospitalLocationActivity.this.destLongitude));
			if (HospitalLocationActivity.this.routePlanSearch == null)
			{
				HospitalLocationActivity.this.routePlanSearch = RoutePlanSearch.newInstance();
				HospitalLocationActivity.this.routePlanSearch.setOnGetRoutePlanResultListener(HospitalLocationActivity.this.routePlanListener);
			}

			// Transit planning also needs a city. It gets city, which onCreate set to the model's
			// address; driving and walking need only the two nodes.
			if (HospitalLocationActivity.this.busButton.equals(v))
			{
				HospitalLocationActivity.this.routePlanSearch.transitSearch(new TransitRoutePlanOption().from(startNode).city(HospitalLocationActivity.this.city).to(endNode));
			}
			else if (HospitalLocationActivity.this.driverButton.equals(v))
			{
				HospitalLocationActivity.this.routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
			}
			else if (HospitalLocationActivity.this.walkButton.equals(v))
			{
				HospitalLocationActivity.this.routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
			}
		}
	};
	private SensorEventListener sensorListener = new SensorEventListener()
	{
		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}

		public void onSensorChanged(SensorEvent event)
		{
			// For TYPE_ORIENTATION, values[0] is the azimuth in degrees, 0 to 360, used as the
			// marker heading.
			float direction = event.values[0];
			if (HospitalLocationActivity.this.myLocationData != null)
			{
				// Reusing the builder keeps the last latitude, longitude and accuracy; only
				// direction changes, e.g. 90 points the icon east.
				HospitalLocationActivity.this.myLocationData = HospitalLocationActivity.this.locationDataBuilder.direction(direction).build();
				HospitalLocationActivity.this.baiduMap.setMyLocationData(HospitalLocationActivity.this.myLocationData);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_navigation);
		// State must be restored before locationModel is read below.
		BundleInjector.restoreState(this, savedInstanceState);
		// hospitalName takes the model name and city the model address, as assigned here.
		hospitalName = locationModel.name;
		city = locationModel.address;
		destLatitude = locationModel.latitude;
		destLongitude = locationModel.longitude;
		cityName = city;
		busButton = (ImageButton) findViewById(R.id.ibtn_bus);
		driverButton = (ImageButton) findViewById(R.id.ibtn_driver);
		walkButton = (ImageButton) findViewById(R.id.ibtn_walk);
		mapView = (MapView) findViewById(R.id.mpv);
		new HeaderView(this).setTitle(R.string.hospital_navigation_title);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// Zoom level 16 is set first, then the camera is animated to the hospital at that zoom.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
		busButton.setOnClickListener(clickListener);
		driverButton.setOnClickListener(clickListener);
		walkButton.setOnClickListener(clickListener);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(destLatitude, destLongitude)));
		LatLng hospitalPosition = new LatLng(destLatitude, destLongitude);
		BitmapDescriptor hospitalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
		baiduMap.addOverlay(new MarkerOptions().position(hospitalPosition).icon(hospitalIcon));
		locationClient = new LocationClient(getApplicationContext());
		locationClient.setAK("YOUR_BAIDU_LOCATION_AK");
		directionIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_direction);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		// A scan span of 5000 ms asks for a fix about every 5 seconds. bd09ll gives coordinates in
		// the system the Baidu map itself uses, so fixes need no conversion.
		option.setScanSpan(5000);
		option.setPoiNumber(5);
		option.setPoiDistance(1000);
		option.setPoiExtraInfo(true);
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// NORMAL mode draws the user marker without moving the camera with it; the true flag shows
		// the direction, drawn with directionIcon.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, directionIcon));
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(locationListener);
		locationClient.start();
		sensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
		// This can be null on devices without an orientation sensor; onResume and onPause then
		// skip the listener, and the heading is never set.
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
	}

	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stores locationModel so a recreated activity can restore it through
		// BundleInjector.restoreState in onCreate.
		BundleInjector.saveState(this, outState);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
	}

	protected void onPause()
	{
		// Location updates and the sensor listener are stopped while the activity is hidden;
		// onResume starts them again.
		mapView.onPause();
		locationClient.stop();
		super.onPause();
		if (orientationSensor != null)
		{
			sensorManager.unregisterListener(sensorListener);
		}
	}

	protected void onResume()
	{
		mapView.onResume();
		locationClient.start();
		super.onResume();
		if (orientationSensor != null)
		{
			sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	protected void onDestroy()
	{
		// The my-location layer is turned off and routePlanSearch released before the map view is
		// destroyed.
		baiduMap.setMyLocationEnabled(false);
		if (routePlanSearch != null)
		{
			routePlanSearch.destroy();
		}
		mapView.onDestroy();
		// Nulling mapView makes locationListener ignore any fix that arrives after destruction.
		mapView = null;
		super.onDestroy();
	}


}
