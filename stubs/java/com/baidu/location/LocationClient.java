// Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: the fix is
// read from Java system properties so a run can stand at a chosen place:
//   stub.location.lat, stub.location.lng   position (default: the first place of places.json)
//   stub.location.province, .city, .district, .cityCode, .country, .address   address parts
//     (default: those of the place in places.json nearest to the position)
//   stub.location.type   location type code (default BDLocation.TypeNetWorkLocation)
// start() and requestLocation() each post one fix to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() { return option; }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        deliver();
    }

    public void stop() {
        started = false;
    }

    /** Asks for one more fix; 0 when it was queued, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        deliver();
        return 0;
    }

    private void deliver() {
        main.post(() -> {
            // A fix queued before stop() is dropped, as are listeners removed meanwhile.
            if (!started) return;
            BDLocation location = current(option.needAddress);
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }

    private static String prop(String key, String def) {
        String v = System.getProperty("stub.location." + key);
        return v == null || v.isEmpty() ? def : v;
    }

    static BDLocation current(boolean withAddress) {
        BDLocation l = new BDLocation();
        List<PlaceData.Place> all = PlaceData.all();
        PlaceData.Place here = all.isEmpty() ? null : all.get(0);
        String lat = prop("lat", null), lng = prop("lng", null);
        if (lat != null && lng != null) {
            l.latitude = Double.parseDouble(lat);
            l.longitude = Double.parseDouble(lng);
            here = PlaceData.nearest(l.latitude, l.longitude);
        } else if (here != null) {
            l.latitude = here.lat;
            l.longitude = here.lng;
        }
        l.locType = Integer.parseInt(prop("type", String.valueOf(BDLocation.TypeNetWorkLocation)));
        if (withAddress) {
            l.country = prop("country", "中国");
            l.province = prop("province", here == null ? null : here.province);
            l.city = prop("city", here == null ? null : here.city);
            l.cityCode = prop("cityCode", here == null ? null : here.cityCode);
            l.district = prop("district", here == null ? null : here.district);
            String street = here == null ? "" : here.address;
            // A municipality's province and city are the same name; it is written once.
            String head = l.province == null || l.province.equals(l.city) ? "" : l.province;
            l.addrStr = prop("address", l.country + head + nz(l.city) + nz(l.district) + street);
        }
        return l;
    }

    private static String nz(String s) { return s == null ? "" : s; }
}
