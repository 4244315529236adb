/*
 * Binds the views of HomeFragmentNew's layout to its fields and sends clicks on eleven views to
 * its onViewClicked, then undoes both. bind looks up each required id in the source through the
 * Finder, casts the view to the field's type and assigns it to the target. For each clickable view
 * it also records the view in an InnerUnbinder and attaches a debouncing listener. The returned
 * unbinder works once: unbind removes the recorded listeners and nulls the bound fields, and a
 * second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentNew$$ViewBinder<T extends HomeFragmentNew> implements ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the source stops binding at that point and
   * leaves later fields unset. The description string passed with each id is what the Finder
   * reports when the view is missing.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.homeBanner = finder.castView(finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
    target.rvModule = finder.castView(finder.findRequiredView(source, R.id.rv_module, "field 'rvModule'"), R.id.rv_module, "field 'rvModule'");
    target.llOvel = finder.castView(finder.findRequiredView(source, R.id.ll_oval, "field 'llOvel'"), R.id.ll_oval, "field 'llOvel'");
    target.rvCard = finder.castView(finder.findRequiredView(source, R.id.rv_card, "field 'rvCard'"), R.id.rv_card, "field 'rvCard'");
    target.llCardOvel = finder.castView(finder.findRequiredView(source, R.id.ll_card_oval, "field 'llCardOvel'"), R.id.ll_card_oval, "field 'llCardOvel'");
    // layoutCard is assigned without castView because the field is a plain View.
    target.layoutCard = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.llFastEnter = finder.castView(finder.findRequiredView(source, R.id.ll_fast_enter, "field 'llFastEnter'"), R.id.ll_fast_enter, "field 'llFastEnter'");
    target.tvHuiTitle = finder.castView(finder.findRequiredView(source, R.id.tv_hui_title, "field 'tvHuiTitle'"), R.id.tv_hui_title, "field 'tvHuiTitle'");
    target.ivHuiTip = finder.castView(finder.findRequiredView(source, R.id.iv_hui_tip, "field 'ivHuiTip'"), R.id.iv_hui_tip, "field 'ivHuiTip'");
    target.rlHui = finder.castView(finder.findRequiredView(source, R.id.rl_hui, "field 'rlHui'"), R.id.rl_hui, "field 'rlHui'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.vpPro = finder.castView(finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'"), R.id.vp_pro, "field 'vpPro'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'scrollView'"), R.id.sc, "field 'scrollView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.dl_handler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
    // This one view backs both a field and the click method. Keeping it on the unbinder lets
    // unbind remove the listener after the field itself is nulled.
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message' and method 'onViewClicked'");
    target.layout_message = view;
    unbinder.layoutMessageView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click is
    // still being dispatched, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_message_title = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'"), R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_content = finder.castView(finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'"), R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_num = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
    target.rlHomeTop = finder.castView(finder.findRequiredView(source, R.id.rl_home_top, "field 'rlHomeTop'"), R.id.rl_home_top, "field 'rlHomeTop'");
    view = finder.findRequiredView(source, R.id.loct_tv_top, "field 'locTvTop' and method 'onViewClicked'");
    target.locTvTop = finder.castView(view, R.id.loct_tv_top, "field 'locTvTop'");
    unbinder.locTvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNumTop = finder.castView(finder.findRequiredView(source, R.id.msg_num_top, "field 'msgNumTop'"), R.id.msg_num_top, "field 'msgNumTop'");
    view = finder.findRequiredView(source, R.id.iv_toTop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = finder.castView(view, R.id.iv_toTop, "field 'ivToTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // message_iv has no field, so only its click is bound, and the unbinder holds the only
    // reference used to detach it.
    view = finder.findRequiredView(source, R.id.message_iv, "method 'onViewClicked'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qr, "method 'onViewClicked'");
    unbinder.qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four shortcut views are looked up here for their clicks and again below for ivFastList,
    // so each view gets both bindings.
    view = finder.findRequiredView(source, R.id.iv_fast_enter_one, "method 'onViewClicked'");
    unbinder.ivFastEnterOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fast_enter_two, "method 'onViewClicked'");
    unbinder.ivFastEnterTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fast_enter_three, "method 'onViewClicked'");
    unbinder.ivFastEnterThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fast_enter_four, "method 'onViewClicked'");
    unbinder.ivFastEnterFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onViewClicked'");
    unbinder.tvtMultipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_activate, "method 'onViewClicked'");
    unbinder.cardActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order is one, two, three, four. HomeFragmentNew indexes this list by the position
    // of each recommend entry, so the order decides which image shows which entry.
    target.ivFastList = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_fast_enter_one, "field 'ivFastList'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_fast_enter_two, "field 'ivFastList'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_fast_enter_three, "field 'ivFastList'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_fast_enter_four, "field 'ivFastList'"));
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and keeps the eleven clickable views, so their listeners can be
   * removed even though several of them have no field on the target.
   */
  protected static class InnerUnbinder<T extends HomeFragmentNew> implements Unbinder {
    private T target;

    View layoutMessageView;

    View locTvTopView;

    View ivToTopView;

    View messageView;

    View qrView;

    View ivFastEnterOneView;

    View ivFastEnterTwoView;

    View ivFastEnterThreeView;

    View ivFastEnterFourView;

    View tvtMultipleThreeView;

    View cardActivateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes this unbinder single-use and releases the fragment.
      target = null;
    }

    /**
     * Removing each listener matters because every anonymous listener captures the target. Without
     * it, a view that outlives the fragment would still hold it and could still call
     * onViewClicked.
     */
    protected void unbind(T target) {
      target.homeBanner = null;
      target.rvModule = null;
      target.llOvel = null;
      target.rvCard = null;
      target.llCardOvel = null;
      target.layoutCard = null;
      target.llFastEnter = null;
      target.tvHuiTitle = null;
      target.ivHuiTip = null;
      target.rlHui = null;
      target.tabLayout = null;
      target.vpPro = null;
      target.scrollView = null;
      target.refreshLayout = null;
      target.dl_handler = null;
      layoutMessageView.setOnClickListener(null);
      target.layout_message = null;
      target.tv_message_title = null;
      target.tv_message_content = null;
      target.tv_message_num = null;
      target.rlHomeTop = null;
      locTvTopView.setOnClickListener(null);
      target.locTvTop = null;
      target.msgNumTop = null;
      ivToTopView.setOnClickListener(null);
      target.ivToTop = null;
      messageView.setOnClickListener(null);
      qrView.setOnClickListener(null);
      ivFastEnterOneView.setOnClickListener(null);
      ivFastEnterTwoView.setOnClickListener(null);
      ivFastEnterThreeView.setOnClickListener(null);
      ivFastEnterFourView.setOnClickListener(null);
      tvtMultipleThreeView.setOnClickListener(null);
      cardActivateView.setOnClickListener(null);
      // The list is only nulled, not detached; its four views already lost their listeners above.
      target.ivFastList = null;
    }
  }
}
