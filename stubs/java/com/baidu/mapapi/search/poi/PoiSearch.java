// Stand-in for the Baidu search SDK's PoiSearch, answering from the places of places.json
// (PlaceData): the keyword is matched in name, address and district within the city, the box or
// the radius; answers are paged (pageNum from 0) and reach the listener on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption o) {
        if (o == null) return false;
        List<PlaceData.Place> found = new ArrayList<>();
        for (PlaceData.Place p : PlaceData.all()) {
            if ((o.city == null || PlaceData.sameCity(o.city, p.city)) && PlaceData.matches(p, o.keyword)) found.add(p);
        }
        if (found.isEmpty() && !o.cityLimit) {
            for (PlaceData.Place p : PlaceData.all()) if (PlaceData.matches(p, o.keyword)) found.add(p);
        }
        answer(found, o.pageNum, o.pageCapacity);
        return true;
    }

    public boolean searchInBound(PoiBoundSearchOption o) {
        if (o == null || o.bound == null) return false;
        List<PlaceData.Place> found = new ArrayList<>();
        for (PlaceData.Place p : PlaceData.all()) {
            if (o.bound.contains(new LatLng(p.lat, p.lng)) && PlaceData.matches(p, o.keyword)) found.add(p);
        }
        answer(found, o.pageNum, o.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        if (o == null || o.location == null) return false;
        List<PlaceData.Place> found = new ArrayList<>();
        for (PlaceData.Place p : PlaceData.around(o.location.latitude, o.location.longitude, o.radius)) {
            if (PlaceData.matches(p, o.keyword)) found.add(p);
        }
        answer(found, o.pageNum, o.pageCapacity);
        return true;
    }

    /**
     * Each search runs to the end at once on the calling thread over the local place list, and
     * only the listener call is posted to the main thread; the Baidu SDK instead sends the query
     * to its online service and answers later.
     */
    private void answer(List<PlaceData.Place> found, int pageNum, int pageCapacity) {
        int capacity = pageCapacity <= 0 ? 10 : pageCapacity;
        PoiResult r = new PoiResult();
        List<PoiInfo> pois = new ArrayList<>();
        for (PlaceData.Place p : PlaceData.page(found, pageNum, capacity)) pois.add(PlaceData.toPoi(p));
        r.allPoi = pois;
        r.currentPageNum = pageNum;
        r.currentPageCapacity = capacity;
        r.totalPoiNum = found.size();
        r.totalPageNum = (found.size() + capacity - 1) / capacity;
        if (found.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        OnGetPoiSearchResultListener l = listener;
        if (l != null) PlaceData.onMain(() -> l.onGetPoiResult(r));
    }

    /** Drops the listener: answers of later searches reach no one. */
    public void destroy() {
        listener = null;
    }
}
