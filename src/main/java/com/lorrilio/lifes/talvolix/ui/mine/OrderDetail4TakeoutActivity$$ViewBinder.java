/*
 * Binds the views of the order detail layout to the fields of OrderDetail4TakeoutActivity, and
 * later undoes that binding. bind finds each view by its R.id in a fixed order, casts it to the
 * field's type and stores it on the target. For five clickable views it also keeps the raw View on
 * an InnerUnbinder and attaches a debouncing click listener that forwards to target.onClick. The
 * returned InnerUnbinder holds the target until unbind is called once; that call removes the five
 * listeners and nulls the bound fields. Every lookup is required, so bind must run against a
 * source that already holds the inflated layout.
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
import com.zyp.cardview.YcCardView;

/**
 * T is bounded to the activity so bind can write its package-private fields directly;
 * createUnbinder is the one hook for supplying a different unbinder.
 */
public class OrderDetail4TakeoutActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4TakeoutActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder only if every lookup and cast succeeds. If a required view is missing or
   * has the wrong type, the ButterKnife Finder throws and bind stops part way. Fields set before
   * that point stay set, listeners already attached stay attached, and no unbinder comes back to
   * undo them.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // This field is declared as a plain View, so no castView step is needed; the quoted text only
    // names the field in the error thrown when the id is absent.
    target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    // Nothing is attached to vStatus or ll_container here; the activity switches ll_container's
    // visibility once the order response arrives.
    target.vStatus = finder.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    // One local is reused for each of the five clickable views, covering the span from finding the
    // view to handing it to the unbinder.
    View view;
    // The description names both the field and onClick because this one view backs both bindings,
    // so a missing id is reported against both.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'tabImageBack' and method 'onClick'");
    // castView converts the found View to the field's declared type and reports a mismatch as an
    // error that names the field.
    target.tabImageBack = finder.castView(view, R.id.tab_image_back, "field 'tabImageBack'");
    // Kept on the unbinder so that unbind can still reach the view to clear its listener after the
    // target's field has been set to null.
    unbinder.tabImageBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-loop post. So two taps in the same frame reach onClick only once, even when
    // they land on different bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to the same target.onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    // Most of the remaining fields use the nested find-then-cast form in one statement; no
    // reference is kept on the unbinder because these views get no listener that would need
    // removing.
    target.tabText = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'tabText'"), R.id.tab_text, "field 'tabText'");
    // ivLeftTop, tabNext and ivRightTop are bound for the title bar, but the activity itself never
    // changes them.
    target.ivLeftTop = finder.castView(finder.findRequiredView(source, R.id.iv_left_top, "field 'ivLeftTop'"), R.id.iv_left_top, "field 'ivLeftTop'");
    target.tabNext = finder.castView(finder.findRequiredView(source, R.id.tab_next, "field 'tabNext'"), R.id.tab_next, "field 'tabNext'");
    target.ivRightTop = finder.castView(finder.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop'"), R.id.iv_right_top, "field 'ivRightTop'");
    target.bgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'bgRel'"), R.id.bg_rel, "field 'bgRel'");
    // lineView, like vStatus and ll_container, is typed as View, so it is stored uncast.
    target.lineView = finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // payStatusTv later receives the status label and, for completed orders, a leading icon.
    target.payStatusTv = finder.castView(finder.findRequiredView(source, R.id.pay_status_tv, "field 'payStatusTv'"), R.id.pay_status_tv, "field 'payStatusTv'");
    // waitStoreHeTv is hidden by the activity once the order has loaded.
    target.waitStoreHeTv = finder.castView(finder.findRequiredView(source, R.id.wait_store_heTv, "field 'waitStoreHeTv'"), R.id.wait_store_heTv, "field 'waitStoreHeTv'");
    target.topBg = finder.castView(finder.findRequiredView(source, R.id.top_bg, "field 'topBg'"), R.id.top_bg, "field 'topBg'");
    target.storeNameTv = finder.castView(finder.findRequiredView(source, R.id.storeNameTv, "field 'storeNameTv'"), R.id.storeNameTv, "field 'storeNameTv'");
    // rvSale is cast to ScrollRecyclerView, the list the activity fills with the order's line
    // items.
    target.rvSale = finder.castView(finder.findRequiredView(source, R.id.rv_sale, "field 'rvSale'"), R.id.rv_sale, "field 'rvSale'");
    // totalPrice receives the styled paid amount, or is hidden when the order has none.
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
    target.rllTotalContainer = finder.castView(finder.findRequiredView(source, R.id.rll_total_container, "field 'rllTotalContainer'"), R.id.rll_total_container, "field 'rllTotalContainer'");
    // Of the three info rows, only infoRightThree is written by the activity, and it gets the
    // remarks text.
    target.infoLeftOne = finder.castView(finder.findRequiredView(source, R.id.info_left_one, "field 'infoLeftOne'"), R.id.info_left_one, "field 'infoLeftOne'");
    target.infoRightOne = finder.castView(finder.findRequiredView(source, R.id.info_right_one, "field 'infoRightOne'"), R.id.info_right_one, "field 'infoRightOne'");
    target.rllInfoOneContainer = finder.castView(finder.findRequiredView(source, R.id.rll_info_one_container, "field 'rllInfoOneContainer'"), R.id.rll_info_one_container, "field 'rllInfoOneContainer'");
    target.infoLeftTwo = finder.castView(finder.findRequiredView(source, R.id.info_left_two, "field 'infoLeftTwo'"), R.id.info_left_two, "field 'infoLeftTwo'");
    target.infoRightTwo = finder.castView(finder.findRequiredView(source, R.id.info_right_two, "field 'infoRightTwo'"), R.id.info_right_two, "field 'infoRightTwo'");
    target.rllInfoTwoContainer = finder.castView(finder.findRequiredView(source, R.id.rll_info_two_container, "field 'rllInfoTwoContainer'"), R.id.rll_info_two_container, "field 'rllInfoTwoContainer'");
    target.infoLeftThree = finder.castView(finder.findRequiredView(source, R.id.info_left_three, "field 'infoLeftThree'"), R.id.info_left_three, "field 'infoLeftThree'");
    target.infoRightThree = finder.castView(finder.findRequiredView(source, R.id.info_right_three, "field 'infoRightThree'"), R.id.info_right_three, "field 'infoRightThree'");
    target.rllInfoThreeContainer = finder.castView(finder.findRequiredView(source, R.id.rll_info_three_container, "field 'rllInfoThreeContainer'"), R.id.rll_info_three_container, "field 'rllInfoThreeContainer'");
    // Each numbered message row binds a right text, a left text and a RelativeLayout container;
    // the activity writes only the right texts.
    target.msgRightOne = finder.castView(finder.findRequiredView(source, R.id.msg_right_one, "field 'msgRightOne'"), R.id.msg_right_one, "field 'msgRightOne'");
    target.msgLeftOne = finder.castView(finder.findRequiredView(source, R.id.msg_left_one, "field 'msgLeftOne'"), R.id.msg_left_one, "field 'msgLeftOne'");
    target.rllOneContainer = finder.castView(finder.findRequiredView(source, R.id.rll_one_container, "field 'rllOneContainer'"), R.id.rll_one_container, "field 'rllOneContainer'");
    target.msgRightTwo = finder.castView(finder.findRequiredView(source, R.id.msg_right_two, "field 'msgRightTwo'"), R.id.msg_right_two, "field 'msgRightTwo'");
    target.msgLeftTwo = finder.castView(finder.findRequiredView(source, R.id.msg_left_two, "field 'msgLeftTwo'"), R.id.msg_left_two, "field 'msgLeftTwo'");
    target.rllTwoContainer = finder.castView(finder.findRequiredView(source, R.id.rll_two_container, "field 'rllTwoContainer'"), R.id.rll_two_container, "field 'rllTwoContainer'");
    target.msgRightThr = finder.castView(finder.findRequiredView(source, R.id.msg_right_thr, "field 'msgRightThr'"), R.id.msg_right_thr, "field 'msgRightThr'");
    target.msgLeftThr = finder.castView(finder.findRequiredView(source, R.id.msg_left_thr, "field 'msgLeftThr'"), R.id.msg_left_thr, "field 'msgLeftThr'");
    target.rllThreeContainer = finder.castView(finder.findRequiredView(source, R.id.rll_three_container, "field 'rllThreeContainer'"), R.id.rll_three_container, "field 'rllThreeContainer'");
    target.msgRightFou = finder.castView(finder.findRequiredView(source, R.id.msg_right_fou, "field 'msgRightFou'"), R.id.msg_right_fou, "field 'msgRightFou'");
    target.msgLeftFou = finder.castView(finder.findRequiredView(source, R.id.msg_left_fou, "field 'msgLeftFou'"), R.id.msg_left_fou, "field 'msgLeftFou'");
    target.rllFourContainer = finder.castView(finder.findRequiredView(source, R.id.rll_four_container, "field 'rllFourContainer'"), R.id.rll_four_container, "field 'rllFourContainer'");
    target.msgRightFiv = finder.castView(finder.findRequiredView(source, R.id.msg_right_fiv, "field 'msgRightFiv'"), R.id.msg_right_fiv, "field 'msgRightFiv'");
    target.msgLeftFiv = finder.castView(finder.findRequiredView(source, R.id.msg_left_fiv, "field 'msgLeftFiv'"), R.id.msg_left_fiv, "field 'msgLeftFiv'");
    target.rllFiveContainer = finder.castView(finder.findRequiredView(source, R.id.rll_five_container, "field 'rllFiveContainer'"), R.id.rll_five_container, "field 'rllFiveContainer'");
    target.msgRightSix = finder.castView(finder.findRequiredView(source, R.id.msg_right_six, "field 'msgRightSix'"), R.id.msg_right_six, "field 'msgRightSix'");
    target.msgLeftSix = finder.castView(finder.findRequiredView(source, R.id.msg_left_six, "field 'msgLeftSix'"), R.id.msg_left_six, "field 'msgLeftSix'");
    target.rllSixContainer = finder.castView(finder.findRequiredView(source, R.id.rll_six_container, "field 'rllSixContainer'"), R.id.rll_six_container, "field 'rllSixContainer'");
    target.msgRightSev = finder.castView(finder.findRequiredView(source, R.id.msg_right_sev, "field 'msgRightSev'"), R.id.msg_right_sev, "field 'msgRightSev'");
    target.msgLeftSev = finder.castView(finder.findRequiredView(source, R.id.msg_left_sev, "field 'msgLeftSev'"), R.id.msg_left_sev, "field 'msgLeftSev'");
    target.rllSevenContainer = finder.castView(finder.findRequiredView(source, R.id.rll_seven_container, "field 'rllSevenContainer'"), R.id.rll_seven_container, "field 'rllSevenContainer'");
    // rllEleContainer is looked up between the seventh and eighth rows. Because the first failing
    // lookup ends bind, lookup order decides only which missing id gets reported.
    target.rllEleContainer = finder.castView(finder.findRequiredView(source, R.id.rll_ele_container, "field 'rllEleContainer'"), R.id.rll_ele_container, "field 'rllEleContainer'");
    target.msgRightEig = finder.castView(finder.findRequiredView(source, R.id.msg_right_eig, "field 'msgRightEig'"), R.id.msg_right_eig, "field 'msgRightEig'");
    target.msgLeftEig = finder.castView(finder.findRequiredView(source, R.id.msg_left_eig, "field 'msgLeftEig'"), R.id.msg_left_eig, "field 'msgLeftEig'");
    target.rllEightContainer = finder.castView(finder.findRequiredView(source, R.id.rll_eight_container, "field 'rllEightContainer'"), R.id.rll_eight_container, "field 'rllEightContainer'");
    target.msgRightNin = finder.castView(finder.findRequiredView(source, R.id.msg_right_nin, "field 'msgRightNin'"), R.id.msg_right_nin, "field 'msgRightNin'");
    target.msgLeftNin = finder.castView(finder.findRequiredView(source, R.id.msg_left_nin, "field 'msgLeftNin'"), R.id.msg_left_nin, "field 'msgLeftNin'");
    target.rllNineContainer = finder.castView(finder.findRequiredView(source, R.id.rll_nine_container, "field 'rllNineContainer'"), R.id.rll_nine_container, "field 'rllNineContainer'");
    target.msgRightTen = finder.castView(finder.findRequiredView(source, R.id.msg_right_ten, "field 'msgRightTen'"), R.id.msg_right_ten, "field 'msgRightTen'");
    target.msgRightEle = finder.castView(finder.findRequiredView(source, R.id.msg_right_ele, "field 'msgRightEle'"), R.id.msg_right_ele, "field 'msgRightEle'");
    target.msgLeftTen = finder.castView(finder.findRequiredView(source, R.id.msg_left_ten, "field 'msgLeftTen'"), R.id.msg_left_ten, "field 'msgLeftTen'");
    target.rllTenContainer = finder.castView(finder.findRequiredView(source, R.id.rll_ten_container, "field 'rllTenContainer'"), R.id.rll_ten_container, "field 'rllTenContainer'");
    target.msgRightTon = finder.castView(finder.findRequiredView(source, R.id.msg_right_ton, "field 'msgRightTon'"), R.id.msg_right_ton, "field 'msgRightTon'");
    target.msgLeftTon = finder.castView(finder.findRequiredView(source, R.id.msg_left_ton, "field 'msgLeftTon'"), R.id.msg_left_ton, "field 'msgLeftTon'");
    target.rllToneContainer = finder.castView(finder.findRequiredView(source, R.id.rll_tone_container, "field 'rllToneContainer'"), R.id.rll_tone_container, "field 'rllToneContainer'");
    target.hexiaobtn = finder.castView(finder.findRequiredView(source, R.id.hexiaobtn, "field 'hexiaobtn'"), R.id.hexiaobtn, "field 'hexiaobtn'");
    target.refunbtn = finder.castView(finder.findRequiredView(source, R.id.refunbtn, "field 'refunbtn'"), R.id.refunbtn, "field 'refunbtn'");
    // dlHandler is cast to DefaultLayout, which the activity shows in place of the content when
    // the response is null.
    target.dlHandler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dlHandler'"), R.id.dl_handler, "field 'dlHandler'");
    // The field name sc is used as it stands; it is bound to R.id.sc as a ScrollView.
    target.sc = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'sc'"), R.id.sc, "field 'sc'");
    // The same order_details_layout id is also the anchor the activity uses to show the
    // verification popup.
    target.orderDetailsLayout = finder.castView(finder.findRequiredView(source, R.id.order_details_layout, "field 'orderDetailsLayout'"), R.id.order_details_layout, "field 'orderDetailsLayout'");
    target.rllTwlContainer = finder.castView(finder.findRequiredView(source, R.id.rll_twl_container, "field 'rllTwlContainer'"), R.id.rll_twl_container, "field 'rllTwlContainer'");
    target.msgRightTwl = finder.castView(finder.findRequiredView(source, R.id.msg_right_twl, "field 'msgRightTwl'"), R.id.msg_right_twl, "field 'msgRightTwl'");
    // rllThlContainer is stored as a plain View, unlike its sibling rllTwlContainer, which is cast
    // to RelativeLayout.
    target.rllThlContainer = finder.findRequiredView(source, R.id.rll_thl_container, "field 'rllThlContainer'");
    target.msgRightThl = finder.castView(finder.findRequiredView(source, R.id.msg_right_thl, "field 'msgRightThl'"), R.id.msg_right_thl, "field 'msgRightThl'");
    target.ll_one_container = finder.findRequiredView(source, R.id.ll_one_container, "field 'll_one_container'");
    target.ll_two_container = finder.findRequiredView(source, R.id.ll_two_container, "field 'll_two_container'");
    // info_right_five later receives the order's store_method text.
    target.info_right_five = finder.castView(finder.findRequiredView(source, R.id.info_right_five, "field 'info_right_five'"), R.id.info_right_five, "field 'info_right_five'");
    target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.info_right_six = finder.castView(finder.findRequiredView(source, R.id.info_right_six, "field 'info_right_six'"), R.id.info_right_six, "field 'info_right_six'");
    target.iv_dispatch = finder.castView(finder.findRequiredView(source, R.id.iv_dispatch, "field 'iv_dispatch'"), R.id.iv_dispatch, "field 'iv_dispatch'");
    target.info_left_five = finder.castView(finder.findRequiredView(source, R.id.info_left_five, "field 'info_left_five'"), R.id.info_left_five, "field 'info_left_five'");
    target.tv_dispatch_time = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_time, "field 'tv_dispatch_time'"), R.id.tv_dispatch_time, "field 'tv_dispatch_time'");
    target.ll_dispatch_time = finder.castView(finder.findRequiredView(source, R.id.ll_dispatch_time, "field 'll_dispatch_time'"), R.id.ll_dispatch_time, "field 'll_dispatch_time'");
    target.iv_location = finder.castView(finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'"), R.id.iv_location, "field 'iv_location'");
    // This is the second clickable view and follows the back button's pattern: find once, cast,
    // keep the raw View for unbind, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onClick'");
    target.iv_go = finder.castView(view, R.id.iv_go, "field 'iv_go'");
    unbinder.ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fee breakdown follows: for each of rows one to six there is a value text, a left label
    // and the RelativeLayout row the activity hides when a fee is absent.
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.tvOne = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
    target.tvLeftOne = finder.castView(finder.findRequiredView(source, R.id.tv_left_one, "field 'tvLeftOne'"), R.id.tv_left_one, "field 'tvLeftOne'");
    target.rlOne = finder.castView(finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'"), R.id.rl_one, "field 'rlOne'");
    target.tvTwo = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
    target.tvLeftTwo = finder.castView(finder.findRequiredView(source, R.id.tv_left_two, "field 'tvLeftTwo'"), R.id.tv_left_two, "field 'tvLeftTwo'");
    target.rlTwo = finder.castView(finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'"), R.id.rl_two, "field 'rlTwo'");
    target.tvThree = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
    target.tvLeftThree = finder.castView(finder.findRequiredView(source, R.id.tv_left_three, "field 'tvLeftThree'"), R.id.tv_left_three, "field 'tvLeftThree'");
    target.rlThree = finder.castView(finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'"), R.id.rl_three, "field 'rlThree'");
    target.tvFour = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'tvFour'"), R.id.tv_four, "field 'tvFour'");
    target.tvLeftFour = finder.castView(finder.findRequiredView(source, R.id.tv_left_four, "field 'tvLeftFour'"), R.id.tv_left_four, "field 'tvLeftFour'");
    target.rlFour = finder.castView(finder.findRequiredView(source, R.id.rl_four, "field 'rlFour'"), R.id.rl_four, "field 'rlFour'");
    target.tvFive = finder.castView(finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'"), R.id.tv_five, "field 'tvFive'");
    target.tvLeftFive = finder.castView(finder.findRequiredView(source, R.id.tv_left_five, "field 'tvLeftFive'"), R.id.tv_left_five, "field 'tvLeftFive'");
    target.rlFive = finder.castView(finder.findRequiredView(source, R.id.rl_five, "field 'rlFive'"), R.id.rl_five, "field 'rlFive'");
    target.tvSix = finder.castView(finder.findRequiredView(source, R.id.tv_six, "field 'tvSix'"), R.id.tv_six, "field 'tvSix'");
    target.tvLeftSix = finder.castView(finder.findRequiredView(source, R.id.tv_left_six, "field 'tvLeftSix'"), R.id.tv_left_six, "field 'tvLeftSix'");
    target.rlSix = finder.castView(finder.findRequiredView(source, R.id.rl_six, "field 'rlSix'"), R.id.rl_six, "field 'rlSix'");
    // Taps on tv_phone open the activity's call-the-store popup, or a toast when no number is
    // known.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    unbinder.tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cardViewIn and cardViewOut are cast to YcCardView from the com.zyp.cardview library; the
    // activity binds them but never changes them.
    target.cardViewIn = finder.castView(finder.findRequiredView(source, R.id.cardView_in, "field 'cardViewIn'"), R.id.cardView_in, "field 'cardViewIn'");
    // These pickup views are shown or hidden together by the activity through llSelfInfo.
    target.tvSelfHint = finder.castView(finder.findRequiredView(source, R.id.tv_self_hint, "field 'tvSelfHint'"), R.id.tv_self_hint, "field 'tvSelfHint'");
    target.tvSelf = finder.castView(finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf'"), R.id.tv_self, "field 'tvSelf'");
    target.llSelf = finder.castView(finder.findRequiredView(source, R.id.ll_self, "field 'llSelf'"), R.id.ll_self, "field 'llSelf'");
    target.tvSelfAddressHint = finder.castView(finder.findRequiredView(source, R.id.tv_self_address_hint, "field 'tvSelfAddressHint'"), R.id.tv_self_address_hint, "field 'tvSelfAddressHint'");
    target.tvSelfAddress = finder.castView(finder.findRequiredView(source, R.id.tv_self_address, "field 'tvSelfAddress'"), R.id.tv_self_address, "field 'tvSelfAddress'");
    target.llSelfAddress = finder.castView(finder.findRequiredView(source, R.id.ll_self_address, "field 'llSelfAddress'"), R.id.ll_self_address, "field 'llSelfAddress'");
    target.llSelfInfo = finder.castView(finder.findRequiredView(source, R.id.ll_self_info, "field 'llSelfInfo'"), R.id.ll_self_info, "field 'llSelfInfo'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    // tv_map and iv_go both reach onClick, which handles them in one shared navigation case.
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap' and method 'onClick'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    unbinder.tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivQrCode receives the pickup QR image when the order is a pickup order.
    target.ivQrCode = finder.castView(finder.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode'"), R.id.iv_qrCode, "field 'ivQrCode'");
    // btn_hexiao is the last clickable view. The similarly named hexiaobtn bound earlier gets no
    // listener.
    view = finder.findRequiredView(source, R.id.btn_hexiao, "field 'btnHexiao' and method 'onClick'");
    target.btnHexiao = finder.castView(view, R.id.btn_hexiao, "field 'btnHexiao'");
    unbinder.btnHexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardViewOut = finder.castView(finder.findRequiredView(source, R.id.cardView_out, "field 'cardViewOut'"), R.id.cardView_out, "field 'cardViewOut'");
    // The activity shows the done-time row, tvQrDone and ivQrTop only for completed orders.
    target.rlTimeDone = finder.castView(finder.findRequiredView(source, R.id.rl_time_done, "field 'rlTimeDone'"), R.id.rl_time_done, "field 'rlTimeDone'");
    target.tvTimeDone = finder.castView(finder.findRequiredView(source, R.id.tv_time_done, "field 'tvTimeDone'"), R.id.tv_time_done, "field 'tvTimeDone'");
    target.tvQrDone = finder.castView(finder.findRequiredView(source, R.id.tv_qr_done, "field 'tvQrDone'"), R.id.tv_qr_done, "field 'tvQrDone'");
    target.ivQrTop = finder.castView(finder.findRequiredView(source, R.id.iv_qr_top, "field 'ivQrTop'"), R.id.iv_qr_top, "field 'ivQrTop'");
    // This line is reached only after every lookup and cast above has succeeded.
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own InnerUnbinder that clears extra
   * fields; bind calls it exactly once per call.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Links one bound target with its five clickable views, and can be used only once.
   */
  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4TakeoutActivity> implements Unbinder {
    /**
     * Also acts as the bound flag: it stays non-null until unbind runs and is null afterwards.
     */
    private T target;

    /**
     * The raw clickable views are kept here because unbind nulls the target's fields but still
     * needs each view to remove its listener.
     */
    View tabImageBackView;

    View ivGoView;

    View tvPhoneView;

    View tvMapView;

    View btnHexiaoView;

    /**
     * Only the target is set here; bind fills in the view fields afterwards, before it returns.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the once-only check; they override unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call throws IllegalStateException rather than quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first, and then the target reference is dropped so the unbinder no
      // longer keeps the activity reachable.
      unbind(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. For each clickable view, the listener is removed through the
     * stored View before the matching field is nulled. The unbinder's own view references are not
     * cleared.
     */
    protected void unbind(T target) {
      target.ll_container = null;
      target.vStatus = null;
      // Removing the listener releases the anonymous DebouncingOnClickListener, which captures the
      // target; otherwise the view would keep a path back to the activity.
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
      // rllEleContainer is cleared at the same point where it was bound, between the seventh and
      // eighth rows.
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
      target.hexiaobtn = null;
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
      target.iv_location = null;
      // The same listener removal as for the back button, here for iv_go.
      ivGoView.setOnClickListener(null);
      target.iv_go = null;
      target.v_divider = null;
      target.tvOne = null;
      target.tvLeftOne = null;
      target.rlOne = null;
      target.tvTwo = null;
      target.tvLeftTwo = null;
      target.rlTwo = null;
      target.tvThree = null;
      target.tvLeftThree = null;
      target.rlThree = null;
      target.tvFour = null;
      target.tvLeftFour = null;
      target.rlFour = null;
      target.tvFive = null;
      target.tvLeftFive = null;
      target.rlFive = null;
      target.tvSix = null;
      target.tvLeftSix = null;
      target.rlSix = null;
      // Listener removal for the phone text.
      tvPhoneView.setOnClickListener(null);
      target.tvPhone = null;
      target.cardViewIn = null;
      target.tvSelfHint = null;
      target.tvSelf = null;
      target.llSelf = null;
      target.tvSelfAddressHint = null;
      target.tvSelfAddress = null;
      target.llSelfAddress = null;
      target.llSelfInfo = null;
      target.tvDistance = null;
      // Listener removal for the map text.
      tvMapView.setOnClickListener(null);
      target.tvMap = null;
      target.ivQrCode = null;
      // Listener removal for the last clickable view.
      btnHexiaoView.setOnClickListener(null);
      target.btnHexiao = null;
      target.cardViewOut = null;
      target.rlTimeDone = null;
      target.tvTimeDone = null;
      target.tvQrDone = null;
      target.ivQrTop = null;
    }
  }
}
