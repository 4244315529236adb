// Stand-in for the Baidu search SDK's GeoCoder, answering from the places of places.json
// (PlaceData): a reverse geocode gives the address of the place nearest to the point and the
// places within the radius, nearest first, paged. The answer reaches the listener on the main
// thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = option.location;
        PlaceData.Place near = PlaceData.nearest(option.location.latitude, option.location.longitude);
        if (near == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
            c.province = near.province;
            c.city = near.city;
            c.district = near.district;
            r.addressDetail = c;
            r.address = (near.province.equals(near.city) ? "" : near.province) + near.city + near.district + near.address;
            List<PoiInfo> pois = new ArrayList<>();
            int radius = option.radius <= 0 ? 1000 : option.radius;
            for (PlaceData.Place p : PlaceData.around(option.location.latitude, option.location.longitude, radius)) {
                pois.add(PlaceData.toPoi(p));
            }
            r.poiList = PlaceData.page(pois, option.pageNum, option.pageSize <= 0 ? 10 : option.pageSize);
        }
        OnGetGeoCoderResultListener l = listener;
        if (l != null) PlaceData.onMain(() -> l.onGetReverseGeoCodeResult(r));
        return true;
    }

    /** Drops the listener: answers of later searches reach no one. */
    public void destroy() {
        listener = null;
    }
}
