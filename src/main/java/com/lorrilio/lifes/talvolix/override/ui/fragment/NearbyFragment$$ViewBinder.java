/*
 * Connects the fragment's view fields to the views found in the source by resource id. It also
 * gives two of those views click listeners that forward to the fragment's onClick. bind returns an
 * InnerUnbinder that keeps both click views. Its unbind later nulls every field and removes both
 * listeners. bind must run before the fragment reads any of these fields, and each returned
 * unbinder can be unbound only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored on it as
    // soon as it is found. Subclasses can override createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.search_container, "field 'search_container'");
    target.search_container = view;
    // tv_search is both a field and a click target. The raw view is kept on the unbinder so its
    // listener can still be removed after the field is nulled.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.tvSearchView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches the
    // fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.middle_container, "field 'middle_container'");
    target.middle_container = view;
    // This id comes from the base library's R class rather than the app's own.
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
    target.content_container = view;
    view = finder.findRequiredView(source, R.id.bn_banner, "field 'bn_banner'");
    target.bn_banner = finder.castView(view, R.id.bn_banner, "field 'bn_banner'");
    view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'");
    target.tl_container = finder.castView(view, R.id.tl_container, "field 'tl_container'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
    target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
    view = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
    target.dl_handler = finder.castView(view, R.id.dl_handler, "field 'dl_handler'");
    // tvt_multiple_three has no field and is looked up only for its listener. findRequiredView
    // fails if the layout lacks it, just as it does for the fields above.
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.tvtMultipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the two views that carry listeners. These are the views whose
   * listeners must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends NearbyFragment> implements Unbinder {
    private T target;

    View tvSearchView;

    View tvtMultipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.search_container = null;
      // The listener is removed through the view stored during bind. The fragment field for this
      // view is set to null in the next step.
      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
      target.middle_container = null;
      target.content_container = null;
      target.bn_banner = null;
      target.tl_container = null;
      target.srl_container = null;
      target.rv_container = null;
      target.dl_handler = null;
      tvtMultipleThreeView.setOnClickListener(null);
    }
  }
}
