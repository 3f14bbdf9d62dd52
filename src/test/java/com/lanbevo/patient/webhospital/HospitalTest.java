/*
 * Covers the screens reached from the home screen's 医院导航 entry: the hospital web detail page, the
 * route map and the nearby-places map. Each test starts with a fresh stub server and no location
 * fix, opens the detail activity, then clicks through to the screen it checks. Map state is read
 * from the BaiduMap overlays, picking markers by their icon resource, so titles and positions come
 * back in overlay order. Routes and place searches finish asynchronously, so tests wait with
 * Host.await for the expected marker, toast or visibility before asserting. tearDown clears the
 * static location fix again.
 */
package com.lanbevo.patient.webhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.home.WapMainActivity;
import com.lanbevo.patient.activity.hospital.HospitalLocationActivity;
import com.lanbevo.patient.activity.hospital.HospitalWebDetailActivity;
import com.lanbevo.patient.activity.hospital.HospitalperiheryActivity;
import com.lanbevo.patient.widget.SlidingLayer;
import com.lanrelor.rubik.patient.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Hospital navigation: the detail page, route navigation and nearby places. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HospitalTest {

    /**
     * Where the route and nearby maps start centred and where every route ends; assertAt compares
     * against it to within 1e-6 degrees.
     */
    private static final double HOSPITAL_LAT = 30.2741, HOSPITAL_LNG = 120.1551;

    private HospitalWebDetailActivity detail;

    @Before
    public void setUp() {
        Host.boot();
        Host.freshServer();
        // The fix is static on LocationClient, and null means no fix at all, which
        // noRouteBeforeAFixShowsTheTip relies on.
        LocationClient.setFix(null);
        Activity home = Host.startToHome();
        WapTest.clickText(home, "医院导航");
        detail = Host.next(home);
    }

    @After
    public void tearDown() {
        LocationClient.setFix(null);
    }

    @Test
    public void detailPageShowsOnceLoadedAndOpensTheGuides() {
        WebView web = (WebView) detail.findViewById(R.id.slwb);
        // The detail page loads hospital_url with the WebView hidden behind the loading view until
        // progress reaches 100.
        assertEquals(detail.getString(R.string.hospital_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.hospital_detail_loading).getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.hospital_detail_loading).getVisibility());

        // links elsewhere open outside the app
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/file/web/guide.html"));
        // The outside link is started through the application context, so its intent is read from
        // the app's shadow rather than the activity's.
        Intent outside = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://127.0.0.1:18080/file/web/guide.html", outside.getDataString());

        detail.findViewById(R.id.ibtn_floor_navigation).performClick();
        WapMainActivity floor = Host.next(detail);
        assertEquals(detail.getString(R.string.hospital_floor_url), WapTest.lastUrl(floor));
        // With AppContext.enabled false the floor button only shows the tip_function toast and
        // starts nothing; finally restores the static flag so later tests see it on.
        AppContext.enabled = false;
        try {
            detail.findViewById(R.id.ibtn_floor_navigation).performClick();
            assertEquals(detail.getString(R.string.tip_function), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        } finally {
            AppContext.enabled = true;
        }
    }

    @Test
    public void routesRunFromMyLocationToTheHospital() {
        // The fix at 30.2650, 120.1450 is where each route's start marker and the own-location dot
        // must appear.
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.2650);
        fix.setLongitude(120.1450);
        fix.setRadius(30);
        LocationClient.setFix(fix);
        detail.findViewById(R.id.ibtn_navigation).performClick();
        HospitalLocationActivity route = Host.next(detail);
        assertEquals(route.getString(R.string.hospital_navigation_title), WapTest.text(route, R.id.tv_header_title));

        BaiduMap map = map(route);
        // The map opens at zoom 16 on the hospital with exactly one hospital marker; the
        // own-location data arrives later, hence the await.
        assertEquals(16f, map.getMapStatus().zoom, 0);
        assertAt(HOSPITAL_LAT, HOSPITAL_LNG, map.getMapStatus().target);
        assertEquals(1, markers(map, R.drawable.ico_baidu_hospital).size());
        Host.await(() -> map.getLocationData() != null);
        MyLocationData me = map.getLocationData();
        assertAt(30.2650, 120.1450, new LatLng(me.latitude, me.longitude));

        // For each mode the clicked button turns disabled, one start marker sits at the fix, one
        // end marker at the hospital, a Polyline is the first overlay and the zoom ends above 12;
        // walk is enabled again once driving is picked.
        for (int button : new int[] {R.id.ibtn_walk, R.id.ibtn_bus, R.id.ibtn_driver}) {
            route.findViewById(button).performClick();
            assertFalse(route.findViewById(button).isEnabled());
            Host.await(() -> !markers(map, R.drawable.ico_baidu_en).isEmpty());
            assertAt(30.2650, 120.1450, markers(map, R.drawable.ico_baidu_st).get(0).getPosition());
            assertAt(HOSPITAL_LAT, HOSPITAL_LNG, markers(map, R.drawable.ico_baidu_en).get(0).getPosition());
            assertEquals(1, markers(map, R.drawable.ico_baidu_en).size());
            assertTrue(map.getOverlays().get(0) instanceof Polyline);
            assertTrue(map.getMapStatus().zoom > 12);
        }
        assertTrue(route.findViewById(R.id.ibtn_walk).isEnabled());
    }

    @Test
    public void noRouteBeforeAFixShowsTheTip() {
        // Without a fix, a driving route shows the baidu_no_data toast and draws no overlays.
        detail.findViewById(R.id.ibtn_navigation).performClick();
        HospitalLocationActivity route = Host.next(detail);

        route.findViewById(R.id.ibtn_driver).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(route.getString(R.string.baidu_no_data), ShadowToast.getTextOfLatestToast());
        assertTrue(map(route).getOverlays().isEmpty());
    }

    @Test
    public void nearbyPlacesListAndMarkers() {
        detail.findViewById(R.id.ibtn_navigation_perihery).performClick();
        HospitalperiheryActivity nearby = Host.next(detail);
        BaiduMap map = map(nearby);
        assertAt(HOSPITAL_LAT, HOSPITAL_LNG, map.getMapStatus().target);

        // the header's progress bar shows while the places load
        View progress = nearby.findViewById(R.id.pbar_header);
        // The header progress bar stays visible from the click until the medicine-store markers
        // appear.
        nearby.findViewById(R.id.rbtn_drug).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        Host.await(() -> !markers(map, R.drawable.ico_baidu_medicine_store).isEmpty());
        assertEquals(View.GONE, progress.getVisibility());
        // Titles come in overlay order, which the expected list shows to be nearest first, the 189
        // m shop leading.
        List<String> names = titles(markers(map, R.drawable.ico_baidu_medicine_store));
        // nearest first, the shop 12 km away is not near
        assertEquals("[青禾大药房（庆春店）, 华东医药连锁药店, 方回春堂国药馆]", names.toString());

        SlidingLayer layer = (SlidingLayer) nearby.findViewById(R.id.sliding_layer);
        assertFalse(layer.isOpened());
        // ibtn_right_small opens the sliding layer, whose rows show each name, its distance text
        // and its address.
        nearby.findViewById(R.id.ibtn_right_small).performClick();
        assertTrue(layer.isOpened());
        List<String> texts = shown(layer);
        assertTrue(texts.toString(), texts.containsAll(names));
        assertTrue(texts.toString(), texts.contains("距离189米"));
        assertTrue(texts.toString(), texts.contains("中河中路56号"));

        // a row tap closes the layer and shows the place's title on the map
        ListView list = (ListView) layer.findViewById(android.R.id.list);
        // Tapping position 1 picks the second place, 华东医药连锁药店, so the map centres on its 30.2718,
        // 120.1602 and shows only its title.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Host.await(() -> !layer.isOpened());
        MapView mapView = (MapView) nearby.findViewById(R.id.mpv);
        assertEquals("[华东医药连锁药店]", shown(mapView).toString());
        assertAt(30.2718, 120.1602, map.getMapStatus().target);

        // Back closes an open layer first
        nearby.findViewById(R.id.ibtn_right_small).performClick();
        // With the layer open, the first Back only closes it; the second one finishes the
        // activity.
        back(nearby);
        assertFalse(layer.isOpened());
        assertFalse(nearby.isFinishing());
        back(nearby);
        assertTrue(nearby.isFinishing());
    }

    @Test
    public void categorySwitchReloadsForTheNewCategory() {
        detail.findViewById(R.id.ibtn_navigation_perihery).performClick();
        HospitalperiheryActivity nearby = Host.next(detail);
        BaiduMap map = map(nearby);
        nearby.findViewById(R.id.rbtn_drug).performClick();
        Host.await(() -> !markers(map, R.drawable.ico_baidu_medicine_store).isEmpty());

        // Choosing hotel disables its own button and frees drug; tapping bank while hotels load
        // only toasts the loading tip and leaves the hotel load running.
        nearby.findViewById(R.id.rbtn_hotel).performClick();
        assertFalse(nearby.findViewById(R.id.rbtn_hotel).isEnabled());
        assertTrue(nearby.findViewById(R.id.rbtn_drug).isEnabled());
        // another category while this one loads only shows the loading tip
        nearby.findViewById(R.id.rbtn_bank).performClick();
        assertEquals(nearby.getString(R.string.dialog_loading_text), ShadowToast.getTextOfLatestToast());
        Host.await(() -> !markers(map, R.drawable.ico_baidu_hotel).isEmpty());
        assertEquals("[青禾宾馆, 如家酒店（解放路店）]", titles(markers(map, R.drawable.ico_baidu_hotel)).toString());
        // Loading hotels removes the drug markers but keeps the hospital marker.
        assertTrue(markers(map, R.drawable.ico_baidu_medicine_store).isEmpty());
        assertFalse(markers(map, R.drawable.ico_baidu_hospital).isEmpty());

        nearby.findViewById(R.id.ibtn_right_small).performClick();
        // The reopened list now holds the hotels only, with none of the earlier drug stores.
        List<String> texts = shown(nearby.findViewById(R.id.sliding_layer));
        assertTrue(texts.toString(), texts.contains("如家酒店（解放路店）"));
        assertFalse(texts.toString(), texts.contains("青禾大药房（庆春店）"));
    }

    /**
     * Sends a down event and then an up event, as a real key press delivers both.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void failedLoadFreesTheCategories() {
        detail.findViewById(R.id.ibtn_navigation_perihery).performClick();
        HospitalperiheryActivity nearby = Host.next(detail);
        BaiduMap map = map(nearby);
        View listButton = nearby.findViewById(R.id.ibtn_right_small);
        // With the server down the bank search fails, which hides the list button as INVISIBLE and
        // leaves no bank markers.
        StubServer.stop();
        try {
            nearby.findViewById(R.id.rbtn_bank).performClick();
            Host.await(() -> listButton.getVisibility() == View.INVISIBLE);
            assertTrue(markers(map, R.drawable.ico_baidu_bank).isEmpty());
        } finally {
            // Restarted in finally so the rest of this test and later tests find the server
            // running.
            StubServer.start();
        }
        ShadowToast.reset();
        // After the failure another category still loads with no loading tip shown, proving the
        // failed load freed the categories, and the list button is visible again.
        nearby.findViewById(R.id.rbtn_ice).performClick();
        Host.await(() -> !markers(map, R.drawable.ico_baidu_stations).isEmpty());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, listButton.getVisibility());
        assertEquals("[庆春路地铁站, 凤起路地铁站]", titles(markers(map, R.drawable.ico_baidu_stations)).toString());
    }

    /** The texts that view shows once it has been laid out again. */
    private static List<String> shown(View view) {
        // Lets 100 ms of looper time pass so layout runs before the texts are read.
        Host.pass(Duration.ofMillis(100));
        return Host.texts(view);
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mpv)).getMap();
    }

    /**
     * Keeps only Marker overlays whose icon resource id equals icon, in overlay order; any other
     * overlay, such as a Polyline, is skipped.
     */
    private static List<Marker> markers(BaiduMap map, int icon) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getIcon().getResourceId() == icon) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    private static List<String> titles(List<Marker> markers) {
        List<String> titles = new ArrayList<String>();
        for (Marker marker : markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /**
     * Allows 1e-6 degrees of difference on each axis.
     */
    private static void assertAt(double latitude, double longitude, LatLng position) {
        assertEquals(latitude, position.latitude, 1e-6);
        assertEquals(longitude, position.longitude, 1e-6);
    }
}
