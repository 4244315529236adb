/*
 * Binds each view field of OrderDetailPhonePayActivity to its layout id and routes clicks on the
 * submit view to the activity's onClick. It returns an InnerUnbinder that later nulls those same
 * fields. bind looks every view up in source through the Finder, casting it where the field's type
 * needs that. The submit view is also kept inside the unbinder so its listener can be removed.
 * Unbinding works only once, because a second call finds the target already cleared and throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The type bound keeps T at OrderDetailPhonePayActivity or a subclass, so every field assigned
 * below exists on the target.
 */
public class OrderDetailPhonePayActivity$$ViewBinder<T extends OrderDetailPhonePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the submit view can be stored in it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the layout lacks this id, so
    // it must match the field name if that is renamed.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // castView checks the found view against the field's declared type, here MultipleTitleBar, and
    // reports the same description on a mismatch.
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.sv_container = finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'");
    target.rl_one_container = finder.findRequiredView(source, R.id.rl_one_container, "field 'rl_one_container'");
    target.tv_store = finder.castView(finder.findRequiredView(source, R.id.tv_store, "field 'tv_store'"), R.id.tv_store, "field 'tv_store'");
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    // From here the field names differ from the ids (tv_one is bound to tv_right_one, rlSix to
    // rll_six_container), so a rename must change the annotation and this line together.
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_right_one, "field 'tv_one'"), R.id.tv_right_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_right_two, "field 'tv_two'"), R.id.tv_right_two, "field 'tv_two'");
    target.tv_three = finder.castView(finder.findRequiredView(source, R.id.tv_right_three, "field 'tv_three'"), R.id.tv_right_three, "field 'tv_three'");
    target.tv_four = finder.castView(finder.findRequiredView(source, R.id.tv_right_four, "field 'tv_four'"), R.id.tv_right_four, "field 'tv_four'");
    target.tv_five = finder.castView(finder.findRequiredView(source, R.id.tv_right_five, "field 'tv_five'"), R.id.tv_right_five, "field 'tv_five'");
    target.tv_six = finder.castView(finder.findRequiredView(source, R.id.tv_right_six, "field 'tv_six'"), R.id.tv_right_six, "field 'tv_six'");
    target.rlSix = finder.castView(finder.findRequiredView(source, R.id.rll_six_container, "field 'rlSix'"), R.id.rll_six_container, "field 'rlSix'");
    target.tv_seven = finder.castView(finder.findRequiredView(source, R.id.tv_right_seven, "field 'tv_seven'"), R.id.tv_right_seven, "field 'tv_seven'");
    target.tv_egi = finder.castView(finder.findRequiredView(source, R.id.tv_right_egi, "field 'tv_egi'"), R.id.tv_right_egi, "field 'tv_egi'");
    target.rlEgi = finder.castView(finder.findRequiredView(source, R.id.rll_egi_container, "field 'rlEgi'"), R.id.rll_egi_container, "field 'rlEgi'");
    target.tvX = finder.castView(finder.findRequiredView(source, R.id.tv_right_x, "field 'tvX'"), R.id.tv_right_x, "field 'tvX'");
    target.rlX = finder.castView(finder.findRequiredView(source, R.id.rll_x_container, "field 'rlX'"), R.id.rll_x_container, "field 'rlX'");
    View view;
    // A single lookup serves both the field assignment and the click listener, so both refer to
    // the same view instance.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // Storing the view here lets unbind detach the listener even though target.tv_submit is set to
    // null.
    unbinder.view2131233700 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onClick,
    // which starts a page and finishes this one, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dl_handler = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailPhonePayActivity> implements Unbinder {
    private T target;

    /**
     * This is the submit view from bind, held only so unbind can clear its click listener.
     */
    View view2131233700;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails fast instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is cleared after the fields are nulled, which makes the guard above catch
      // any repeat call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.sv_container = null;
      target.rl_one_container = null;
      target.tv_store = null;
      target.tv_status = null;
      target.iv_icon = null;
      target.iv_image = null;
      target.tv_name = null;
      target.tv_number = null;
      target.tv_date = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
      target.tv_five = null;
      target.tv_six = null;
      target.rlSix = null;
      target.tv_seven = null;
      target.tv_egi = null;
      target.rlEgi = null;
      target.tvX = null;
      target.rlX = null;
      // The listener is removed through the stored view rather than target.tv_submit, which is
      // nulled on the next line.
      view2131233700.setOnClickListener(null);
      target.tv_submit = null;
      target.dl_handler = null;
    }
  }
}
