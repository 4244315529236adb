/*
 * Binds IncomeDetailsActivity's view fields and its two back-button clicks to views found in a
 * layout source, and returns an unbinder that later clears them. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target. The two clickable views are
 * also kept on the unbinder so their listeners can be removed in unbind. The unbinder drops its
 * target on the first unbind, so a second call throws instead of clearing anything twice.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

public class IncomeDetailsActivity$$ViewBinder<T extends IncomeDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the source has no view with this id; the description string names
    // the field and method so the error says which binding failed.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.backView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onClick, which
    // finishes the activity for both back views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    // This lookup passes a literal id instead of an R constant; the same value must be used for
    // the find and the cast, as it is here.
    view = finder.findRequiredView(source, 2131232422, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, 2131232422, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.sc, "field 'mSc'");
    target.mSc = finder.castView(view, R.id.sc, "field 'mSc'");
    view = finder.findRequiredView(source, R.id.priceTv, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.priceTv, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.typeTv, "field 'mTypeTv'");
    target.mTypeTv = finder.castView(view, R.id.typeTv, "field 'mTypeTv'");
    view = finder.findRequiredView(source, R.id.deta_recy, "field 'mList'");
    target.mList = finder.castView(view, R.id.deta_recy, "field 'mList'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'");
    target.mNoDataRel = finder.castView(view, R.id.no_date_rel, "field 'mNoDataRel'");
    // tv_title and view_line are looked up with the baselib module's R ids, so the layout must
    // contain views carrying those ids.
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131231665, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, 2131231665, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_bg and view_line are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_bg = view;
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
    target.view_line = view;
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder, which still receives the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the two views whose click listeners must be detached when bindings
   * are released.
   */
  protected static class InnerUnbinder<T extends IncomeDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // views that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target afterwards is what makes the guard above fire on any later call.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached from the stored views, because the target's fields are nulled in
      // the same pass and could not be used later.
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.refresh_layout = null;
      target.mSc = null;
      target.mPriceTv = null;
      target.mTypeTv = null;
      target.mList = null;
      target.mBgRel = null;
      target.mNoDataRel = null;
      target.tv_title = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.view_bg = null;
      target.view_line = null;
    }
  }
}
