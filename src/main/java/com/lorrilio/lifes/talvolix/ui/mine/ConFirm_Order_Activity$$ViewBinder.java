/*
 * Wires ConFirm_Order_Activity's fields and click handling to views found in the source. Each
 * required view is looked up by id, cast to its field type and assigned, and clickable ones get a
 * DebouncingOnClickListener that calls target.setOnClick. Several ids are also gathered into
 * lists, and the activity relies on their order by index. The returned InnerUnbinder holds the
 * clickable views so it can later detach their listeners and null the fields, and it can be used
 * once only.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ConFirm_Order_Activity$$ViewBinder<T extends ConFirm_Order_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the id is
    // absent, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept so unbind can clear this listener after the field itself is nulled.
    unbinder.tabImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTabTxt'");
    target.mTabTxt = finder.castView(view, R.id.tab_text, "field 'mTabTxt'");
    view = finder.findRequiredView(source, R.id.priceTv, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.priceTv, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.openBtn, "field 'mOpenBtn' and method 'setOnClick'");
    target.mOpenBtn = finder.castView(view, R.id.openBtn, "field 'mOpenBtn'");
    unbinder.openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pack_tv, "field 'mPackTv'");
    target.mPackTv = finder.castView(view, R.id.pack_tv, "field 'mPackTv'");
    // left_rel, right_layout and pack_up_layout have no single field; here they get click
    // listeners only, and they reach the activity through the lists below.
    view = finder.findRequiredView(source, R.id.left_rel, "method 'setOnClick'");
    unbinder.leftRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_layout, "method 'setOnClick'");
    unbinder.rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pack_up_layout, "method 'setOnClick'");
    unbinder.packUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Index 0 is left_rel and index 1 is right_layout; setOnClick uses get(0) and get(1) to mark
    // one option and reset the other.
    target.mRel = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.left_rel, "field 'mRel'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.right_layout, "field 'mRel'"));
    // This order gives alipay_layout index 1 and balance_layout index 2, the two rows the pack-up
    // toggle shows and hides; pack_up_layout sits at index 3 and also has its own listener.
    target.mPayRel = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.weachat_layout, "field 'mPayRel'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.alipay_layout, "field 'mPayRel'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.balance_layout, "field 'mPayRel'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.pack_up_layout, "field 'mPayRel'"));
    // left_check at index 0 pairs with left_rel, and right_check at index 1 pairs with
    // right_layout.
    target.mCheckImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.left_check, "field 'mCheckImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.right_check, "field 'mCheckImgs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConFirm_Order_Activity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View openBtnView;

    View leftRelView;

    View rightLayoutView;

    View packUpLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches every listener set in bind and nulls each bound field, so the activity keeps no
     * view references after unbinding.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTabTxt = null;
      target.mPriceTv = null;
      openBtnView.setOnClickListener(null);
      target.mOpenBtn = null;
      target.mPackTv = null;
      leftRelView.setOnClickListener(null);
      rightLayoutView.setOnClickListener(null);
      packUpLayoutView.setOnClickListener(null);
      target.mRel = null;
      target.mPayRel = null;
      target.mCheckImgs = null;
    }
  }
}
