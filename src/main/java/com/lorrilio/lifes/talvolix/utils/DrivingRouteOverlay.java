/*
 * Turns a driving route into overlays on a BaiduMap. setData flattens the route into one ordered
 * point list. addToMap draws a polyline through those points, plus start and end markers when the
 * overridable getters give icons, and removeFromMap takes back every overlay it added. zoomToSpan
 * frames the same points, which stay until the next setData, so addToMap can redraw them.
 */
package com.lorrilio.lifes.talvolix.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on a BaiduMap: the line through its steps' points and, when subclasses
 * give them, start and end markers.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap mBaiduMap;
    private final List<Overlay> mOverlays = new ArrayList<>();
    /**
     * Ordered points: the start location, then each step's way points in step order, then the
     * terminal location.
     */
    private final List<LatLng> mPoints = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        // Clears first, so a null line leaves nothing to draw or frame.
        mPoints.clear();
        if (line == null) return;
        if (line.getStarting() != null) mPoints.add(line.getStarting().getLocation());
        if (line.getAllStep() != null)
            for (DrivingRouteLine.DrivingStep step : line.getAllStep())
                if (step.getWayPoints() != null) mPoints.addAll(step.getWayPoints());
        if (line.getTerminal() != null) mPoints.add(line.getTerminal().getLocation());
    }

    public void addToMap() {
        // Removes the previous drawing so repeated calls do not stack lines.
        removeFromMap();
        // A polyline needs at least two points; with fewer nothing is drawn.
        if (mPoints.size() < 2) return;
        mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(mPoints).color(getLineColor()).width(10)));
        if (getStartMarker() != null)
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mPoints.get(0)).icon(getStartMarker())));
        if (getTerminalMarker() != null)
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mPoints.get(mPoints.size() - 1)).icon(getTerminalMarker())));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) overlay.remove();
        mOverlays.clear();
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        if (mPoints.isEmpty()) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds grow to hold every point, so the camera shows the whole route.
        for (LatLng point : mPoints) builder.include(point);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * Returns null, which adds no marker; subclasses override it to show one.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Packed ARGB colour of the line; subclasses override it to change it.
     */
    public int getLineColor() {
        return 0xAA00A0FF;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
