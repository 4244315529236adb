// Stand-in for the Baidu search SDK's PoiResult: one page of the places that matched a search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    int currentPageNum;
    int currentPageCapacity;
    int totalPageNum;
    int totalPoiNum;

    public List<PoiInfo> getAllPoi() { return allPoi; }

    public int getCurrentPageNum() { return currentPageNum; }

    public int getCurrentPageCapacity() { return currentPageCapacity; }

    public int getTotalPageNum() { return totalPageNum; }

    public int getTotalPoiNum() { return totalPoiNum; }
}
