// Stand-in for the Baidu search SDK's PoiInfo: one place of a search answer. The getters let the
// app's reflective JSON helpers (ObjectHelper.filterJson) see the fields.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public String province;
    public String city;
    public String area;

    public String getName() { return name; }

    public String getAddress() { return address; }

    public LatLng getLocation() { return location; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getArea() { return area; }
}
