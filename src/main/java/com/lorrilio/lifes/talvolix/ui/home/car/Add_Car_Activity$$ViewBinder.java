/*
 * Connects Add_Car_Activity's six view fields to the layout. Clicks on the back image, the
 * plate-prefix text and the save button are routed to setOnClick. bind must run before init uses
 * those fields. The returned unbinder keeps the three clickable views, so unbind can clear their
 * listeners as well as the activity fields, and it can be used only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Add_Car_Activity$$ViewBinder<T extends Add_Car_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.view2131232834 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // Fields without handlers are only looked up and cast; a missing id or a view of the wrong
    // type fails here.
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.plateNameTv, "field 'mPlateNameTv' and method 'setOnClick'");
    target.mPlateNameTv = finder.castView(view, R.id.plateNameTv, "field 'mPlateNameTv'");
    unbinder.view2131232336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.plateTv, "field 'mPlateTv'");
    target.mPlateTv = finder.castView(view, R.id.plateTv, "field 'mPlateTv'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'setOnClick'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    unbinder.view2131232659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Add_Car_Activity> implements Unbinder {
    private T target;

    /**
     * These three fields hold the views that got listeners, so unbind can reach them without going
     * through the activity's fields.
     */
    View view2131232834;

    View view2131232336;

    View view2131232659;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed along with its field, so the view no longer refers back to the
      // activity through the handler.
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mBgRel = null;
      view2131232336.setOnClickListener(null);
      target.mPlateNameTv = null;
      target.mPlateTv = null;
      view2131232659.setOnClickListener(null);
      target.mSaveBtn = null;
    }
  }
}
