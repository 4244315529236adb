/*
 * Binds the about screen: finds the required back image, title, version and content views in the
 * source and gathers four text views into one list in a fixed order. Clicks on the back image go
 * to setOnClick through a debouncing listener. The returned InnerUnbinder keeps the back view so
 * unbind can remove its listener and null each bound field.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // This view is stored because it is the only one with a listener, and unbind must clear it.
    unbinder.tabImageBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap runs setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mVersionTv = finder.castView(finder.findRequiredView(source, R.id.versionTv, "field 'mVersionTv'"), R.id.versionTv, "field 'mVersionTv'");
    target.mDocs = finder.castView(finder.findRequiredView(source, R.id.doc_one, "field 'mDocs'"), R.id.doc_one, "field 'mDocs'");
    // List positions follow the argument order, and showData writes to indexes 0 to 3 by position.
    // Reordering the ids here changes which contact field lands in which view.
    target.mBotTvs = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.add_doc, "field 'mBotTvs'"), finder.<TextView>findRequiredView(source, R.id.phone_doc, "field 'mBotTvs'"), finder.<TextView>findRequiredView(source, R.id.email_doc, "field 'mBotTvs'"), finder.<TextView>findRequiredView(source, R.id.company_nameTv, "field 'mBotTvs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AboutMeActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind allows one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mVersionTv = null;
      target.mDocs = null;
      target.mBotTvs = null;
    }
  }
}
