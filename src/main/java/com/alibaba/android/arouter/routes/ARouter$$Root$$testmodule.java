/*
 * Maps the group name "testmodule" to the class of its route group. It stores the class itself,
 * not an instance, so no group object is created here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$testmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("testmodule", ARouter$$Group$$testmodule.class);
  }
}
