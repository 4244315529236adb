/*
 * Binds the four views of AddressFragment's layout into its fields and forwards clicks on the add
 * button to the fragment's onClick. bind looks up each id with findRequiredView, casts it to the
 * field's type and assigns it, then returns an unbinder that clears those fields later. The
 * unbinder can run only once: a second call finds its target already null and throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AddressFragment$$ViewBinder<T extends AddressFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AddressFragment$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string passed with each lookup is what findRequiredView and castView put
    // into their error message when the id is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rv_address'");
    target.rv_address = (RecyclerView) finder.castView(view, R.id.rv_address, "field 'rv_address'");
    view = finder.findRequiredView(source, R.id.btn_address_add, "field 'btn_address_add' and method 'onClick'");
    target.btn_address_add = (Button) finder.castView(view, R.id.btn_address_add, "field 'btn_address_add'");
    // The unbinder keeps its own reference to the button view because unbind nulls
    // target.btn_address_add and still needs the view to detach its listener.
    viewBinding.btnAddressAddView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick, which hands the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address_nodata, "field 'iv_address_nodata'");
    target.iv_address_nodata = (ImageView) finder.castView(view, R.id.iv_address_nodata, "field 'iv_address_nodata'");
    view = finder.findRequiredView(source, R.id.tv_address_nodata, "field 'tv_address_nodata'");
    target.tv_address_nodata = (TextView) finder.castView(view, R.id.tv_address_nodata, "field 'tv_address_nodata'");
    return viewBinding;
  }

  /**
   * Subclasses can override this factory to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressFragment> implements Unbinder {
    private T target;

    View btnAddressAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rv_address = null;
      // Removing the listener drops the anonymous listener's hold on the target fragment.
      btnAddressAddView.setOnClickListener(null);
      target.btn_address_add = null;
      target.iv_address_nodata = null;
      target.tv_address_nodata = null;
    }
  }
}
