/*
 * Binds the address-add fragment's views to its fields and sends their clicks to its onClick. bind
 * looks up each required view by id through the Finder and casts it into the matching field on the
 * target. Clicks on the save button, region text, default switch and location icon all go to the
 * fragment's single onClick. Each clickable view is also kept on an InnerUnbinder, whose unbind
 * clears the listeners and nulls the fields. unbind may run only once per bind; a second call
 * throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AddressAddFragment$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.ui.fragment.AddressAddFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // bound; subclasses can supply their own through createUnbinder.
    AddressAddFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = (View) finder.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
    target.btn_address_save = (Button) finder.castView(view, R.id.btn_address_save, "field 'btn_address_save'");
    unbinder.btnAddressSaveView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first one has
    // finished dispatching, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text inputs get no listeners, so the unbinder keeps no view references for them.
    target.et_address_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_name, "field 'et_address_name'"), R.id.et_address_name, "field 'et_address_name'");
    target.et_address_phone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_phone, "field 'et_address_phone'"), R.id.et_address_phone, "field 'et_address_phone'");
    target.et_address_detail = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'"), R.id.et_address_detail, "field 'et_address_detail'");
    view = (View) finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value' and method 'onClick'");
    target.tv_address_value = (TextView) finder.castView(view, R.id.tv_address_value, "field 'tv_address_value'");
    unbinder.tvAddressValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.switch_address_check, "field 'switch_address_check' and method 'onClick'");
    target.switch_address_check = (Switch) finder.castView(view, R.id.switch_address_check, "field 'switch_address_check'");
    unbinder.switchAddressCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location icon has no field on the fragment and only gets a listener; its view is stored
    // only so that unbind can detach that listener.
    view = (View) finder.findRequiredView(source, R.id.iv_address_location, "method 'onClick'");
    unbinder.ivAddressLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AddressAddFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddressAddFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.ui.fragment.AddressAddFragment> implements Unbinder {
    /**
     * Set to null by the first unbind; the null check in unbind uses this to reject a repeated
     * call.
     */
    private T target;

    View btnAddressSaveView;

    View tvAddressValueView;

    View switchAddressCheckView;

    View ivAddressLocationView;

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
     * Listeners are removed through the stored views rather than the fields, because the location
     * icon has no field and the fields are nulled here too.
     */
    protected void unbind(T target) {
      btnAddressSaveView.setOnClickListener(null);
      target.btn_address_save = null;
      target.et_address_name = null;
      target.et_address_phone = null;
      target.et_address_detail = null;
      tvAddressValueView.setOnClickListener(null);
      target.tv_address_value = null;
      switchAddressCheckView.setOnClickListener(null);
      target.switch_address_check = null;
      ivAddressLocationView.setOnClickListener(null);
    }
  }
}
