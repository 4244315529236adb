/*
 * Driving route overlay for a Baidu map that uses the app's own start and end marker images and
 * route line color; the drawing itself stays in DrivingRouteOverlay.
 */
package com.lorrilio.lifes.talvolix.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;

/**
 * 驾车路线叠加物
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_start_img);
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_end_img);
    }

    @Override
    public int getLineColor() {
        // The color is read through the application context on each call, so the overlay keeps no
        // context of its own.
        return HuiApplication.getContext().getResources().getColor(R.color.green_line);
    }

}
