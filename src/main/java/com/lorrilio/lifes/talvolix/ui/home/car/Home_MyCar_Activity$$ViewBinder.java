/*
 * Binds the car-list screen's views into the fields of Home_MyCar_Activity and wires three
 * clickable views to the activity's setOnClick. bind looks up each view by id through the Finder,
 * casts it to the field's type and stores it on the target. The clickable views are also kept on
 * the returned unbinder so their listeners can be removed later. unbind clears the fields and
 * listeners and can run only once; a second call throws.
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

public class Home_MyCar_Activity$$ViewBinder<T extends Home_MyCar_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mBgRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    // The same found view fills the field and is the click source; it is held in `view` so the
    // unbinder can clear its listener.
    view = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.view2131232834 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls setOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mCar_recy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.car_recy, "field 'mCar_recy'"), R.id.car_recy, "field 'mCar_recy'");
    view = (View) finder.findRequiredView(source, R.id.no_car_tv, "field 'mNocarTv' and method 'setOnClick'");
    target.mNocarTv = (TextView) finder.castView(view, R.id.no_car_tv, "field 'mNocarTv'");
    unbinder.view2131232196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.add_car_layout, "field 'mAddCarLayout' and method 'setOnClick'");
    target.mAddCarLayout = (RelativeLayout) finder.castView(view, R.id.add_car_layout, "field 'mAddCarLayout'");
    unbinder.view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a different unbinder; bind always gets its unbinder
   * from here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Home_MyCar_Activity> implements Unbinder {
    private T target;

    View view2131232834;

    View view2131232196;

    View view2131230808;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes this check reject any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the three retained views and nulls every bound field, so neither
     * side keeps the other alive after unbinding.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mCar_recy = null;
      view2131232196.setOnClickListener(null);
      target.mNocarTv = null;
      view2131230808.setOnClickListener(null);
      target.mAddCarLayout = null;
    }
  }
}
