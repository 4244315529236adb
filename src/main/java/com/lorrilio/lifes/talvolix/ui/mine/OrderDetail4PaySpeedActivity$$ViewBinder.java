/*
 * Connects OrderDetail4PaySpeedActivity's view fields to the views of its inflated layout, and
 * later releases them. bind looks up each required id, casts the view to the field's type and
 * stores it on the target. It also gives the back arrow a click listener that forwards to the
 * activity's onClick. The returned InnerUnbinder keeps the back arrow view so unbind can detach
 * that listener, then nulls every bound field; each unbinder can be used once.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;

public class OrderDetail4PaySpeedActivity$$ViewBinder<T extends OrderDetail4PaySpeedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, and castView throws when the view is not of the field's type, so binding stops at
    // the first such line.
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    // The back arrow is fetched once into view because it is needed for both the mBackImg field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.backImgView = view;
    // DebouncingOnClickListener ignores a click that follows a handled one too quickly, so a
    // double tap on the back arrow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    // These two fields are typed as plain View, so no cast is needed; the activity only changes
    // their visibility.
    target.rl_one_container = finder.findRequiredView(source, R.id.rl_one_container, "field 'rl_one_container'");
    target.dl_handler = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
    target.rvSpeed = finder.castView(finder.findRequiredView(source, R.id.rv_shop_speed, "field 'rvSpeed'"), R.id.rv_shop_speed, "field 'rvSpeed'");
    target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.mStoreImg = finder.castView(finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'"), R.id.storeImg, "field 'mStoreImg'");
    // tv1_two is bound to the store-name view, and tv_one through tv_ten to the msg_right rows;
    // there is no ninth row.
    target.tv1_two = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tv1_two'"), R.id.tv_store_name, "field 'tv1_two'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.msg_right_one, "field 'tv_one'"), R.id.msg_right_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.msg_right_two, "field 'tv_two'"), R.id.msg_right_two, "field 'tv_two'");
    target.tv_thr = finder.castView(finder.findRequiredView(source, R.id.msg_right_thr, "field 'tv_thr'"), R.id.msg_right_thr, "field 'tv_thr'");
    target.tv_fou = finder.castView(finder.findRequiredView(source, R.id.msg_right_fou, "field 'tv_fou'"), R.id.msg_right_fou, "field 'tv_fou'");
    target.tv_fiv = finder.castView(finder.findRequiredView(source, R.id.msg_right_fiv, "field 'tv_fiv'"), R.id.msg_right_fiv, "field 'tv_fiv'");
    target.tv_six = finder.castView(finder.findRequiredView(source, R.id.msg_right_six, "field 'tv_six'"), R.id.msg_right_six, "field 'tv_six'");
    target.tv_sev = finder.castView(finder.findRequiredView(source, R.id.msg_right_sev, "field 'tv_sev'"), R.id.msg_right_sev, "field 'tv_sev'");
    target.tv_eight = finder.castView(finder.findRequiredView(source, R.id.msg_right_eight, "field 'tv_eight'"), R.id.msg_right_eight, "field 'tv_eight'");
    target.tv_ten = finder.castView(finder.findRequiredView(source, R.id.msg_right_ten, "field 'tv_ten'"), R.id.msg_right_ten, "field 'tv_ten'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetail4PaySpeedActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener that bind set on the back arrow.
     */
    View backImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      // Removing the listener drops the anonymous listener's reference to the activity that the
      // view would otherwise keep.
      backImgView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.rl_one_container = null;
      target.dl_handler = null;
      target.totalPrice = null;
      target.rvSpeed = null;
      target.tv_describe = null;
      target.mStoreImg = null;
      target.tv1_two = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_thr = null;
      target.tv_fou = null;
      target.tv_fiv = null;
      target.tv_six = null;
      target.tv_sev = null;
      target.tv_eight = null;
      target.tv_ten = null;
    }
  }
}
