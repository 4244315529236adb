/*
 * Binds the home fragment's view fields to views looked up by id in a layout source, and sends
 * clicks on two of them to the fragment's onClick. bind finds each required view through the
 * Finder and casts it when the field's type is narrower than View. It stores the two clickable
 * views on the unbinder so their listeners can be removed later. The returned unbinder can be used
 * once; a second unbind call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be stored
    // on it as it is found; createUnbinder is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is not in the layout; the
    // description string names the field and the method for that failure message.
    view = (View) finder.findRequiredView(source, R.id.tab_mask_ll, "field 'tab_mask_ll' and method 'onClick'");
    target.tab_mask_ll = view;
    unbinder.tabMaskLlView = view;
    // The debouncing listener passes a click on to doClick and drops repeat clicks that arrive
    // while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_divider = (View) finder.findRequiredView(source, R.id.tab_divider, "field 'tab_divider'");
    target.tab_rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_popup_window, "field 'tab_rv'"), R.id.rv_popup_window, "field 'tab_rv'");
    target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131232422, "field 'refresh_layout'"), 2131232422, "field 'refresh_layout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_recy, "field 'mRecyclerView'"), R.id.home_recy, "field 'mRecyclerView'");
    target.mTabll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131232838, "field 'mTabll'"), 2131232838, "field 'mTabll'");
    view = (View) finder.findRequiredView(source, R.id.iv_toTop, "field 'iv_toTop' and method 'onClick'");
    // castView turns the found View into an ImageView and fails with the given description if the
    // type does not match; the uncast view is kept for removing the listener later.
    target.iv_toTop = (ImageView) finder.castView(view, R.id.iv_toTop, "field 'iv_toTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab containers are listed in the order one, two, three, and the fragment uses each
    // list index as that tab's type.
    target.rl_selectors = Utils.listOf(new View[]{
        (View) finder.findRequiredView(source, R.id.one_tab_sele, "field 'rl_selectors'"),
        (View) finder.findRequiredView(source, R.id.two_tab_sele, "field 'rl_selectors'"),
        (View) finder.findRequiredView(source, R.id.thr_tab_sele, "field 'rl_selectors'")});
    // The text views use the same order, so index i here is the label of index i in rl_selectors.
    target.tv_selectors = Utils.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.one_tab_tv, "field 'tv_selectors'"),
        (TextView) finder.findRequiredView(source, R.id.two_tab_tv, "field 'tv_selectors'"),
        (TextView) finder.findRequiredView(source, R.id.thr_tab_tv, "field 'tv_selectors'")});
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomePageFragment> implements Unbinder {
    private T target;

    View tabMaskLlView;

    View ivToTopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call stops here instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored during bind because the target's own fields
      // are set to null in this same pass.
      tabMaskLlView.setOnClickListener(null);
      target.tab_mask_ll = null;
      target.tab_divider = null;
      target.tab_rv = null;
      target.refresh_layout = null;
      target.mRecyclerView = null;
      target.mTabll = null;
      ivToTopView.setOnClickListener(null);
      target.iv_toTop = null;
      target.rl_selectors = null;
      target.tv_selectors = null;
    }
  }
}
