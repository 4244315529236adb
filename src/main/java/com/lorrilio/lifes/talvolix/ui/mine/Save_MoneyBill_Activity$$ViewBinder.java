/*
 * Binds the bill screen's views into the activity's public fields and routes clicks on its two
 * back buttons to setOnClick. It also returns an unbinder that undoes all of this. bind finds each
 * required view in the source, casts it to the field's type and stores it. The two clickable views
 * are also kept in the InnerUnbinder so their listeners can be removed later. The returned
 * unbinder holds the target until unbind runs once, and a second call throws
 * IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

public class Save_MoneyBill_Activity$$ViewBinder<T extends Save_MoneyBill_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept so unbind can detach the click listener that closes over target.
    unbinder.view2131232834 = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier click is still
    // being dispatched, so quick double taps reach setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.refresh_layout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    target.mSc = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'mSc'"), R.id.sc, "field 'mSc'");
    // tv_title and view_line are resolved through the baselib R class rather than the app's own R,
    // so their ids come from that library's resources.
    target.tv_title = finder.castView(finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'"), com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setOnClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // view_bg and view_line are plain View fields, so no cast is needed.
    target.view_bg = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
    target.mNoDataRel = finder.castView(finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'"), R.id.no_date_rel, "field 'mNoDataRel'");
    target.mBill_list = finder.castView(finder.findRequiredView(source, R.id.bill_list, "field 'mBill_list'"), R.id.bill_list, "field 'mBill_list'");
    // Order matters: index 0 is sum_priceTv and index 1 is roseTv, and showData writes into the
    // views by those indexes.
    target.mSumTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.sum_priceTv, "field 'mSumTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.roseTv, "field 'mSumTvs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends Save_MoneyBill_Activity> implements Unbinder {
    private T target;

    View view2131232834;

    View view2131231665;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a repeated call fail loudly instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed before the fields are nulled so the views stop referencing the
      // activity through the anonymous listeners.
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.refresh_layout = null;
      target.mSc = null;
      target.tv_title = null;
      view2131231665.setOnClickListener(null);
      target.iv_back = null;
      target.view_bg = null;
      target.view_line = null;
      target.mNoDataRel = null;
      target.mBill_list = null;
      target.mSumTvs = null;
    }
  }
}
