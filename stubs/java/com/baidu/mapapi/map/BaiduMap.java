// Stand-in for the Baidu map SDK's BaiduMap: draws nothing; keeps the overlays added to it (in
// the order added), the shown area and the listeners. The map counts as loaded once its MapView
// is attached to a window; the loaded callback then runs on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private OnMapLoadedCallback loadedCallback;
    private OnMarkerClickListener markerClickListener;
    private LatLngBounds shown;
    private boolean loaded;

    BaiduMap() {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) fireLoaded();
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        fireLoaded();
    }

    private void fireLoaded() {
        OnMapLoadedCallback cb = loadedCallback;
        if (cb != null) new Handler(Looper.getMainLooper()).post(cb::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        // Kept only: nothing is drawn, so no marker can be tapped.
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        return o;
    }

    /** The overlays on the map, in the order added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) shown = update.bounds;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** The area last shown through setMapStatus/animateMapStatus, or null. */
    public LatLngBounds getShownBounds() {
        return shown;
    }
}
