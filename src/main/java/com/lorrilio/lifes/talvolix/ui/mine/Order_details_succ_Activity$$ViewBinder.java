/*
 * Connects Order_details_succ_Activity's view fields and view lists to its layout, and clears them
 * on unbind. bind looks up each required id, casts single views to their field type, and gathers
 * grouped ids into lists in a fixed order. No listeners are attached, so InnerUnbinder only has to
 * null the fields. It throws if asked to unbind a second time.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Order_details_succ_Activity$$ViewBinder<T extends Order_details_succ_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws, naming the field, when the id is missing or the view has the wrong type,
    // so binding stops at the first mismatch.
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    target.mBackImg = finder.castView(finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg'"), R.id.tab_image_back, "field 'mBackImg'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mStatusTv = finder.castView(finder.findRequiredView(source, R.id.pay_status_tv, "field 'mStatusTv'"), R.id.pay_status_tv, "field 'mStatusTv'");
    target.mStoreNameTv = finder.castView(finder.findRequiredView(source, R.id.storeNameTv, "field 'mStoreNameTv'"), R.id.storeNameTv, "field 'mStoreNameTv'");
    // Utils.listOf keeps the argument order, so mDocsTv.get(0) is the store_docTv view and get(4)
    // is the order_twoTv view; any code that reads these lists by index depends on this order.
    target.mDocsTv = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.store_docTv, "field 'mDocsTv'"),
        (TextView) finder.findRequiredView(source, R.id.killTv, "field 'mDocsTv'"),
        (TextView) finder.findRequiredView(source, R.id.add_tv, "field 'mDocsTv'"),
        (TextView) finder.findRequiredView(source, R.id.order_oneTv, "field 'mDocsTv'"),
        (TextView) finder.findRequiredView(source, R.id.order_twoTv, "field 'mDocsTv'"));
    // Nine rows at indices 0 to 8, from msg_right_one to msg_right_nin.
    target.mMsgRightTvs = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.msg_right_one, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_two, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_thr, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_fou, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_fiv, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_six, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_sev, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_eig, "field 'mMsgRightTvs'"),
        (TextView) finder.findRequiredView(source, R.id.msg_right_nin, "field 'mMsgRightTvs'"));
    // Index 0 is evalBtn and index 1 is re_buyBtn.
    target.mBtnLists = Utils.listOf(
        (Button) finder.findRequiredView(source, R.id.evalBtn, "field 'mBtnLists'"),
        (Button) finder.findRequiredView(source, R.id.re_buyBtn, "field 'mBtnLists'"));
    return unbinder;
  }

  /**
   * A subclass can override this to supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Order_details_succ_Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mStatusTv = null;
      target.mStoreNameTv = null;
      target.mDocsTv = null;
      target.mMsgRightTvs = null;
      target.mBtnLists = null;
    }
  }
}
