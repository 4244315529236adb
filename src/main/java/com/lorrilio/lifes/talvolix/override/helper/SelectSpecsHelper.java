/*
 * Shows a bottom popup where the user picks a product's spec values and a quantity, then either
 * adds the chosen SKU to the cart or opens the order screen with it. querySelect fetches spec data
 * for the current mParamId and stores it in mGuigeTotalBean, then calls showSelectWindow, which
 * builds the views once and refreshes them from that data on every call. Tapping a spec value
 * updates the select and usable flags in guigeList, derives a new mParamId from the selected
 * values' SKU lists, and calls querySelect again, closing the loop. dismiss resets the selection
 * state so the next opening starts fresh.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeTotalBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProGuigeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProSelectAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

public class SelectSpecsHelper {

    /**
     * True until the first refresh that has spec groups; that refresh marks the values matching
     * the initial SKU and sets it to false. dismiss sets it back to true.
     */
    boolean firstSelect = true;
    private Context mContext;
    private RecyclerView rvSelect;
    public PopupWindow ppwProSelect;
    /**
     * Guards the one-time inflation and listener wiring in showSelectWindow; it is never reset, so
     * the views are reused across openings.
     */
    private boolean isInitSelect;
    private ImageView ivAdd2Car, ivBuy, ivClose, ivAdd, ivMinus;
    private TextView tvNum;
    /**
     * Quantity sent with both the cart and buy actions and with the spec query; the minus button
     * keeps it at 1 or more.
     */
    private int mProNum = 1;
    private View viewLine;
    private ScrollView scrollViewPou;
    private ImageView ivPic;
    private TextView tvName, tvJdPrice, tvHuiPrice, tvDiscountSku, tvRedSku;
    private String mShopId;
    /**
     * Latest spec response from querySelect; null until the first successful query, in which case
     * showSelectWindow shows the popup without filling any data.
     */
    private GuigeTotalBean mGuigeTotalBean;
    /**
     * SKU currently displayed, taken from mGuigeTotalBean.skuData on each refresh; both action
     * buttons do nothing while it is null.
     */
    JDProSkuBean jdProSkuBean;
    private SelectSpecsHelper() {
    }

    /**
     * The context is cast to Activity when the popup is shown and when the background is dimmed,
     * so it must be an Activity. paramId is the SKU used for the first query and for preselecting
     * spec values; num is the starting quantity.
     */
    public SelectSpecsHelper(Context context, String shopId, String proId, String channelId, String paramId, int num) {
        mContext = context;
        mShopId = shopId;
        mProId = proId;
        mChannelId = channelId;
        mParamId = paramId;
        mProNum = num;
    }

    /**
     * Runs both on a direct call and from querySelect's result callback. Views and listeners are
     * created only on the first call; after that, each call re-reads mGuigeTotalBean, rebuilds the
     * adapter, and shows the popup again at the bottom.
     */
    public void showSelectWindow() {
        if (!isInitSelect) {
            View view = View.inflate(mContext, R.layout.layout_jd_pro_select, null);
            rvSelect = view.findViewById(R.id.rv_pro_select);
            ivAdd2Car = view.findViewById(R.id.iv_pro_add2car);
            ivBuy = view.findViewById(R.id.iv_pro_buy);
            ivClose = view.findViewById(R.id.iv_close);
            ivAdd = view.findViewById(R.id.iv_add);
            ivMinus = view.findViewById(R.id.iv_minus);
            tvNum = view.findViewById(R.id.tv_pro_num);
            tvNum.setText("" + mProNum);
            viewLine = view.findViewById(com.talvolix.baselib.R.id.view_line);
            scrollViewPou = (ScrollView) view.findViewById(R.id.scroll_layout_pou);
            ivPic = view.findViewById(R.id.iv_pro_pic);
            tvName = view.findViewById(R.id.tv_pro_name);
            tvJdPrice = view.findViewById(R.id.tv_pro_jd_price);
            tvHuiPrice = view.findViewById(R.id.tv_pro_hui_price);
            tvDiscountSku = view.findViewById(R.id.tv_pro_discount);
            tvRedSku = view.findViewById(R.id.tv_red);
            ppwProSelect = new PopupWindow(view);
            ppwProSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //窗口的高度
            int height = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
            // Popup height is four fifths of the display height, e.g. 2000 px gives 1600 px.
            ppwProSelect.setHeight(height * 4 / 5);
            ppwProSelect.setAnimationStyle(R.style.popuwindow_anim_style);
            ppwProSelect.setOutsideTouchable(false);

            rvSelect.setLayoutManager(new LinearLayoutManager(mContext));
            // The list does not take part in nested scrolling, so scrolling is left to the
            // enclosing scroll layout.
            rvSelect.setNestedScrollingEnabled(false);
            isInitSelect = true;
            ivAdd2Car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//加入购物车
                    if (jdProSkuBean != null) {
                        // The cart entry always uses the displayed SKU's skuId, unlike the buy
                        // path, which prefers mParamId.
                        ArgsOrder order = new ArgsOrder(mShopId, jdProSkuBean.skuId,
                                jdProSkuBean.goodsName, jdProSkuBean.goodsImage, jdProSkuBean.guigeCart,
                                String.valueOf(mProNum), mProId, mChannelId);
                        // The order is wrapped in a one-element set, so the JSON is an array
                        // holding a single order.
                        addShopCar(mShopId, new Gson().toJson(Collections.singleton(order)));
                        dismiss();
                    }
                }
            });
            ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jdProSkuBean == null) return;
                    dismiss();
                    Intent it = new Intent();
                    it.putExtra("isBuy", "1");
                    it.putExtra("order_type", "1");
                    ArgsOrder order;
                    // Uses mParamId when it is non-empty, otherwise the displayed skuId.
                    order = new ArgsOrder(mShopId, StringHandler.isEmpty(mParamId) ? jdProSkuBean.skuId : mParamId, jdProSkuBean.goodsName,
                            jdProSkuBean.goodsImage, jdProSkuBean.guigeCart,
                            String.valueOf(mProNum), mProId, mChannelId, "");
                    it.putExtra("pids", new Gson().toJson(Collections.singleton(order)));
                    it.putExtra("from", "1");
                    it.setClass(mContext, JDOrderActivity.class);
                    mContext.startActivity(it);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProNum++;
                    tvNum.setText("" + mProNum);
                }
            });
            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lowers the count only while it is above 1: at 2 it goes to 1, and at 1 a tap
                    // changes nothing.
                    if (1 < mProNum) {
                        mProNum--;
                        tvNum.setText("" + mProNum);
                    }
                }
            });
        }
        if (mGuigeTotalBean != null) {
            jdProSkuBean = mGuigeTotalBean.skuData;
            if (jdProSkuBean != null) {
                GlideManager.imageLoader(mContext, ivPic, jdProSkuBean.goodsImage);
                tvName.setText(jdProSkuBean.goodsName);
                // Wraps the currency sign in small so it renders smaller than the price digits.
                String hui = "<font><small>¥</small>" + jdProSkuBean.goodsPrice + "</font>";
                tvHuiPrice.setText(Html.fromHtml(hui));

                // The extra labels are hidden when their value is empty or exactly "0".
                if (!TextUtils.isEmpty(jdProSkuBean.vipLS) && !"0".equals(jdProSkuBean.vipLS)) {
                    tvDiscountSku.setText(StringHandler.format("%s", jdProSkuBean.vipLS));
                    tvDiscountSku.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountSku.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(jdProSkuBean.redBag) && !"0".equals(jdProSkuBean.redBag)) {
                    tvRedSku.setText(StringHandler.format("%s", jdProSkuBean.redBag));
                    tvRedSku.setVisibility(View.VISIBLE);
                } else {
                    tvRedSku.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the label's space in the layout. Only the literal strings "0"
                // and "0.00" count as zero here, so "0.0" would still be shown.
                if (StringHandler.isEmpty(jdProSkuBean.originalPrice) || "0".equals(jdProSkuBean.originalPrice) || "0.00".equals(jdProSkuBean.originalPrice)) {
                    tvJdPrice.setVisibility(View.INVISIBLE);
                } else {
                    tvJdPrice.setText(StringHandler.format("市场价 ¥%s", jdProSkuBean.originalPrice));
                    tvJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    tvJdPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//中划线、抗锯齿
                    tvJdPrice.setVisibility(View.VISIBLE);
                }
            }
            List<GuigeBean> guigeValue = mGuigeTotalBean.guigeValue;
            if (guigeValue != null && guigeValue.size() > 0) {
                // After a spec tap the local guigeList, with its select and usable flags, is kept
                // instead of being replaced by the fresh server list, so the user's choice
                // survives the re-query.
                if (!isSonClick) {
                    guigeList.clear();
                    guigeList.addAll(guigeValue);
                }

                // In each group only the first value whose skuIds contain mParamId or the
                // displayed skuId is marked selected; the break stops the search in that group.
                if (firstSelect) {
                    String skuId = jdProSkuBean != null ? jdProSkuBean.skuId : null;
                    for (GuigeBean bean : guigeList) {
                        List<GuigeDetailBean> data = bean.val;
                        for (int i = 0; i < data.size(); i++) {
                            GuigeDetailBean obj = data.get(i);
                            List<String> skuIds = obj.skuIds;
                            if (skuIds == null || skuIds.isEmpty()) continue;
                            if (skuIds.contains(mParamId) || skuIds.contains(skuId)) {
                                obj.select = true;
                                break;
                            }
                        }
                    }
                    firstSelect = false;
                }

                // A new adapter and listener are created on each refresh, over the same guigeList
                // instance.
                selectAdapter = new JDProSelectAdapter(R.layout.item_jd_pro_select, guigeList);
                rvSelect.setAdapter(selectAdapter);
                selectAdapter.setOnSonItemClickListener(new JDProSelectAdapter.OnSonItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String status, String distinct, List<String> skuIds) {
                        isSonClick = true;

                        //其他的设置为不可点击
                        for (int i = 0; i < guigeList.size(); i++) {
                            GuigeBean bean = guigeList.get(i);
                            // Groups are matched to the tapped one by comparing names.
                            if (!distinct.equals(bean.name)) {//不同的规格
                                List<GuigeDetailBean> data = bean.val;
                                for (GuigeDetailBean b : data) {
                                    boolean contains = false;
                                    for (String id : skuIds) {
                                        List<String> skus = b.skuIds;
                                        if (skus == null) continue;
                                        for (String sku : skus) {
                                            if (sku.equals(id)) {
                                                contains = true;
                                                break;
                                            }
                                        }
                                    }
                                    // A value in another group gets usable false if it shares any
                                    // SKU with the tapped value, and true otherwise. For example,
                                    // tapped [s1,s2] against a value with [s2,s5] gives false, and
                                    // against [s7] gives true.
                                    b.usable = !contains;
                                }
                            } else {//同一规格，当前点击的设置为选中状态
                                List<GuigeDetailBean> data = bean.val;
                                for (GuigeDetailBean b : data) {
                                    b.select = false;
                                    // Every value in the tapped group, including the one about to
                                    // be selected, ends with usable false.
                                    b.usable = false;
                                }
                                // Assumes position indexes into this group's value list.
                                GuigeDetailBean Gdetail = bean.val.get(position);
                                Gdetail.select = true;
                            }
                        }
                        // Redraws the value views from the updated flags before the new query is
                        // sent.
                        selectAdapter.notifySonData();

                        // Collects the SKUs of every selected value afresh. getSameSku then looks
                        // for a SKU that appears more than once.
                        allUsableSku.clear();
                        for (GuigeBean bean : guigeList) {//收集已选中规格的sku
                            List<GuigeDetailBean> data = bean.val;
                            for (GuigeDetailBean b : data) {
                                if (b.select){
                                    allUsableSku.addAll(b.skuIds);
                                }
                            }
                        }

                        // With color Red [s1,s2] and size M [s2,s3] selected, the list is
                        // [s1,s2,s2,s3] and the result is s2. With a single selected value
                        // [s1,s2], there is no repeat and s1 is returned.
                        mParamId = getSameSku(allUsableSku);
                        // The next query uses the derived mParamId; its result calls
                        // showSelectWindow again.
                        querySelect();
                    }
                });
            } else {
                viewLine.setVisibility(View.GONE);
            }
        }

        ppwProSelect.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);//底部虚拟按键的高度
        scrollViewPou.smoothScrollTo(0, 0);
    }

    JDProSelectAdapter selectAdapter;
    /**
     * Spec groups shown by the adapter. They are loaded from the server on the first refresh and
     * on refreshes before any tap, then mutated in place by taps until dismiss clears isSonClick.
     */
    List<GuigeBean> guigeList = new ArrayList<>();
    private boolean isSonClick;
    /**
     * SKUs of all selected values, gathered on each tap and cleared again by getSameSku when a
     * repeat is found, and by dismiss.
     */
    List<String> allUsableSku = new ArrayList<>();

    /**
     * Needs a non-empty list, since get(0) is read first. It scans allUsableSku, which is the list
     * passed at its only call site. It returns the first SKU that occurs twice, e.g. [a,b] + [b,c]
     * gives "b", and then clears the list. With no repeat it returns the first element and leaves
     * the list as it is.
     */
    private String getSameSku(List<String> skus) {
        String ret = skus.get(0);
        //相同的sku就好
        ArrayList<String> list = new ArrayList<>();
        final Set<CharSequence> uniques = new HashSet<CharSequence>();
        for (CharSequence i : allUsableSku) if (!uniques.add(i)) list.add((String) i);
        if (!list.isEmpty()) {
            ret = list.get(0);
            allUsableSku.clear();
        }
        return ret;
    }

    private String mProId;
    private String mChannelId;
    private String mParamId;

    /**
     * Shows the activity's dialog, posts the JSON order list for mShopId, and hides the dialog
     * when the request completes or fails.
     */
    public void addShopCar(String shopId, String ids) {
        if (mContext instanceof BaseActivity) ((BaseActivity) mContext).showDialog();
        Observer<JDRespBean> carBeanObserver = new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {
                if (mContext instanceof BaseActivity) ((BaseActivity) mContext).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (mContext instanceof BaseActivity) ((BaseActivity) mContext).dismissDialog();
            }

            @Override
            public void onNext(JDRespBean bean) {
                // Success is assumed only when statusCodeHandler returns false; in that case a
                // toast confirms the item was added to the cart.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    if (mContext instanceof BaseActivity)
                        ((BaseActivity) mContext).showToast("成功加入购物车");
                }
            }
        };
        ApiService.addShopCarNew(carBeanObserver, mShopId, ids);
    }

    /**
     * Dims the activity window to 0.85 before the request. A valid response replaces
     * mGuigeTotalBean and redraws the popup; on an error the popup keeps its earlier data.
     */
    public void querySelect() {
        backgroundAlpha(0.85f);
        Observer<JDProGuigeRespBean> observer = new Observer<JDProGuigeRespBean>() {
            @Override
            public void onCompleted() {
                if (mContext instanceof BaseActivity) ((BaseActivity) mContext).dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (mContext instanceof BaseActivity) ((BaseActivity) mContext).dismissDialog();
            }

            @Override
            public void onNext(JDProGuigeRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    mGuigeTotalBean = bean.data;
                    showSelectWindow();
                }
            }
        };
        ApiService.querySpecData(observer, mProId, mChannelId, mShopId, mParamId, mProNum);
    }

    /**
     * Does nothing unless the popup is showing. Otherwise it closes the popup, resets firstSelect,
     * isSonClick and the collected SKUs, and restores full window opacity.
     */
    public void dismiss() {
        if (ppwProSelect != null && ppwProSelect.isShowing()) {
            ppwProSelect.dismiss();
            isSonClick = false;
            firstSelect = true;
            allUsableSku.clear();
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the host activity window's alpha and adds FLAG_DIM_BEHIND. The same path is used with
     * 0.85 to dim the window and with 1 to restore it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


}
