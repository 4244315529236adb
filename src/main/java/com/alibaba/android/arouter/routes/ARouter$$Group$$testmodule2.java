/*
 * Adds the one activity route of the "testmodule2" group to the given map. The group name matches
 * the key under which the testmodule2 root class registers this group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvolix.testmodule2.ui.activity.Test2MainActivity;

import java.util.Map;

public class ARouter$$Group$$testmodule2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/testmodule2/mainactivity2/test2", RouteMeta.build(RouteType.ACTIVITY, Test2MainActivity.class, "/testmodule2/mainactivity2/test2", "testmodule2", null, -1, -2147483648));
  }
}
