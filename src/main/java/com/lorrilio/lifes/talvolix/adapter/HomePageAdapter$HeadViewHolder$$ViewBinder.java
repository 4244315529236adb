/*
 * Finds the header row's views by id and assigns them to a HomePageAdapter.HeadViewHolder,
 * including five fields that hold lists of views gathered in a fixed order. bind builds the
 * InnerUnbinder, fills the single-view fields, then the lists, and returns the unbinder. unbind
 * nulls all thirteen fields once, and a second call throws. The list order matters because
 * HeadViewHolder tags each ll_navs entry with its list index. It also fills ll_navs, iv_navs and
 * tv_navs at the same index, so the first through eighth nav ids must stay aligned across those
 * three lists.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class HomePageAdapter$HeadViewHolder$$ViewBinder<T extends HomePageAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // Each lookup is required, so a layout missing any of these ids makes the bind fail, with the
    // quoted text naming the field.
    target.tv_location = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
    target.iv_qr = finder.castView(finder.findRequiredView(source, R.id.iv_qr, "field 'iv_qr'"), R.id.iv_qr, "field 'iv_qr'");
    target.tv_msg_number = finder.castView(finder.findRequiredView(source, R.id.tv_msg_number, "field 'tv_msg_number'"), R.id.tv_msg_number, "field 'tv_msg_number'");
    target.iv_msg_image = finder.castView(finder.findRequiredView(source, R.id.iv_msg_image, "field 'iv_msg_image'"), R.id.iv_msg_image, "field 'iv_msg_image'");
    target.home_banner = finder.castView(finder.findRequiredView(source, 2131231461, "field 'home_banner'"), 2131231461, "field 'home_banner'");
    target.ll_adv_container = finder.castView(finder.findRequiredView(source, R.id.ll_adv_container, "field 'll_adv_container'"), R.id.ll_adv_container, "field 'll_adv_container'");
    target.rl_adm_container = finder.castView(finder.findRequiredView(source, R.id.rl_adm_container, "field 'rl_adm_container'"), R.id.rl_adm_container, "field 'rl_adm_container'");
    target.tv_adm_join = finder.castView(finder.findRequiredView(source, R.id.tv_adm_join, "field 'tv_adm_join'"), R.id.tv_adm_join, "field 'tv_adm_join'");
    // Utils.listOf keeps argument order, so index 0 is ll_nav_one and index 7 is ll_nav_eight.
    // HeadViewHolder stores that index as the click tag and reports it to the listener.
    target.ll_navs = Utils.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_one, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_two, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_three, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_four, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_five, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_six, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_seven, "field 'll_navs'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_nav_eight, "field 'll_navs'"));
    // These use the same eight-slot order as ll_navs, so iv_navs.get(i) receives the icon of
    // functionArr entry i, shown in the nav at ll_navs.get(i).
    target.iv_navs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_one, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_two, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_three, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_four, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_five, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_six, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_seven, "field 'iv_navs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_nav_eight, "field 'iv_navs'"));
    // The labels use the same eight slots in the same order, so tv_navs.get(i) shows the explain
    // text of functionArr entry i.
    target.tv_navs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_nav_one, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_two, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_three, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_four, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_five, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_six, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_seven, "field 'tv_navs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_nav_eight, "field 'tv_navs'"));
    // There are exactly four advert slots. HeadViewHolder only fills them when at least four
    // adverts arrive, and it uses only the first four.
    target.iv_advs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_one, "field 'iv_advs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_two, "field 'iv_advs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_three, "field 'iv_advs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_adv_four, "field 'iv_advs'"));
    // Two scrolling text views are bound here. Nothing else in HeadViewHolder reads them, but
    // unbind still clears them.
    target.tv_adm_scrolls = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_adm_one, "field 'tv_adm_scrolls'"),
        finder.<TextView>findRequiredView(source, R.id.tv_adm_two, "field 'tv_adm_scrolls'"));
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static final class InnerUnbinder<T extends HomePageAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The guard makes a second unbind throw instead of clearing an already released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The three nav lists and the advert list are dropped as whole lists; the individual views
     * inside them are not touched.
     */
    protected void unbind(T target) {
      target.tv_location = null;
      target.iv_qr = null;
      target.tv_msg_number = null;
      target.iv_msg_image = null;
      target.home_banner = null;
      target.ll_adv_container = null;
      target.rl_adm_container = null;
      target.tv_adm_join = null;
      target.ll_navs = null;
      target.iv_navs = null;
      target.tv_navs = null;
      target.iv_advs = null;
      target.tv_adm_scrolls = null;
    }
  }
}
