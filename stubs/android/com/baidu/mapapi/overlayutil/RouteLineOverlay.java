/*
 * Stands in for the shared part of the route overlays of Baidu's map demo utilities
 * (com.baidu.mapapi.overlayutil): the route's line with a mark at its start and at its end.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

abstract class RouteLineOverlay extends OverlayManager {

    RouteLine routeLine;

    RouteLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine == null) {
            return options;
        }
        // The line runs straight from the start to the end, unlike Baidu's route overlays, which
        // trace each step of the route.
        options.add(new PolylineOptions().points(getPoints()));
        if (getStartMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker()).zIndex(10));
        }
        if (getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(10));
        }
        return options;
    }

    @Override
    final List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<LatLng>();
        if (routeLine != null) {
            points.add(routeLine.getStarting().getLocation());
            points.add(routeLine.getTerminal().getLocation());
        }
        return points;
    }
}
