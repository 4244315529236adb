/*
 * Binds SearchActivity's layout views into its public fields and sends clicks on four of them to
 * its setOnClick method, using ButterKnife's Finder to look up each id in the given source. bind
 * fills the fields in a fixed order and stores each clickable view on an InnerUnbinder, which it
 * returns. Calling unbind on that object later removes those click listeners and nulls every bound
 * field, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home;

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

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be stored on it as
    // binding proceeds; unbind later uses those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: the description names the field and method that need this id, so a layout
    // lacking the id fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // The debouncing listener drops a rapid repeat click rather than running setOnClick twice; the
    // same pattern repeats for the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_click_tv, "field 'mClickTv' and method 'setOnClick'");
    target.mClickTv = finder.castView(view, R.id.ed_click_tv, "field 'mClickTv'");
    unbinder.edClickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Views with no click handler are only cast into their fields and are not kept on the
    // unbinder, since there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.sc, "field 'mSc'");
    target.mSc = finder.castView(view, R.id.sc, "field 'mSc'");
    view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
    target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
    unbinder.tabNextView = view;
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
    unbinder.clearHistoryView = view;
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

  /**
   * A protected factory, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null until the first unbind, so it also serves as the already-unbound flag.
     */
    private T target;

    View tabImageBackView;

    View edClickTvView;

    View tabNextView;

    View clearHistoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a repeat call fails here instead of
      // running the clearing steps again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before the matching field is nulled, so the views stop forwarding
     * clicks to the activity and all its bound fields end up null.
     */
    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;

      edClickTvView.setOnClickListener(null);
      target.mClickTv = null;
      target.mSc = null;

      tabNextView.setOnClickListener(null);
      target.mTab_next = null;
      target.mSearchEd = null;
      target.mHotRecy = null;

      clearHistoryView.setOnClickListener(null);
      target.mClearHistory = null;
      target.mSearchRecordRecy = null;
      target.mSearch_resultRecy = null;
      target.mSearchResultTv = null;
    }
  }
}
