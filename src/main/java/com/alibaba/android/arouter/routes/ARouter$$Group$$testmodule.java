/*
 * Adds the one activity route of the "testmodule" group to the given map. Its key and the path
 * inside the RouteMeta are the same string, whose first segment is the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvolix.testmodule.activity.TestMainActivity;

import java.util.Map;

public class ARouter$$Group$$testmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/testmodule/mainactivity/test", RouteMeta.build(RouteType.ACTIVITY, TestMainActivity.class, "/testmodule/mainactivity/test", "testmodule", null, -1, -2147483648));
  }
}
