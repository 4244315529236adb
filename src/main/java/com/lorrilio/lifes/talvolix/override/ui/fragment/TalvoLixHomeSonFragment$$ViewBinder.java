/*
 * Looks up each of the fragment's seven views in the given source through the Finder, casts it to
 * the field's declared type and stores it on the target fragment. It then returns an unbinder that
 * later sets those same seven fields back to null. bind must run before the fragment uses any of
 * these fields, and the returned unbinder can be used only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.youth.banner.Banner;

public class TalvoLixHomeSonFragment$$ViewBinder<T extends TalvoLixHomeSonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field description when the view is missing, so a layout
    // lacking any of these ids stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, 2131231461, "field 'homeBanner'");
    target.homeBanner = finder.<Banner>castView(view, 2131231461, "field 'homeBanner'");
    view = finder.findRequiredView(source, 2131232622, "field 'rvModule'");
    target.rvModule = finder.<RecyclerView>castView(view, 2131232622, "field 'rvModule'");
    view = finder.findRequiredView(source, 2131232639, "field 'rvHomePro'");
    target.rvHomePro = finder.<RecyclerView>castView(view, 2131232639, "field 'rvHomePro'");
    view = finder.findRequiredView(source, R.id.rl_mid, "field 'rlMid'");
    target.rlMid = finder.<RelativeLayout>castView(view, R.id.rl_mid, "field 'rlMid'");
    view = finder.findRequiredView(source, R.id.tv_hui_title, "field 'tvHuiTitle'");
    target.tvHuiTitle = finder.<TextView>castView(view, R.id.tv_hui_title, "field 'tvHuiTitle'");
    view = finder.findRequiredView(source, R.id.iv_hui_tip, "field 'ivHuiTip'");
    target.ivHuiTip = finder.<ImageView>castView(view, R.id.iv_hui_tip, "field 'ivHuiTip'");
    view = finder.findRequiredView(source, 2131233362, "field 'tvEmpty'");
    target.tvEmpty = finder.<TextView>castView(view, 2131233362, "field 'tvEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder subclass, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TalvoLixHomeSonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields that bind set, so the fragment stops holding the old views.
     */
    protected void unbind(T target) {
      target.homeBanner = null;
      target.rvModule = null;
      target.rvHomePro = null;
      target.rlMid = null;
      target.tvHuiTitle = null;
      target.ivHuiTip = null;
      target.tvEmpty = null;
    }
  }
}
