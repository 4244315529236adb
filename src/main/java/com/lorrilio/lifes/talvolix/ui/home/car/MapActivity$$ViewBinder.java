/*
 * Binds MapActivity's views to its public fields with Butter Knife, and sends clicks on the back
 * image and the navigation button to setOnClick through debouncing listeners. bind looks up each
 * view by id in the source and stores the clickable ones in an InnerUnbinder, which it returns.
 * Calling unbind on that object later removes those listeners and nulls the same fields; a second
 * call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.lorrilio.lifes.talvolix.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the bound hierarchy lacks this id, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept so unbind can remove this listener later.
    unbinder.tabImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.navgitionBtn, "method 'setOnClick'");
    unbinder.navgitionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // List order fixes the indices MapActivity reads: index 0 is storeAddTv, which shows the shop
    // name, and index 1 is storeDocTv, which shows the address and distance.
    target.mStoreDocs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.storeAddTv, "field 'mStoreDocs'"), 
        finder.<TextView>findRequiredView(source, R.id.storeDocTv, "field 'mStoreDocs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.home.car.MapActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View navgitionBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, and target is nulled only after every field has been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mMapView = null;
      navgitionBtnView.setOnClickListener(null);
      target.mStoreDocs = null;
    }
  }
}
