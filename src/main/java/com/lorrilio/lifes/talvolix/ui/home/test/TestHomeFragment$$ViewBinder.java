/*
 * Connects TestHomeFragment to the views of its layout: bind() looks up each required view id in
 * the given source, casts it to the type of the matching fragment field and writes it there, and
 * attaches a debouncing click listener that forwards to the fragment's single onClick(View).
 * Groups of ids are also gathered into ordered lists that the fragment reads by position, so one
 * view can be a field, a click target and a list member at once. Every view that gets a listener
 * is recorded on an InnerUnbinder, which bind() returns. Calling its unbind() removes those
 * listeners and nulls every field bind() set, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.youth.banner.Banner;

/**
 * The type bound T lets a subclass of TestHomeFragment reuse these bindings; each write below is a
 * direct field assignment, so every bound field must stay visible to this package and keep a type
 * compatible with what castView returns.
 */
public class TestHomeFragment$$ViewBinder<T extends TestHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be recorded on it as
    // soon as it is found; the same instance is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, putting the description string in
    // its message, and castView casts to the field's type; a failure stops bind() midway, leaving
    // the fields already written in place and returning no unbinder.
    target.refresh_layout = finder.castView(finder.<View>findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    // A view that is both a field and a click target is looked up once and kept on the unbinder,
    // so unbind can still remove its listener after the fragment field has been nulled.
    unbinder.locTvView = finder.<View>findRequiredView(source, R.id.loc_tv, "field 'mLocTvs' and method 'onClick'");
    target.mLocTvs = finder.castView(unbinder.locTvView, R.id.loc_tv, "field 'mLocTvs'");
    // Every click handler in this method forwards to the same target.onClick(View), which tells
    // views apart by id; the debouncing base class filters rapid repeated clicks before doClick
    // runs.
    unbinder.locTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The msg_layout view is found here but is only cast into mSgLayout after two other lookups;
    // the order is harmless because every lookup reads the same source.
    unbinder.msgLayoutView = finder.<View>findRequiredView(source, R.id.msg_layout, "field 'mSgLayout' and method 'onClick'");
    target.mSc = finder.castView(finder.<View>findRequiredView(source, R.id.sc, "field 'mSc'"), R.id.sc, "field 'mSc'");
    target.mSgNumTv = finder.castView(finder.<View>findRequiredView(source, R.id.msg_numTv, "field 'mSgNumTv'"), R.id.msg_numTv, "field 'mSgNumTv'");
    target.mSgLayout = finder.castView(unbinder.msgLayoutView, R.id.msg_layout, "field 'mSgLayout'");
    unbinder.msgLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = finder.castView(finder.<View>findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
    target.mHomeRecy = finder.castView(finder.<View>findRequiredView(source, R.id.test_home_recy, "field 'mHomeRecy'"), R.id.test_home_recy, "field 'mHomeRecy'");
    target.mCenterLayout = finder.castView(finder.<View>findRequiredView(source, R.id.layout_center, "field 'mCenterLayout'"), R.id.layout_center, "field 'mCenterLayout'");
    target.ll_vip_container = finder.castView(finder.<View>findRequiredView(source, R.id.ll_vip_container, "field 'll_vip_container'"), R.id.ll_vip_container, "field 'll_vip_container'");
    // ll_adv_container is declared as a plain View on the fragment, so it is stored without a
    // castView step; layout_near, layout_message, days_layout and al_wash_layout are stored the
    // same way.
    target.ll_adv_container = finder.<View>findRequiredView(source, R.id.ll_adv_container, "field 'll_adv_container'");
    target.dl_handler = finder.castView(finder.<View>findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
    unbinder.tvTopMoreView = finder.<View>findRequiredView(source, R.id.tv_top_more, "field 'tv_top_more' and method 'onClick'");
    target.tv_top_more = finder.castView(unbinder.tvTopMoreView, R.id.tv_top_more, "field 'tv_top_more'");
    unbinder.tvTopMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mid_left = finder.castView(finder.<View>findRequiredView(source, R.id.tv_mid_left, "field 'tv_mid_left'"), R.id.tv_mid_left, "field 'tv_mid_left'");
    target.tv_mid_right = finder.castView(finder.<View>findRequiredView(source, R.id.tv_mid_right, "field 'tv_mid_right'"), R.id.tv_mid_right, "field 'tv_mid_right'");
    target.rv_near = finder.castView(finder.<View>findRequiredView(source, R.id.rv_near, "field 'rv_near'"), R.id.rv_near, "field 'rv_near'");
    target.layout_near = finder.<View>findRequiredView(source, R.id.layout_near, "field 'layout_near'");
    unbinder.layoutMessageView = finder.<View>findRequiredView(source, R.id.layout_message, "field 'layout_message' and method 'onClick'");
    target.layout_message = unbinder.layoutMessageView;
    unbinder.layoutMessageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_message_title = finder.castView(finder.<View>findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'"), R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_content = finder.castView(finder.<View>findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'"), R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_num = finder.castView(finder.<View>findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
    unbinder.ivToTopView = finder.<View>findRequiredView(source, R.id.iv_toTop, "field 'iv_toTop' and method 'onClick'");
    target.iv_toTop = finder.castView(unbinder.ivToTopView, R.id.iv_toTop, "field 'iv_toTop'");
    unbinder.ivToTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order = finder.castView(finder.<View>findRequiredView(source, R.id.tv_order, "field 'tv_order'"), R.id.tv_order, "field 'tv_order'");
    target.tv_money = finder.castView(finder.<View>findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.days_layout = finder.<View>findRequiredView(source, R.id.days_layout, "field 'days_layout'");
    unbinder.alWashLayoutView = finder.<View>findRequiredView(source, R.id.al_wash_layout, "field 'al_wash_layout' and method 'onClick'");
    target.al_wash_layout = unbinder.alWashLayoutView;
    unbinder.alWashLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weather_bg = finder.castView(finder.<View>findRequiredView(source, R.id.weather_bg, "field 'weather_bg'"), R.id.weather_bg, "field 'weather_bg'");
    target.tv_plate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_plate, "field 'tv_plate'"), R.id.tv_plate, "field 'tv_plate'");
    target.tv_weather = finder.castView(finder.<View>findRequiredView(source, R.id.tv_weather, "field 'tv_weather'"), R.id.tv_weather, "field 'tv_weather'");
    target.iv_more = finder.castView(finder.<View>findRequiredView(source, R.id.iv_more, "field 'iv_more'"), R.id.iv_more, "field 'iv_more'");
    target.tv_index = finder.castView(finder.<View>findRequiredView(source, R.id.tv_index, "field 'tv_index'"), R.id.tv_index, "field 'tv_index'");
    target.tv_recommend = finder.castView(finder.<View>findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'"), R.id.tv_recommend, "field 'tv_recommend'");
    // From here to go_makeTv the views are bound only for clicks and have no fragment field, so
    // the unbinder holds this class's only reference to them; several of these ids reappear in the
    // lists below.
    unbinder.tvtMultipleThreeView = finder.<View>findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.tvtMultipleThreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivAdvOneView = finder.<View>findRequiredView(source, R.id.iv_adv_one, "method 'onClick'");
    unbinder.ivAdvOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivAdvTwoView = finder.<View>findRequiredView(source, R.id.iv_adv_two, "method 'onClick'");
    unbinder.ivAdvTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivAdvThreeView = finder.<View>findRequiredView(source, R.id.iv_adv_three, "method 'onClick'");
    unbinder.ivAdvThreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivAdvFourView = finder.<View>findRequiredView(source, R.id.iv_adv_four, "method 'onClick'");
    unbinder.ivAdvFourView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivAdvFiveView = finder.<View>findRequiredView(source, R.id.iv_adv_five, "method 'onClick'");
    unbinder.ivAdvFiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivVipView = finder.<View>findRequiredView(source, R.id.iv_vip, "method 'onClick'");
    unbinder.ivVipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeTabOneView = finder.<View>findRequiredView(source, R.id.home_tab_one, "method 'onClick'");
    unbinder.homeTabOneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeTabTwoView = finder.<View>findRequiredView(source, R.id.home_tab_two, "method 'onClick'");
    unbinder.homeTabTwoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeTabThrView = finder.<View>findRequiredView(source, R.id.home_tab_thr, "method 'onClick'");
    unbinder.homeTabThrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeTabFouView = finder.<View>findRequiredView(source, R.id.home_tab_fou, "method 'onClick'");
    unbinder.homeTabFouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.homeTabFivView = finder.<View>findRequiredView(source, R.id.home_tab_fiv, "method 'onClick'");
    unbinder.homeTabFivView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.zxingImgView = finder.<View>findRequiredView(source, R.id.zxing_img, "method 'onClick'");
    unbinder.zxingImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.searchLayoutView = finder.<View>findRequiredView(source, R.id.search_layout, "method 'onClick'");
    unbinder.searchLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.goWashTvView = finder.<View>findRequiredView(source, R.id.go_washTv, "method 'onClick'");
    unbinder.goWashTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.goMakeTvView = finder.<View>findRequiredView(source, R.id.go_makeTv, "method 'onClick'");
    unbinder.goMakeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_navs reuses the five tab ids that already got click listeners above; the fragment walks
    // ll_navs, iv_navs and tv_navs with one shared index, so all three lists must keep the tabs in
    // the same one-to-five order.
    target.ll_navs = Utils.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.home_tab_one, "field 'll_navs'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.home_tab_two, "field 'll_navs'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.home_tab_thr, "field 'll_navs'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.home_tab_fou, "field 'll_navs'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.home_tab_fiv, "field 'll_navs'"));
    target.iv_navs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.home_tab_one_iv, "field 'iv_navs'"), 
        finder.<ImageView>findRequiredView(source, R.id.home_tab_two_iv, "field 'iv_navs'"), 
        finder.<ImageView>findRequiredView(source, R.id.home_tab_thr_iv, "field 'iv_navs'"), 
        finder.<ImageView>findRequiredView(source, R.id.home_tab_fou_iv, "field 'iv_navs'"), 
        finder.<ImageView>findRequiredView(source, R.id.home_tab_fiv_iv, "field 'iv_navs'"));
    target.tv_navs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.home_tab_one_tv, "field 'tv_navs'"), 
        finder.<TextView>findRequiredView(source, R.id.home_tab_two_tv, "field 'tv_navs'"), 
        finder.<TextView>findRequiredView(source, R.id.home_tab_thr_tv, "field 'tv_navs'"), 
        finder.<TextView>findRequiredView(source, R.id.home_tab_fou_tv, "field 'tv_navs'"), 
        finder.<TextView>findRequiredView(source, R.id.home_tab_fiv_tv, "field 'tv_navs'"));
    // al_wash_layout sits at position 1 here and is also its own field and click target; the
    // fragment shows one of positions 0 and 1 and hides the other, depending on whether a car is
    // bound.
    target.mBindlayouts = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.car_left_layout, "field 'mBindlayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.al_wash_layout, "field 'mBindlayouts'"));
    target.mCarLayouts = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.car_left, "field 'mCarLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.car_right, "field 'mCarLayouts'"));
    // Six labels in two groups of three, one group per service card: positions 0 to 2 for the left
    // card and 3 to 5 for the right. go_washTv at position 2 and go_makeTv at position 5 are also
    // the click targets bound above, so reordering would change which label receives which server
    // text.
    target.mCarTopTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.washcarTv, "field 'mCarTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.wash_docTv, "field 'mCarTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.go_washTv, "field 'mCarTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.makecarTv, "field 'mCarTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.make_docTv, "field 'mCarTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.go_makeTv, "field 'mCarTopTvs'"));
    // Position 0 holds the left card's image and position 1 the right card's, matching the two
    // groups in mCarTopTvs.
    target.mCarImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.wash_car_img, "field 'mCarImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.make_car_img, "field 'mCarImgs'"));
    // Four digit slots, most significant first; the fragment fills them right-aligned, so a
    // two-digit count uses positions 2 and 3 and hides 0 and 1.
    target.mdaysTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.qianTv, "field 'mdaysTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.baiTv, "field 'mdaysTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.shiTv, "field 'mdaysTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.geTv, "field 'mdaysTvs'"));
    // Hour, minute and second, in the same order as the parts the fragment's countdown splits out
    // of its formatted string.
    target.mTimeTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.test_home_time_hour, "field 'mTimeTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.test_home_time_minute, "field 'mTimeTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.test_home_time_second, "field 'mTimeTvs'"));
    // These five image ids are also click-bound above; the fragment pairs position i with
    // advertisement i and stores that entry as a tag, which onClick reads back from the clicked
    // view.
    target.iv_advertises = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_one, "field 'iv_advertises'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_two, "field 'iv_advertises'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_three, "field 'iv_advertises'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_four, "field 'iv_advertises'"), 
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_five, "field 'iv_advertises'"));
    // Returned so the owner can call unbind() when the view hierarchy goes away.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass whose
   * unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and every click-bound view found by bind(); bind() fills its view fields
   * through package access rather than through the constructor.
   */
  protected static class InnerUnbinder<T extends TestHomeFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * This and each View field below is set once in bind() and read only by unbind(T), which uses
     * it to remove that view's click listener.
     */
    View locTvView;

    View msgLayoutView;

    View tvTopMoreView;

    View layoutMessageView;

    View ivToTopView;

    View alWashLayoutView;

    View tvtMultipleThreeView;

    View ivAdvOneView;

    View ivAdvTwoView;

    View ivAdvThreeView;

    View ivAdvFourView;

    View ivAdvFiveView;

    View ivVipView;

    View homeTabOneView;

    View homeTabTwoView;

    View homeTabThrView;

    View homeTabFouView;

    View homeTabFivView;

    View zxingImgView;

    View searchLayoutView;

    View goWashTvView;

    View goMakeTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copied to a local first so the null check and the delegated call work on the same
      // reference.
      T target = this.target;
      // A second unbind() fails here instead of touching views and fields that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if unbind(target) throws, target stays set
      // and unbind() can be called again.
      this.target = null;
    }

    /**
     * Each anonymous listener captures the fragment, so removing it stops views that are still
     * alive from keeping the fragment reachable. Fields are nulled in the order bind() set them,
     * and each click-bound field has its listener removed just before the field is cleared.
     */
    protected void unbind(T target) {
      target.refresh_layout = null;
      locTvView.setOnClickListener(null);
      target.mLocTvs = null;
      target.mSc = null;
      target.mSgNumTv = null;
      msgLayoutView.setOnClickListener(null);
      target.mSgLayout = null;
      target.mBanner = null;
      target.mHomeRecy = null;
      target.mCenterLayout = null;
      target.ll_vip_container = null;
      target.ll_adv_container = null;
      target.dl_handler = null;
      tvTopMoreView.setOnClickListener(null);
      target.tv_top_more = null;
      target.tv_mid_left = null;
      target.tv_mid_right = null;
      target.rv_near = null;
      target.layout_near = null;
      layoutMessageView.setOnClickListener(null);
      target.layout_message = null;
      target.tv_message_title = null;
      target.tv_message_content = null;
      target.tv_message_num = null;
      ivToTopView.setOnClickListener(null);
      target.iv_toTop = null;
      target.tv_order = null;
      target.tv_money = null;
      target.days_layout = null;
      alWashLayoutView.setOnClickListener(null);
      target.al_wash_layout = null;
      target.weather_bg = null;
      target.tv_plate = null;
      target.tv_weather = null;
      target.iv_more = null;
      target.tv_index = null;
      target.tv_recommend = null;
      // These views have no fragment field, so removing the listener is the only step for each of
      // them.
      tvtMultipleThreeView.setOnClickListener(null);
      ivAdvOneView.setOnClickListener(null);
      ivAdvTwoView.setOnClickListener(null);
      ivAdvThreeView.setOnClickListener(null);
      ivAdvFourView.setOnClickListener(null);
      ivAdvFiveView.setOnClickListener(null);
      ivVipView.setOnClickListener(null);
      homeTabOneView.setOnClickListener(null);
      homeTabTwoView.setOnClickListener(null);
      homeTabThrView.setOnClickListener(null);
      homeTabFouView.setOnClickListener(null);
      homeTabFivView.setOnClickListener(null);
      zxingImgView.setOnClickListener(null);
      searchLayoutView.setOnClickListener(null);
      goWashTvView.setOnClickListener(null);
      goMakeTvView.setOnClickListener(null);
      // Only the list references are dropped; any list member that got a listener from bind()
      // already had it removed above.
      target.ll_navs = null;
      target.iv_navs = null;
      target.tv_navs = null;
      target.mBindlayouts = null;
      target.mCarLayouts = null;
      target.mCarTopTvs = null;
      target.mCarImgs = null;
      target.mdaysTvs = null;
      target.mTimeTvs = null;
      target.iv_advertises = null;
    }
  }
}
