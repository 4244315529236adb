/*
 * Binds the views of a MessageListActivity to its public fields and routes clicks on the back
 * image to the activity's setOnClick. bind finds each view by id in the source and casts it to the
 * field's type. A view that is missing makes the lookup fail instead of leaving a field null. The
 * returned unbinder keeps the back image view so its listener can be removed later. It holds the
 * target until unbind runs once, and any later unbind call throws.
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

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept here because unbind must remove this listener, and the field itself is
    // nulled there.
    unbinder.tabImageBackView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling setOnClick, so
    // a double tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mSgList = finder.castView(finder.findRequiredView(source, R.id.message_list, "field 'mSgList'"), R.id.message_list, "field 'mSgList'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears bindings of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageListActivity> implements Unbinder {
    View tabImageBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // A null target marks the bindings as cleared, so a second unbind hits the check above and
      // never touches the views again.
      target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;

      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mSgList = null;
    }
  }
}
