// Stand-in for the Baidu search SDK's TransitRouteResult. Only driving routes are planned here, so this is a
// type only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
