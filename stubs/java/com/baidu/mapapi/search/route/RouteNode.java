// Stand-in for the Baidu search SDK's RouteNode: a point where a route or a step begins or ends.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    final LatLng location;

    RouteNode(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() { return location; }
}
