/*
 * Stand-in for the Baidu search SDK's RoutePlanSearch (com.baidu.mapapi.search.route). There is
 * no route service here: the route is the straight line from start to end. Like the service, it
 * finds none when start and end are the same place or more than 100 km apart (a transit route
 * also needs the city). Results come on the main thread, after the call.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

    private static final double MAX_METRES = 100000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result = new DrivingRouteResult();
        DrivingRouteLine line = new DrivingRouteLine();
        if (plan(line, option.from, option.to, result)) {
            result.routeLines.add(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        final TransitRouteResult result = new TransitRouteResult();
        TransitRouteLine line = new TransitRouteLine();
        if (option.city == null || option.city.length() == 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (plan(line, option.from, option.to, result)) {
            result.routeLines.add(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingRouteResult result = new WalkingRouteResult();
        WalkingRouteLine line = new WalkingRouteLine();
        if (plan(line, option.from, option.to, result)) {
            result.routeLines.add(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static boolean plan(RouteLine line, PlanNode from, PlanNode to, SearchResult result) {
        double metres = distance(from.location, to.location);
        // Points under one metre apart count as the same place, so 0.6 m gives RESULT_NOT_FOUND,
        // as does 100000.5 m.
        if (metres < 1 || metres > MAX_METRES) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return false;
        }
        // The line gets only a start, a terminal and a distance, with no steps and no duration,
        // unlike the lines the service returns.
        line.setStarting(new RouteNode(from.location));
        line.setTerminal(new RouteNode(to.location));
        // The distance is rounded to whole metres, so 1234.6 m becomes 1235.
        line.setDistance((int) Math.round(metres));
        return true;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
