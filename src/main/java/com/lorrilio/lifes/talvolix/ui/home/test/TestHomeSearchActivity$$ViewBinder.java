/*
 * Binds eleven views of TestHomeSearchActivity into its public fields by resource id and wires
 * five of them to the activity's setOnClick. Each clickable view is also kept in a field of
 * InnerUnbinder, so unbind can remove its listener before nulling the target's fields. bind must
 * run before the activity touches those fields. unbind works once; a second call throws because
 * target is null by then.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestHomeSearchActivity$$ViewBinder<T extends TestHomeSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a missing id reports which
    // binding failed.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept on the unbinder so unbind can detach this listener without going through the target's
    // fields.
    unbinder.view2131232834 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Each of the five listeners
    // forwards to the same setOnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_click_tv, "field 'mClickTv' and method 'setOnClick'");
    target.mClickTv = finder.castView(view, R.id.ed_click_tv, "field 'mClickTv'");
    unbinder.view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Views without a click binding are only assigned and are not stored on the unbinder.
    view = finder.findRequiredView(source, R.id.sc, "field 'mSc'");
    target.mSc = finder.castView(view, R.id.sc, "field 'mSc'");
    view = finder.findRequiredView(source, R.id.ed_click_img, "field 'mClickImg' and method 'setOnClick'");
    target.mClickImg = finder.castView(view, R.id.ed_click_img, "field 'mClickImg'");
    unbinder.view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
    target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
    unbinder.view2131232842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ed, "field 'mSearchEd'");
    target.mSearchEd = finder.castView(view, R.id.search_ed, "field 'mSearchEd'");
    view = finder.findRequiredView(source, R.id.hot_search_recy, "field 'mHotRecy'");
    target.mHotRecy = finder.castView(view, R.id.hot_search_recy, "field 'mHotRecy'");
    view = finder.findRequiredView(source, R.id.clear_history, "field 'mClearHistory' and method 'setOnClick'");
    target.mClearHistory = finder.castView(view, R.id.clear_history, "field 'mClearHistory'");
    unbinder.view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_record_recy, "field 'mSearchRecordRecy'");
    target.mSearchRecordRecy = finder.castView(view, R.id.search_record_recy, "field 'mSearchRecordRecy'");
    view = finder.findRequiredView(source, R.id.search_result_recy, "field 'mSearch_resultRecy'");
    target.mSearch_resultRecy = finder.castView(view, R.id.search_result_recy, "field 'mSearch_resultRecy'");
    view = finder.findRequiredView(source, R.id.seartch_resultTv, "field 'mSearchResultTv'");
    target.mSearchResultTv = finder.castView(view, R.id.seartch_resultTv, "field 'mSearchResultTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus one reference to each of the five clickable views.
   */
  protected static class InnerUnbinder<T extends TestHomeSearchActivity> implements Unbinder {
    private T target;

    View view2131231052;

    View view2131231211;

    View view2131231212;

    View view2131232834;

    View view2131232842;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails with an
      // exception instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed and fields nulled in the same order they were bound.
     */
    protected void unbind(T target) {
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      view2131231212.setOnClickListener(null);
      target.mClickTv = null;
      target.mSc = null;
      view2131231211.setOnClickListener(null);
      target.mClickImg = null;
      view2131232842.setOnClickListener(null);
      target.mTab_next = null;
      target.mSearchEd = null;
      target.mHotRecy = null;
      view2131231052.setOnClickListener(null);
      target.mClearHistory = null;
      target.mSearchRecordRecy = null;
      target.mSearch_resultRecy = null;
      target.mSearchResultTv = null;
    }
  }
}
