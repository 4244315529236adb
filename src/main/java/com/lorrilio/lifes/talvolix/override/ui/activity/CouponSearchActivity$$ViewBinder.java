/*
 * Connects CouponSearchActivity's view fields to the views in its layout and sends clicks on three
 * of those views to the activity's onClick. bind looks up each view by resource ID through the
 * Finder, casts it to the field's type and assigns it on the target. For the clickable views it
 * also keeps the raw View in the returned InnerUnbinder, so that unbind can later remove their
 * listeners and null every field. The Unbinder can be used only once, because a second unbind call
 * throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

/**
 * Bounded by CouponSearchActivity so the same binder also fits subclasses, whose fields are
 * inherited.
 */
public class CouponSearchActivity$$ViewBinder<T extends CouponSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.tv_search_do, "field 'tvSearchDo' and method 'onClick'");
    target.tvSearchDo = (TextView) finder.castView(view, R.id.tv_search_do, "field 'tvSearchDo'");
    // Kept so unbind can detach the listener from this exact view after the target's field has
    // been nulled.
    unbinder.tvSearchDoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicking the search box goes through the same onClick, where its ID selects the branch that
    // shows the history panel.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    unbinder.etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only get a field and no listener are not recorded on the unbinder, because unbind
    // only has to null them.
    target.tvSearchNodata = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_search_nodata, "field 'tvSearchNodata'"), R.id.tv_search_nodata, "field 'tvSearchNodata'");
    target.tvSearchNohistory = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_search_nohistory, "field 'tvSearchNohistory'"), R.id.tv_search_nohistory, "field 'tvSearchNohistory'");
    target.rvSearchData = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_search_data, "field 'rvSearchData'"), R.id.rv_search_data, "field 'rvSearchData'");
    view = finder.findRequiredView(source, R.id.tv_search_del, "field 'tvSearchDel' and method 'onClick'");
    target.tvSearchDel = (TextView) finder.castView(view, R.id.tv_search_del, "field 'tvSearchDel'");
    unbinder.tvSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSearchHistory = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'"), R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rlSearchHistory = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'"), R.id.rl_search_history, "field 'rlSearchHistory'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass return its own InnerUnbinder, for example one that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends CouponSearchActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View tvSearchDoView;

    View etSearchView;

    View tvSearchDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is read into a local before the check so the same reference is passed to
      // unbind(T).
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and after this runs the target has no
     * references left to bound views.
     */
    protected void unbind(T target) {
      target.mtb_title = null;
      tvSearchDoView.setOnClickListener(null);
      target.tvSearchDo = null;
      etSearchView.setOnClickListener(null);
      target.etSearch = null;
      target.tvSearchNodata = null;
      target.tvSearchNohistory = null;
      target.rvSearchData = null;
      tvSearchDelView.setOnClickListener(null);
      target.tvSearchDel = null;
      target.rvSearchHistory = null;
      target.rlSearchHistory = null;
      target.srl_container = null;
    }
  }
}
