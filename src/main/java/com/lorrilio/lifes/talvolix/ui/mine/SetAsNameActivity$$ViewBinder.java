/*
 * Binds the nickname screen's background, header views and input field into the activity, and
 * routes clicks on the back arrow and the header's next button to onClick. Both clickable views
 * are kept in the InnerUnbinder so unbind can remove their listeners before nulling every bound
 * field. The unbinder accepts exactly one unbind call.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class SetAsNameActivity$$ViewBinder<T extends SetAsNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A required view, so the layout must contain bg_rel or binding fails.
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Stored so unbind can later detach this listener.
    unbinder.view2131232834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    // The same onClick handles both buttons, and the activity switches on the view id.
    view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'onClick'");
    target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
    // Kept for unbind, the same as the back arrow.
    unbinder.view2131232842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNiChenTv = finder.castView(finder.findRequiredView(source, R.id.nichenTv, "field 'mNiChenTv'"), R.id.nichenTv, "field 'mNiChenTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SetAsNameActivity> implements Unbinder {
    private T target;

    View view2131232834;

    View view2131232842;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      // Listeners are detached before the fields are nulled so the views no longer reach the
      // activity.
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      view2131232842.setOnClickListener(null);
      target.mTab_next = null;
      target.mNiChenTv = null;
    }
  }
}
