/*
 * Binds the address fragment's views to its fields and wires its add button in the ButterKnife
 * way. bind looks up each required view in the source, assigns it to the target's package-visible
 * field and puts a debounced click listener on the add button that forwards to the target's
 * onClick. It returns an InnerUnbinder that later nulls those same fields and removes that
 * listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AddressFragmentNew$$ViewBinder<T extends AddressFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the add button view can be stored on it as soon as that
    // view is found.
    AddressFragmentNew$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is missing
    // from the inflated layout, so every field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.valid_container, "field 'valid_container'");
    target.valid_container = (View) view;
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rv_address'");
    target.rv_address = finder.castView(view, R.id.rv_address, "field 'rv_address'");
    view = finder.findRequiredView(source, R.id.invalid_container, "field 'invalid_container'");
    target.invalid_container = (View) view;
    view = finder.findRequiredView(source, R.id.rv_invalid, "field 'rv_invalid'");
    target.rv_invalid = finder.castView(view, R.id.rv_invalid, "field 'rv_invalid'");
    view = finder.findRequiredView(source, R.id.btn_address_add, "field 'btn_address_add' and method 'onClick'");
    target.btn_address_add = finder.castView(view, R.id.btn_address_add, "field 'btn_address_add'");
    unbinder.btnAddressAddView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address_nodata, "field 'iv_address_nodata'");
    target.iv_address_nodata = finder.castView(view, R.id.iv_address_nodata, "field 'iv_address_nodata'");
    view = finder.findRequiredView(source, R.id.tv_address_nodata, "field 'tv_address_nodata'");
    target.tv_address_nodata = finder.castView(view, R.id.tv_address_nodata, "field 'tv_address_nodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressFragmentNew> implements Unbinder {
    private T target;

    View btnAddressAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of clearing again; target is nulled only after the
      // fields have been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.valid_container = null;
      target.rv_address = null;
      target.invalid_container = null;
      target.rv_invalid = null;
      // The listener is removed through the stored view because target.btn_address_add is cleared
      // on the next line.
      btnAddressAddView.setOnClickListener(null);
      target.btn_address_add = null;
      target.iv_address_nodata = null;
      target.tv_address_nodata = null;
    }
  }
}
