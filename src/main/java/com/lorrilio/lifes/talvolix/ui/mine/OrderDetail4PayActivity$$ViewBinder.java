/*
 * Binds the views of the order-detail layout to fields of OrderDetail4PayActivity, routes clicks
 * on the back image to the activity's onClick, and later undoes those bindings. bind looks up each
 * required view by id in the source through the Finder and casts it where the field has a narrower
 * type. It assigns each view straight to the target and returns an InnerUnbinder holding the
 * target and the back-image view. Calling unbind on that object removes the click listener and
 * nulls every bound field; it may be called only once.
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

public class OrderDetail4PayActivity$$ViewBinder<T extends OrderDetail4PayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the back-image view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Finder raises when the id is missing
    // from the layout or the view has the wrong type, so any absent view aborts the whole bind.
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    // One lookup serves both the field and the click handler, so the description mentions both.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view itself is kept on the unbinder because unbind must clear its listener after the
    // activity's field may already be null.
    unbinder.tabImageBackView = view;
    // The debouncing listener filters rapid repeated clicks, and doClick simply forwards the view
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    // These two targets are plain View fields, so no cast is applied.
    target.rl_one_container = finder.findRequiredView(source, R.id.rl_one_container, "field 'rl_one_container'");
    target.dl_handler = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
    target.tv_discount = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"), R.id.tv_discount, "field 'tv_discount'");
    target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.mStoreImg = finder.castView(finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'"), R.id.storeImg, "field 'mStoreImg'");
    // Field names and ids differ here: the store-name view lands in tv1_two, and the msg_right ids
    // below fill tv_one to tv_ten in order.
    target.tv1_two = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tv1_two'"), R.id.tv_store_name, "field 'tv1_two'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.msg_right_one, "field 'tv_one'"), R.id.msg_right_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.msg_right_two, "field 'tv_two'"), R.id.msg_right_two, "field 'tv_two'");
    target.tv_thr = finder.castView(finder.findRequiredView(source, R.id.msg_right_thr, "field 'tv_thr'"), R.id.msg_right_thr, "field 'tv_thr'");
    target.tv_fou = finder.castView(finder.findRequiredView(source, R.id.msg_right_fou, "field 'tv_fou'"), R.id.msg_right_fou, "field 'tv_fou'");
    target.tv_fiv = finder.castView(finder.findRequiredView(source, R.id.msg_right_fiv, "field 'tv_fiv'"), R.id.msg_right_fiv, "field 'tv_fiv'");
    target.tv_six = finder.castView(finder.findRequiredView(source, R.id.msg_right_six, "field 'tv_six'"), R.id.msg_right_six, "field 'tv_six'");
    target.tv_sev = finder.castView(finder.findRequiredView(source, R.id.msg_right_sev, "field 'tv_sev'"), R.id.msg_right_sev, "field 'tv_sev'");
    target.tv_eight = finder.castView(finder.findRequiredView(source, R.id.msg_right_eight, "field 'tv_eight'"), R.id.msg_right_eight, "field 'tv_eight'");
    target.tv_nine = finder.castView(finder.findRequiredView(source, R.id.msg_right_nine, "field 'tv_nine'"), R.id.msg_right_nine, "field 'tv_nine'");
    target.tv_ten = finder.castView(finder.findRequiredView(source, R.id.msg_right_ten, "field 'tv_ten'"), R.id.msg_right_ten, "field 'tv_ten'");
    target.tvStore = finder.castView(finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'"), R.id.tv_store, "field 'tvStore'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvPrice'"), R.id.tv_total_price, "field 'tvPrice'");
    target.tvPriceBefore = finder.castView(finder.findRequiredView(source, R.id.tv_price_before, "field 'tvPriceBefore'"), R.id.tv_price_before, "field 'tvPriceBefore'");
    // The five row containers are cast to RelativeLayout so the activity can toggle their
    // visibility.
    target.rlFive = finder.castView(finder.findRequiredView(source, R.id.rll_five_container, "field 'rlFive'"), R.id.rll_five_container, "field 'rlFive'");
    target.rlSeven = finder.castView(finder.findRequiredView(source, R.id.rll_seven_container, "field 'rlSeven'"), R.id.rll_seven_container, "field 'rlSeven'");
    target.rlEight = finder.castView(finder.findRequiredView(source, R.id.rll_eight_container, "field 'rlEight'"), R.id.rll_eight_container, "field 'rlEight'");
    target.rlNine = finder.castView(finder.findRequiredView(source, R.id.rll_nine_container, "field 'rlNine'"), R.id.rll_nine_container, "field 'rlNine'");
    target.rlTen = finder.castView(finder.findRequiredView(source, R.id.rll_ten_container, "field 'rlTen'"), R.id.rll_ten_container, "field 'rlTen'");
    return unbinder;
  }

  /**
   * Override point that lets a subclass supply its own unbinder; bind always obtains its unbinder
   * through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what bind needs to undo its work: the target and the one view that received a listener.
   */
  protected static class InnerUnbinder<T extends OrderDetail4PayActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done, which marks this unbinder as spent.
     */
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call fails here instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, so a failure inside
      // unbind(target) leaves the unbinder still usable.
      this.target = null;
    }

    /**
     * The listener is removed through the stored view, so it is detached even though mBackImg is
     * nulled on the next line.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.rl_one_container = null;
      target.dl_handler = null;
      target.tv_discount = null;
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
      target.tv_nine = null;
      target.tv_ten = null;
      target.tvStore = null;
      target.tvPrice = null;
      target.tvPriceBefore = null;
      target.rlFive = null;
      target.rlSeven = null;
      target.rlEight = null;
      target.rlNine = null;
      target.rlTen = null;
    }
  }
}
