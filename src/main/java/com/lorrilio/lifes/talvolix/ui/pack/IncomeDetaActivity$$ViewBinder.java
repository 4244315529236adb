/*
 * Wires IncomeDetaActivity to its layout for ButterKnife: bind looks up each view by resource ID,
 * stores it in the activity's public fields and attaches the back button's click handler. It
 * returns an InnerUnbinder that later clears those fields and the listener. The views must already
 * exist in source when bind runs, and unbind may be called only once.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class IncomeDetaActivity$$ViewBinder<T extends IncomeDetaActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required, so a missing ID makes binding fail; the quoted text names the field
    // in that error.
    target.mBg_rel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'"), R.id.bg_rel, "field 'mBg_rel'");
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The back view is kept on the unbinder so unbind can remove its listener without relying on
    // the activity's field.
    unbinder.tabImageBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mIncomePriceTv = finder.castView(finder.findRequiredView(source, R.id.income_priceTv, "field 'mIncomePriceTv'"), R.id.income_priceTv, "field 'mIncomePriceTv'");
    target.mIncomeTv = finder.castView(finder.findRequiredView(source, R.id.incom_oneTv, "field 'mIncomeTv'"), R.id.incom_oneTv, "field 'mIncomeTv'");
    // List order matters: index 0 is tab_one through index 6 tab_sev, and the activity addresses
    // rows by these positions.
    target.mLeftTexts = Utils.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_one, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_two, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_thr, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_fou, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_fiv, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_six, "field 'mLeftTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tab_sev, "field 'mLeftTexts'"));
    // The value column uses the same seven-row order, right_tab_one to right_tab_sev.
    target.mRightTexts = Utils.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_one, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_two, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_thr, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_fou, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_fiv, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_six, "field 'mRightTexts'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.right_tab_sev, "field 'mRightTexts'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IncomeDetaActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Subclasses can override this to clear more; it drops every reference set in bind so the
     * activity's views can be collected.
     */
    protected void unbind(T target) {
      target.mBg_rel = null;

      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mIncomePriceTv = null;
      target.mIncomeTv = null;
      target.mLeftTexts = null;
      target.mRightTexts = null;
    }
  }
}
