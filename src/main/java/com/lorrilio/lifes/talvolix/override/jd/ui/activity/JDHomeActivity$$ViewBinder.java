/*
 * Binds each view field of a JDHomeActivity to its view in the layout and wires the click
 * handlers, then returns an unbinder that undoes both. bind finds each id through the Finder,
 * casts the view to the field's type and stores it on the target. For the seven clickable views it
 * also keeps the raw View on the InnerUnbinder and attaches a debouncing listener that forwards to
 * onViewClicked. The unbinder may be used only once: it clears those listeners, nulls all
 * twenty-one fields, then drops its target so a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.youth.banner.Banner;

public class JDHomeActivity$$ViewBinder<T extends JDHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as that view
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    // One local is reused for every clickable view; each value is copied into the unbinder before
    // the next lookup replaces it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder, not read back from the target field, because unbind nulls
    // that field and still needs the view to remove the listener.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap does
    // not run onViewClicked twice, for example opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvTitle's id comes from the base library's R class, not the app's, so the layout must
    // contain a view carrying that library id.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'"), com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    target.tvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    view = (View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'"), R.id.scroll_layout, "field 'scrollView'");
    target.bnBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner_jd_home, "field 'bnBanner'"), R.id.banner_jd_home, "field 'bnBanner'");
    target.rvCategory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_category, "field 'rvCategory'"), R.id.rv_category, "field 'rvCategory'");
    view = (View) finder.findRequiredView(source, R.id.iv_active_left, "field 'ivActiveLeft' and method 'onViewClicked'");
    target.ivActiveLeft = (ImageView) finder.castView(view, R.id.iv_active_left, "field 'ivActiveLeft'");
    unbinder.ivActiveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_active_right, "field 'ivActiveRight' and method 'onViewClicked'");
    target.ivActiveRight = (ImageView) finder.castView(view, R.id.iv_active_right, "field 'ivActiveRight'");
    unbinder.ivActiveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_active, "field 'llActive'"), R.id.ll_active, "field 'llActive'");
    target.rvCategoryMid = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_category_mid, "field 'rvCategoryMid'"), R.id.rv_category_mid, "field 'rvCategoryMid'");
    target.tabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.tabLayoutTop = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout_top, "field 'tabLayoutTop'"), R.id.tab_layout_top, "field 'tabLayoutTop'");
    target.vpPro = (ViewPagerForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'"), R.id.vp_pro, "field 'vpPro'");
    target.rlLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"), R.id.rl_layout, "field 'rlLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_toTop, "field 'iv_toTop' and method 'onViewClicked'");
    target.iv_toTop = (ImageView) finder.castView(view, R.id.iv_toTop, "field 'iv_toTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvCartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'"), R.id.tv_cart_num, "field 'tvCartNum'");
    // rl_cart is declared as a plain View on the activity, so castView is not needed and the found
    // view is stored as it is.
    view = (View) finder.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onViewClicked'");
    target.rl_cart = view;
    unbinder.rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which overrides
   * unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the seven views that got click listeners, which is the state
   * needed to undo the bind.
   */
  protected static class InnerUnbinder<T extends JDHomeActivity> implements Unbinder {
    /**
     * Non-null only until the first unbind; it also serves as the "still bound" flag checked
     * there.
     */
    private T target;

    View ivBackView;

    View ivSearchView;

    View rlSearchView;

    View ivActiveLeftView;

    View ivActiveRightView;

    View ivToTopView;

    View rlCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the guard and the clearing of target always run; subclasses change behaviour
     * through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * On each clickable view the listener is removed before its field is nulled. The activity then
     * no longer receives clicks and keeps no view references.
     */
    protected void unbind(T target) {
      target.srl_container = null;

      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      target.tvTitle = null;
      target.tvSearch = null;

      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      target.rlTop = null;
      target.scrollView = null;
      target.bnBanner = null;
      target.rvCategory = null;

      ivActiveLeftView.setOnClickListener(null);
      target.ivActiveLeft = null;

      ivActiveRightView.setOnClickListener(null);
      target.ivActiveRight = null;
      target.llActive = null;
      target.rvCategoryMid = null;
      target.tabLayout = null;
      target.tabLayoutTop = null;
      target.vpPro = null;
      target.rlLayout = null;

      ivToTopView.setOnClickListener(null);
      target.iv_toTop = null;
      target.tvCartNum = null;

      rlCartView.setOnClickListener(null);
      target.rl_cart = null;
    }
  }
}
