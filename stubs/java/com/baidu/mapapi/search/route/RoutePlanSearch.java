// Stand-in for the Baidu search SDK's RoutePlanSearch. Driving routes only, without a road
// network: the route runs east or west along the start's latitude, then north or south to the
// end, each leg one straight step with its great-circle length. An end point missing or outside
// China gives RESULT_NOT_FOUND. The answer reaches the listener on the main thread.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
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
        if (option == null) return false;
        LatLng from = option.from == null ? null : option.from.location;
        LatLng to = option.to == null ? null : option.to.location;
        DrivingRouteResult result = new DrivingRouteResult();
        if (!inChina(from) || !inChina(to)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            DrivingRouteLine line = new DrivingRouteLine();
            line.starting = new RouteNode(from);
            line.terminal = new RouteNode(to);
            LatLng corner = new LatLng(from.latitude, to.longitude);
            leg(line, from, corner, to.longitude >= from.longitude ? "东" : "西");
            leg(line, corner, to, to.latitude >= from.latitude ? "北" : "南");
            result.routeLines.add(line);
        }
        OnGetRoutePlanResultListener l = listener;
        if (l != null) PlaceData.onMain(() -> l.onGetDrivingRouteResult(result));
        return true;
    }

    private static void leg(DrivingRouteLine line, LatLng from, LatLng to, String direction) {
        int metres = (int) Math.round(PlaceData.distance(from, to));
        if (metres == 0) return;
        line.steps.add(new DrivingRouteLine.DrivingStep(from, to, metres, "向" + direction + "行驶" + metres + "米"));
        line.distance += metres;
    }

    private static boolean inChina(LatLng p) {
        return p != null && p.latitude >= 3.31 && p.latitude <= 53.33 && p.longitude >= 73.29 && p.longitude <= 135.2;
    }

    public void destroy() {
        listener = null;
    }
}
