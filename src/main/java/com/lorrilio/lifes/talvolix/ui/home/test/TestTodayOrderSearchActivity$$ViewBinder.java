/*
 * Binds the search activity's views and click handling in the ButterKnife style. bind looks up
 * each required view by id and casts it into the activity's public fields. For the back image, the
 * placeholder text, the next tab and the clear-history view, it also installs a debouncing click
 * listener that forwards to target.setOnClick. Those four views are recorded in an InnerUnbinder,
 * whose unbind detaches their listeners and nulls every bound field. unbind may run once; a second
 * call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestTodayOrderSearchActivity$$ViewBinder<T extends TestTodayOrderSearchActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and method, so a missing id produces a failure
        // message that points at them.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backImgView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls setOnClick once. The listener captures target, which is why unbind must
        // clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ed_click_tv, "field 'mClickTv' and method 'setOnClick'");
        target.mClickTv = finder.castView(view, R.id.ed_click_tv, "field 'mClickTv'");
        unbinder.clickTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        // mSc, the edit text and the recycler lists get no listener, so they are not stored in the
        // unbinder; unbind only nulls their fields.
        target.mSc = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'mSc'")
                , R.id.sc, "field 'mSc'");
        view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
        target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
        unbinder.tabNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.mSearchEd = finder.castView(finder.findRequiredView(source, R.id.search_ed, "field 'mSearchEd'")
                , R.id.search_ed, "field 'mSearchEd'");
        target.mHotRecy = finder.castView(finder.findRequiredView(source, R.id.hot_search_recy, "field 'mHotRecy'")
                , R.id.hot_search_recy, "field 'mHotRecy'");
        view = finder.findRequiredView(source, R.id.clear_history, "field 'mClearHistory' and method 'setOnClick'");
        target.mClearHistory = finder.castView(view, R.id.clear_history, "field 'mClearHistory'");
        unbinder.clearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.mSearchRecordRecy = finder.castView(finder.findRequiredView(source, R.id.search_record_recy, "field 'mSearchRecordRecy'")
                , R.id.search_record_recy, "field 'mSearchRecordRecy'");
        target.mSearch_resultRecy = finder.castView(finder.findRequiredView(source, R.id.search_result_recy, "field 'mSearch_resultRecy'")
                , R.id.search_result_recy, "field 'mSearch_resultRecy'");
        target.mSearchResultTv = finder.castView(finder.findRequiredView(source, R.id.seartch_resultTv, "field 'mSearchResultTv'")
                , R.id.seartch_resultTv, "field 'mSearchResultTv'");
        return unbinder;
    }

    /**
     * Simpler version of {@link Unbinder} that gets passed the target automatically.
     */
    static protected class InnerUnbinder<T extends TestTodayOrderSearchActivity>
            implements Unbinder {
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;
        View backImgView;
        View clickTvView;
        View tabNextView;
        View clearHistoryView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, which would otherwise reach the fields of a released
            // target.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared through the target before the reference is dropped, so this
            // order matters.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Removing the listener removes the view's reference to the activity held by the
            // anonymous listener.
            backImgView.setOnClickListener(null);
            target.mBackImg = null;

            clickTvView.setOnClickListener(null);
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

    /**
     * A protected factory, so a subclass binder could return its own InnerUnbinder subclass
     * without rewriting bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
}
