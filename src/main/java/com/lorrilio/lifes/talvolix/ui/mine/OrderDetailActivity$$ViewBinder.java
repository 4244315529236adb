/*
 * Looks up every view the order detail screen uses and stores each one in the matching
 * package-private field of OrderDetailActivity. It also attaches click listeners to four of those
 * views, all routed to the activity's single onClick method. bind obtains an InnerUnbinder through
 * createUnbinder, records the four clickable views on it and returns it. Calling unbind on that
 * object once removes those listeners and sets every bound field back to null; a second call
 * throws.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;

/**
 * Binder for OrderDetailActivity and its subclasses. The type bound T lets bind assign the
 * activity's package-private view fields directly, which works because this class sits in the same
 * package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Resolves each view id from source through finder, in field order. findRequiredView throws at
   * the first id that is absent, so every id listed here must exist in the screen's layout; the
   * quoted description names the field in that failure message. Fields are assigned as they are
   * found, so a failure midway leaves earlier fields set and later ones null.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    // vStatus is stored as a plain View, so no castView type check is needed. The same holds for
    // lineView, rllThlContainer, ll_one_container, ll_two_container and v_divider.
    target.vStatus = view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'tabImageBack' and method 'onClick'");
    // castView converts the found view to the field's declared type and throws, naming the field,
    // if the layout element has a different class.
    target.tabImageBack = finder.castView(view, R.id.tab_image_back, "field 'tabImageBack'");
    // Kept on the unbinder, not read back from target.tabImageBack. This way unbind removes the
    // listener from the exact view it was set on, even if the activity has since changed its
    // field.
    unbinder.tabImageBackView = view;
    // DebouncingOnClickListener ignores further clicks from any view using it until the main
    // thread has run its next posted task, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow, hexiaobtn, refunbtn and iv_go all call this same
        // OrderDetailActivity.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'tabText'");
    target.tabText = finder.castView(view, R.id.tab_text, "field 'tabText'");
    view = finder.findRequiredView(source, R.id.iv_left_top, "field 'ivLeftTop'");
    target.ivLeftTop = finder.castView(view, R.id.iv_left_top, "field 'ivLeftTop'");
    view = finder.findRequiredView(source, R.id.tab_next, "field 'tabNext'");
    target.tabNext = finder.castView(view, R.id.tab_next, "field 'tabNext'");
    view = finder.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop'");
    target.ivRightTop = finder.castView(view, R.id.iv_right_top, "field 'ivRightTop'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'bgRel'");
    target.bgRel = finder.castView(view, R.id.bg_rel, "field 'bgRel'");
    view = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.pay_status_tv, "field 'payStatusTv'");
    target.payStatusTv = finder.castView(view, R.id.pay_status_tv, "field 'payStatusTv'");
    view = finder.findRequiredView(source, R.id.wait_store_heTv, "field 'waitStoreHeTv'");
    target.waitStoreHeTv = finder.castView(view, R.id.wait_store_heTv, "field 'waitStoreHeTv'");
    view = finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
    target.topBg = finder.castView(view, R.id.top_bg, "field 'topBg'");
    view = finder.findRequiredView(source, R.id.storeNameTv, "field 'storeNameTv'");
    target.storeNameTv = finder.castView(view, R.id.storeNameTv, "field 'storeNameTv'");
    // rvSale is the ScrollRecyclerView that the activity later fills with the order's item rows
    // through its RecyclerAdapter.
    view = finder.findRequiredView(source, R.id.rv_sale, "field 'rvSale'");
    target.rvSale = finder.castView(view, R.id.rv_sale, "field 'rvSale'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.rll_total_container, "field 'rllTotalContainer'");
    target.rllTotalContainer = finder.castView(view, R.id.rll_total_container, "field 'rllTotalContainer'");
    // Three left/right text pairs, each with a LinearLayout container. For server order type 1 the
    // activity writes store_method, zhuohao and remarks into the right-hand views.
    view = finder.findRequiredView(source, R.id.info_left_one, "field 'infoLeftOne'");
    target.infoLeftOne = finder.castView(view, R.id.info_left_one, "field 'infoLeftOne'");
    view = finder.findRequiredView(source, R.id.info_right_one, "field 'infoRightOne'");
    target.infoRightOne = finder.castView(view, R.id.info_right_one, "field 'infoRightOne'");
    view = finder.findRequiredView(source, R.id.rll_info_one_container, "field 'rllInfoOneContainer'");
    target.rllInfoOneContainer = finder.castView(view, R.id.rll_info_one_container, "field 'rllInfoOneContainer'");
    view = finder.findRequiredView(source, R.id.info_left_two, "field 'infoLeftTwo'");
    target.infoLeftTwo = finder.castView(view, R.id.info_left_two, "field 'infoLeftTwo'");
    view = finder.findRequiredView(source, R.id.info_right_two, "field 'infoRightTwo'");
    target.infoRightTwo = finder.castView(view, R.id.info_right_two, "field 'infoRightTwo'");
    view = finder.findRequiredView(source, R.id.rll_info_two_container, "field 'rllInfoTwoContainer'");
    target.rllInfoTwoContainer = finder.castView(view, R.id.rll_info_two_container, "field 'rllInfoTwoContainer'");
    view = finder.findRequiredView(source, R.id.info_left_three, "field 'infoLeftThree'");
    target.infoLeftThree = finder.castView(view, R.id.info_left_three, "field 'infoLeftThree'");
    view = finder.findRequiredView(source, R.id.info_right_three, "field 'infoRightThree'");
    target.infoRightThree = finder.castView(view, R.id.info_right_three, "field 'infoRightThree'");
    view = finder.findRequiredView(source, R.id.rll_info_three_container, "field 'rllInfoThreeContainer'");
    target.rllInfoThreeContainer = finder.castView(view, R.id.rll_info_three_container, "field 'rllInfoThreeContainer'");
    // The numbered rows that follow mostly come as a right value, a left label and a
    // RelativeLayout container. The activity fills the right values from the order and toggles
    // some of the containers.
    view = finder.findRequiredView(source, R.id.msg_one, "field 'msgOne'");
    target.msgOne = finder.castView(view, R.id.msg_one, "field 'msgOne'");
    view = finder.findRequiredView(source, R.id.msg_right_one, "field 'msgRightOne'");
    target.msgRightOne = finder.castView(view, R.id.msg_right_one, "field 'msgRightOne'");
    view = finder.findRequiredView(source, R.id.msg_left_one, "field 'msgLeftOne'");
    target.msgLeftOne = finder.castView(view, R.id.msg_left_one, "field 'msgLeftOne'");
    view = finder.findRequiredView(source, R.id.rll_one_container, "field 'rllOneContainer'");
    target.rllOneContainer = finder.castView(view, R.id.rll_one_container, "field 'rllOneContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_two, "field 'msgRightTwo'");
    target.msgRightTwo = finder.castView(view, R.id.msg_right_two, "field 'msgRightTwo'");
    view = finder.findRequiredView(source, R.id.msg_left_two, "field 'msgLeftTwo'");
    target.msgLeftTwo = finder.castView(view, R.id.msg_left_two, "field 'msgLeftTwo'");
    view = finder.findRequiredView(source, R.id.rll_two_container, "field 'rllTwoContainer'");
    target.rllTwoContainer = finder.castView(view, R.id.rll_two_container, "field 'rllTwoContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_thr, "field 'msgRightThr'");
    target.msgRightThr = finder.castView(view, R.id.msg_right_thr, "field 'msgRightThr'");
    view = finder.findRequiredView(source, R.id.msg_left_thr, "field 'msgLeftThr'");
    target.msgLeftThr = finder.castView(view, R.id.msg_left_thr, "field 'msgLeftThr'");
    view = finder.findRequiredView(source, R.id.rll_three_container, "field 'rllThreeContainer'");
    target.rllThreeContainer = finder.castView(view, R.id.rll_three_container, "field 'rllThreeContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_fou, "field 'msgRightFou'");
    target.msgRightFou = finder.castView(view, R.id.msg_right_fou, "field 'msgRightFou'");
    view = finder.findRequiredView(source, R.id.msg_left_fou, "field 'msgLeftFou'");
    target.msgLeftFou = finder.castView(view, R.id.msg_left_fou, "field 'msgLeftFou'");
    view = finder.findRequiredView(source, R.id.rll_four_container, "field 'rllFourContainer'");
    target.rllFourContainer = finder.castView(view, R.id.rll_four_container, "field 'rllFourContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_fiv, "field 'msgRightFiv'");
    target.msgRightFiv = finder.castView(view, R.id.msg_right_fiv, "field 'msgRightFiv'");
    view = finder.findRequiredView(source, R.id.msg_left_fiv, "field 'msgLeftFiv'");
    target.msgLeftFiv = finder.castView(view, R.id.msg_left_fiv, "field 'msgLeftFiv'");
    view = finder.findRequiredView(source, R.id.rll_five_container, "field 'rllFiveContainer'");
    target.rllFiveContainer = finder.castView(view, R.id.rll_five_container, "field 'rllFiveContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_six, "field 'msgRightSix'");
    target.msgRightSix = finder.castView(view, R.id.msg_right_six, "field 'msgRightSix'");
    view = finder.findRequiredView(source, R.id.msg_left_six, "field 'msgLeftSix'");
    target.msgLeftSix = finder.castView(view, R.id.msg_left_six, "field 'msgLeftSix'");
    view = finder.findRequiredView(source, R.id.rll_six_container, "field 'rllSixContainer'");
    target.rllSixContainer = finder.castView(view, R.id.rll_six_container, "field 'rllSixContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_sev, "field 'msgRightSev'");
    target.msgRightSev = finder.castView(view, R.id.msg_right_sev, "field 'msgRightSev'");
    view = finder.findRequiredView(source, R.id.msg_left_sev, "field 'msgLeftSev'");
    target.msgLeftSev = finder.castView(view, R.id.msg_left_sev, "field 'msgLeftSev'");
    view = finder.findRequiredView(source, R.id.rll_seven_container, "field 'rllSevenContainer'");
    target.rllSevenContainer = finder.castView(view, R.id.rll_seven_container, "field 'rllSevenContainer'");
    // rllEleContainer is bound here between the seventh and eighth rows. Its value view,
    // msgRightEle, is bound further down; the activity shows the row only when lijian_money is
    // non-empty and not "0.00".
    view = finder.findRequiredView(source, R.id.rll_ele_container, "field 'rllEleContainer'");
    target.rllEleContainer = finder.castView(view, R.id.rll_ele_container, "field 'rllEleContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_eig, "field 'msgRightEig'");
    target.msgRightEig = finder.castView(view, R.id.msg_right_eig, "field 'msgRightEig'");
    view = finder.findRequiredView(source, R.id.msg_left_eig, "field 'msgLeftEig'");
    target.msgLeftEig = finder.castView(view, R.id.msg_left_eig, "field 'msgLeftEig'");
    view = finder.findRequiredView(source, R.id.rll_eight_container, "field 'rllEightContainer'");
    target.rllEightContainer = finder.castView(view, R.id.rll_eight_container, "field 'rllEightContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_nin, "field 'msgRightNin'");
    target.msgRightNin = finder.castView(view, R.id.msg_right_nin, "field 'msgRightNin'");
    view = finder.findRequiredView(source, R.id.msg_left_nin, "field 'msgLeftNin'");
    target.msgLeftNin = finder.castView(view, R.id.msg_left_nin, "field 'msgLeftNin'");
    view = finder.findRequiredView(source, R.id.rll_nine_container, "field 'rllNineContainer'");
    target.rllNineContainer = finder.castView(view, R.id.rll_nine_container, "field 'rllNineContainer'");
    // msgRightTen receives the styled paid amount that the activity builds with builderPrice from
    // shiji_money.
    view = finder.findRequiredView(source, R.id.msg_right_ten, "field 'msgRightTen'");
    target.msgRightTen = finder.castView(view, R.id.msg_right_ten, "field 'msgRightTen'");
    view = finder.findRequiredView(source, R.id.msg_right_ele, "field 'msgRightEle'");
    target.msgRightEle = finder.castView(view, R.id.msg_right_ele, "field 'msgRightEle'");
    view = finder.findRequiredView(source, R.id.msg_left_ten, "field 'msgLeftTen'");
    target.msgLeftTen = finder.castView(view, R.id.msg_left_ten, "field 'msgLeftTen'");
    view = finder.findRequiredView(source, R.id.rll_ten_container, "field 'rllTenContainer'");
    target.rllTenContainer = finder.castView(view, R.id.rll_ten_container, "field 'rllTenContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_ton, "field 'msgRightTon'");
    target.msgRightTon = finder.castView(view, R.id.msg_right_ton, "field 'msgRightTon'");
    view = finder.findRequiredView(source, R.id.msg_left_ton, "field 'msgLeftTon'");
    target.msgLeftTon = finder.castView(view, R.id.msg_left_ton, "field 'msgLeftTon'");
    view = finder.findRequiredView(source, R.id.rll_tone_container, "field 'rllToneContainer'");
    target.rllToneContainer = finder.castView(view, R.id.rll_tone_container, "field 'rllToneContainer'");
    // hexiaobtn shares the activity's click handler. The activity hides it and shows it again only
    // for order type 6 when a store phone number is present.
    view = finder.findRequiredView(source, R.id.hexiaobtn, "field 'hexiaobtn' and method 'onClick'");
    target.hexiaobtn = finder.castView(view, R.id.hexiaobtn, "field 'hexiaobtn'");
    unbinder.hexiaobtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // refunbtn is wired to the same onClick, and its view is recorded so that unbind can remove
    // the listener.
    view = finder.findRequiredView(source, R.id.refunbtn, "field 'refunbtn' and method 'onClick'");
    target.refunbtn = finder.castView(view, R.id.refunbtn, "field 'refunbtn'");
    unbinder.refunbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dlHandler is a DefaultLayout. sc is the ScrollView that the activity makes visible once the
    // order has been filled in.
    view = finder.findRequiredView(source, R.id.dl_handler, "field 'dlHandler'");
    target.dlHandler = finder.castView(view, R.id.dl_handler, "field 'dlHandler'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.order_details_layout, "field 'orderDetailsLayout'");
    target.orderDetailsLayout = finder.castView(view, R.id.order_details_layout, "field 'orderDetailsLayout'");
    // rllTwlContainer and rllThlContainer hold the extra charges peisong_money and packTotalPrice,
    // which the activity shows when present.
    view = finder.findRequiredView(source, R.id.rll_twl_container, "field 'rllTwlContainer'");
    target.rllTwlContainer = finder.castView(view, R.id.rll_twl_container, "field 'rllTwlContainer'");
    view = finder.findRequiredView(source, R.id.msg_right_twl, "field 'msgRightTwl'");
    target.msgRightTwl = finder.castView(view, R.id.msg_right_twl, "field 'msgRightTwl'");
    view = finder.findRequiredView(source, R.id.rll_thl_container, "field 'rllThlContainer'");
    target.rllThlContainer = view;
    view = finder.findRequiredView(source, R.id.msg_right_thl, "field 'msgRightThl'");
    target.msgRightThl = finder.castView(view, R.id.msg_right_thl, "field 'msgRightThl'");
    // These are the two alternative info blocks. ll_one_container is used for server type 1;
    // ll_two_container, with address, name and phone, is used for types 0 and 3.
    view = finder.findRequiredView(source, R.id.ll_one_container, "field 'll_one_container'");
    target.ll_one_container = view;
    view = finder.findRequiredView(source, R.id.ll_two_container, "field 'll_two_container'");
    target.ll_two_container = view;
    view = finder.findRequiredView(source, R.id.info_right_five, "field 'info_right_five'");
    target.info_right_five = finder.castView(view, R.id.info_right_five, "field 'info_right_five'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.info_right_six, "field 'info_right_six'");
    target.info_right_six = finder.castView(view, R.id.info_right_six, "field 'info_right_six'");
    // Dispatch block views. For order type 6 the activity fills them with the receiving method and
    // delivery time. When is_send is 3 it also shows the shop name, shop address and the map
    // button iv_go.
    view = finder.findRequiredView(source, R.id.iv_dispatch, "field 'iv_dispatch'");
    target.iv_dispatch = finder.castView(view, R.id.iv_dispatch, "field 'iv_dispatch'");
    view = finder.findRequiredView(source, R.id.info_left_five, "field 'info_left_five'");
    target.info_left_five = finder.castView(view, R.id.info_left_five, "field 'info_left_five'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_time, "field 'tv_dispatch_time'");
    target.tv_dispatch_time = finder.castView(view, R.id.tv_dispatch_time, "field 'tv_dispatch_time'");
    view = finder.findRequiredView(source, R.id.ll_dispatch_time, "field 'll_dispatch_time'");
    target.ll_dispatch_time = finder.castView(view, R.id.ll_dispatch_time, "field 'll_dispatch_time'");
    view = finder.findRequiredView(source, R.id.msg_two, "field 'msg_two'");
    target.msg_two = finder.castView(view, R.id.msg_two, "field 'msg_two'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
    // iv_go is the only clickable view in the dispatch block. Its click opens the map when
    // mOrderData has coordinates.
    view = finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onClick'");
    target.iv_go = finder.castView(view, R.id.iv_go, "field 'iv_go'");
    unbinder.ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.v_divider = view;
    // The caller must keep this unbinder and call unbind once when the views go away. Otherwise
    // the activity keeps its view references and the listeners keep the activity.
    return unbinder;
  }

  /**
   * Hook through which bind gets its unbinder. A subclass binder can return a subclass of
   * InnerUnbinder whose unbind(T) adds cleanup and then calls super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the four views that received click listeners, which is all the
   * state needed to reverse bind.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Set to null by the first unbind and used as the already-unbound marker.
     */
    private T target;

    /**
     * Filled by bind when the back arrow is found; unbind detaches the listener through this
     * reference.
     */
    View tabImageBackView;

    /**
     * Filled by bind for hexiaobtn, for the same listener cleanup.
     */
    View hexiaobtnView;

    /**
     * Filled by bind for refunbtn, for the same listener cleanup.
     */
    View refunbtnView;

    /**
     * Filled by bind for iv_go, for the same listener cleanup.
     */
    View ivGoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Public entry point, final so that subclasses customize only unbind(T). It throws on a second
     * call, clears the fields, then drops target so the activity can be collected.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the order bind assigned them. For each clickable view the listener is first
     * removed from the saved view and then the target field is nulled; every other field is simply
     * set to null.
     */
    protected void unbind(T target) {
      target.vStatus = null;

      // The anonymous listener captures target, so leaving it attached would keep the activity
      // reachable from the view.
      tabImageBackView.setOnClickListener(null);
      target.tabImageBack = null;
      target.tabText = null;
      target.ivLeftTop = null;
      target.tabNext = null;
      target.ivRightTop = null;
      target.bgRel = null;
      target.lineView = null;
      target.payStatusTv = null;
      target.waitStoreHeTv = null;
      target.topBg = null;
      target.storeNameTv = null;
      target.rvSale = null;
      target.totalPrice = null;
      target.rllTotalContainer = null;
      target.infoLeftOne = null;
      target.infoRightOne = null;
      target.rllInfoOneContainer = null;
      target.infoLeftTwo = null;
      target.infoRightTwo = null;
      target.rllInfoTwoContainer = null;
      target.infoLeftThree = null;
      target.infoRightThree = null;
      target.rllInfoThreeContainer = null;
      target.msgOne = null;
      target.msgRightOne = null;
      target.msgLeftOne = null;
      target.rllOneContainer = null;
      target.msgRightTwo = null;
      target.msgLeftTwo = null;
      target.rllTwoContainer = null;
      target.msgRightThr = null;
      target.msgLeftThr = null;
      target.rllThreeContainer = null;
      target.msgRightFou = null;
      target.msgLeftFou = null;
      target.rllFourContainer = null;
      target.msgRightFiv = null;
      target.msgLeftFiv = null;
      target.rllFiveContainer = null;
      target.msgRightSix = null;
      target.msgLeftSix = null;
      target.rllSixContainer = null;
      target.msgRightSev = null;
      target.msgLeftSev = null;
      target.rllSevenContainer = null;
      target.rllEleContainer = null;
      target.msgRightEig = null;
      target.msgLeftEig = null;
      target.rllEightContainer = null;
      target.msgRightNin = null;
      target.msgLeftNin = null;
      target.rllNineContainer = null;
      target.msgRightTen = null;
      target.msgRightEle = null;
      target.msgLeftTen = null;
      target.rllTenContainer = null;
      target.msgRightTon = null;
      target.msgLeftTon = null;
      target.rllToneContainer = null;

      // Detach hexiaobtn's listener before clearing its field, for the same reason as the back
      // arrow.
      hexiaobtnView.setOnClickListener(null);
      target.hexiaobtn = null;

      // Same listener removal for refunbtn.
      refunbtnView.setOnClickListener(null);
      target.refunbtn = null;
      target.dlHandler = null;
      target.sc = null;
      target.orderDetailsLayout = null;
      target.rllTwlContainer = null;
      target.msgRightTwl = null;
      target.rllThlContainer = null;
      target.msgRightThl = null;
      target.ll_one_container = null;
      target.ll_two_container = null;
      target.info_right_five = null;
      target.tv_address = null;
      target.tv_name = null;
      target.info_right_six = null;
      target.iv_dispatch = null;
      target.info_left_five = null;
      target.tv_dispatch_time = null;
      target.ll_dispatch_time = null;
      target.msg_two = null;
      target.iv_location = null;

      // Same listener removal for iv_go, the last clickable view bound.
      ivGoView.setOnClickListener(null);
      target.iv_go = null;
      target.v_divider = null;
    }
  }
}
