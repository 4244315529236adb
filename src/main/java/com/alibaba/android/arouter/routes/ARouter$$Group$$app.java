/*
 * Registers five activity routes of the "app" group into a map the caller passes in. Each entry is
 * keyed by a path string and holds a RouteMeta with the activity class, a lowercase path and the
 * group name "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterStateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any value already stored under the same key, so loading this group twice
    // still leaves one entry per path. The key keeps its mixed case, while the path inside each
    // RouteMeta is lowercase.
    atlas.put("/app/AddressMultipleActivity", RouteMeta.build(RouteType.ACTIVITY, AddressMultipleActivity.class, "/app/addressmultipleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ExchangeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCenterActivity.class, "/app/exchangecenteractivity", "app", null, -1, -2147483648));
    atlas.put("/app/ExchangeCenterStateActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCenterStateActivity.class, "/app/exchangecenterstateactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TalvoLixActivity", RouteMeta.build(RouteType.ACTIVITY, TalvoLixActivity.class, "/app/huilifeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
  }
}
