package com.lorrilio.lifes.talvolix.override.simple;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * POI search listener that ignores every answer; subclasses override the ones they read.
 */
public class SimpleOnGetPoiSearchResultListener implements OnGetPoiSearchResultListener {
    @Override
    public void onGetPoiResult(PoiResult result) {
    }
}
