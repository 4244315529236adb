/*
 * Connects Change_Car_Activity's layout to its fields. bind looks up each view by id and casts it
 * into the matching public field. It also gives four of those views (back image, next text, no-car
 * text and add layout) a debouncing click listener that calls the activity's onClick.
 * InnerUnbinder keeps those four views so that unbind can detach their listeners and clear every
 * field when the screen is torn down.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Change_Car_Activity$$ViewBinder<T extends Change_Car_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, so each of these ids must
    // exist in activity_change_car_layout. The quoted text only names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept in the unbinder because unbind must still reach it after the activity's
    // field has been set to null.
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tab_next, "field 'mTabNextTv' and method 'onClick'");
    target.mTabNextTv = finder.castView(view, R.id.tab_next, "field 'mTabNextTv'");
    unbinder.tabNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_car_tv, "field 'mNoDataTv' and method 'onClick'");
    target.mNoDataTv = finder.castView(view, R.id.no_car_tv, "field 'mNoDataTv'");
    unbinder.noCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_recy, "field 'mCarRecy'");
    target.mCarRecy = finder.castView(view, R.id.car_recy, "field 'mCarRecy'");
    view = finder.findRequiredView(source, R.id.add_layout, "field 'mAdd_layout' and method 'onClick'");
    target.mAdd_layout = finder.castView(view, R.id.add_layout, "field 'mAdd_layout'");
    unbinder.addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind. Nulling it afterwards makes a second unbind call throw
   * instead of touching a released activity.
   */
  protected static class InnerUnbinder<T extends Change_Car_Activity> implements Unbinder {
    private T target;

    View backView;

    View tabNextView;

    View noCarView;

    View addLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling its field. This runs from unbind() only after the null
     * check above.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      tabNextView.setOnClickListener(null);
      target.mTabNextTv = null;
      noCarView.setOnClickListener(null);
      target.mNoDataTv = null;
      target.mCarRecy = null;
      addLayoutView.setOnClickListener(null);
      target.mAdd_layout = null;
    }
  }
}
