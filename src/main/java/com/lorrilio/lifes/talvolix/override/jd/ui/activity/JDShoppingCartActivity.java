/*
 * Shows a shopping cart split into an effective group and a list of invalid goods, and lets the
 * user select, delete and check out goods and change a good's spec in a popup. The `from` extra
 * picks one of two cart modes, 0 and 1: it decides which id is sent on deletes, which API edits or
 * re-specs a good, which fields go into checkout orders and which home screen btn_go opens.
 * onResume reloads through queryShopCar, which refills mCartList and mCartInvalidList in place for
 * the two adapters; the select flags on those beans drive getAmt's total and the checkout and
 * delete lists. The spec popup is built once and refilled after each spec query, and isChange
 * records any server-side change so leaving reports RESULT_OK.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeTotalBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDCartRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProGuigeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCartWrapBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDCartAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDCartLoseAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProSelectAdapter;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * JD购物车
 */
public class JDShoppingCartActivity extends BaseActivity {
    /**
     * These view fields are assigned by JDShoppingCartActivity$$ViewBinder and set back to null by
     * its unbinder, so they hold views only while bound.
     */
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mRightTv;
    public RelativeLayout mBgRel;
    RecyclerView rvCartPro;

    RecyclerView rvCartLose;

    TextView tvLoseNum;
    TextView tvLoseClear;

    LinearLayout llLose;

    View viewSelectAll;
    TextView tvTotalTip;
    TextView tvTotal;

    TextView tvTran;
    Button btnOpt;

    LinearLayout llCart;


    LinearLayout llNull;

    RelativeLayout rlBottom;

    NestedScrollView scroll_layout;

    /**
     * Both adapters wrap mCartList and mCartInvalidList directly, so the lists are changed in
     * place and followed by a notify call; replacing a list object would detach it from its
     * adapter.
     */
    private JDCartAdapter cartAdapter;
    private JDCartLoseAdapter cartLoseAdapter;
    /**
     * After a load this holds at most one group, the server's effective group, because
     * queryShopCar clears it and adds only that group.
     */
    private List<JDCartBean> mCartList = new ArrayList<>();
    private List<JDCartDetailBean> mCartInvalidList = new ArrayList<>();
    /**
     * 0 is checkout mode, where btn_opt builds orders; 1 is edit mode, where btn_opt deletes the
     * selection. tab_next toggles it.
     */
    private int flag;//0 编辑 1 完成
    /**
     * Set in onCompleted of delete and edit calls; when true, leaving the screen by back or the
     * title button returns RESULT_OK.
     */
    private boolean isChange;
    /**
     * Sum of price times num over selected goods, in an integer unit that buildPrice shows with
     * its last two digits after the decimal point.
     */
    private int totalAmt;
    //是否全选
    private boolean mSelectAll;
    /**
     * True once the user taps a spec value in the popup; it stops initGuige from overwriting
     * guigeList with server data, and dismiss resets it.
     */
    private boolean isSonClick;
    private int from;//0：京东，1：惠

    @Override
    public int getContentViewId() {
        Intent intent = getIntent();
        // from defaults to 0 when the intent has no "from" extra; every later mode branch reads
        // this field.
        from = IntentHelper.getValue(intent, "from", 0);
        return R.layout.activity_jd_shopping_cart;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        mTitleTv.setText("购物车");
        mRightTv.setText("编辑");

        // Shows the zero-state total before the cart has been loaded.
        tvTotal.setText(buildPrice(""));

        // Widens the select-all tap area through a touch delegate sized by ViewHelper with 30.
        ViewHelper.setTouchDelegate(viewSelectAll, 30);

        cartAdapter = new JDCartAdapter(R.layout.item_jd_cart, mCartList);
        rvCartPro.setLayoutManager(new LinearLayoutManager(this));
        rvCartPro.setNestedScrollingEnabled(false);
        rvCartPro.setAdapter(cartAdapter);

        cartLoseAdapter = new JDCartLoseAdapter(R.layout.item_jd_cart_lose, mCartInvalidList);
        rvCartLose.setLayoutManager(new LinearLayoutManager(this));
        rvCartLose.setNestedScrollingEnabled(false);
        rvCartLose.setAdapter(cartLoseAdapter);

        cartAdapter.setonClickListener(new JDCartAdapter.OnClickListener() {
            @Override
            public void del(int position, JDCartDetailBean bean) {
                // Mode 0 deletes by proId, mode 1 by cartId; a throw from the request setup is
                // only logged.
                try {
                    if (from == 0) {
                        deleteShopCar(bean.proId);
                    } else if (from == 1) {
                        deleteShopCar(bean.cartId);
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }

            @Override
            public void update(View view, int position, String buId, String proId, String name, String params, String pic, String num, String gameName) {
                if (from == 0) {
                    // Mode 0 sends a one-element JSON array of ArgsOrder in the proId position;
                    // mode 1 sends gameName there and the count as num.
                    ArgsOrder order = new ArgsOrder(buId, proId, name, pic, params, num);
                    edShopCar(buId, new Gson().toJson(Collections.singleton(order)), num);
                } else if (from == 1) {
                    edShopCar(buId, gameName, num);
                }
            }

            @Override
            public void calcPrice(final List<JDCartDetailBean> proList) {
                // The total is recomputed over every group's select flags through getAmt.
                getAmt();
            }

            @Override
            public void changeGuige(String buId, String proId, String name, String params, String pic, String num, String cids, String gameName, String tag) {
                // These fields keep the good being re-specced; the popup's confirm handler and the
                // follow-up spec queries read them after this callback returns.
                mProId = proId;
                mBuId = buId;
                mNum = num;
                mCids = cids;
                mChannelId = tag;
                mGoodsId = gameName;
                if (from == 0) {
                    querySelect(mProId);
                } else if (from == 1) {
                    try {
                        // mNum must parse as an int; a non-numeric count ends in the catch and no
                        // query is sent.
                        querySelect4Hui(gameName, tag, buId, proId, Integer.parseInt(mNum));
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        });

        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //按钮联动选择
                mCartList.get(position).select = !mCartList.get(position).select;
                // Toggling a group header copies its new select flag onto each of its goods, then
                // the row is redrawn and the total recomputed.
                if (null != mCartList.get(position) && null != mCartList.get(position).proList && !mCartList.get(position).proList.isEmpty()) {
                    for (JDCartDetailBean bean : mCartList.get(position).proList) {
                        bean.select = mCartList.get(position).select;
                    }
                }
                cartAdapter.notifyItemChanged(position);
                getAmt();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryShopCar();
        // Select-all is cleared on each return because the reload restores per-good selection from
        // the server's isSelect values.
        viewSelectAll.setSelected(mSelectAll = false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                // RESULT_OK is set only after a server change, otherwise finish leaves the result
                // untouched.
                if (isChange) {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                break;
            case R.id.tab_next:
                // Only the labels and flag change; the current selection carries over between
                // checkout and delete mode.
                if (flag == 0) {
                    mRightTv.setText("完成");
                    btnOpt.setText("删除");
                    flag = 1;
                } else {
                    mRightTv.setText("编辑");
                    btnOpt.setText("去结算");
                    flag = 0;
                }
                break;
            case R.id.view_select_all:
                // mSelectAll flips after the loop, so inside it !mSelectAll is the new state:
                // starting from false, every group and good becomes selected. The loop reads each
                // group's proList without a null check.
                viewSelectAll.setSelected(!mSelectAll);
                for (JDCartBean bean : mCartList) {
                    bean.select = !mSelectAll;
                    for (JDCartDetailBean detailBean : bean.proList) {
                        detailBean.select = bean.select;
                    }
                }
                cartAdapter.notifyDataSetChanged();
                mSelectAll = !mSelectAll;

                getAmt();
                break;
            case R.id.btn_opt:
                if (flag == 0) {//去结算
                    if (mCartList.isEmpty()) {
                        showToast("暂无有效商品");
                        break;
                    }
                    // One ArgsOrder per selected good; mode 1 also carries goodsId, channelId and
                    // cartId, which mode 0 leaves out.
                    List<ArgsOrder> orders = new ArrayList<>();
                    for (JDCartBean bean : mCartList) {
                        List<JDCartDetailBean> proList = bean.proList;
                        if (null == proList || proList.isEmpty()) {
                            continue;
                        }
                        for (JDCartDetailBean detailBean : proList) {
                            if (null != detailBean && detailBean.select) {
                                orders.add(from == 0 ? new ArgsOrder(detailBean.buId, detailBean.proId, detailBean.name, detailBean.pic
                                        , detailBean.params, String.valueOf(detailBean.num)) :
                                        new ArgsOrder(detailBean.buId, detailBean.proId, detailBean.name, detailBean.pic
                                                , detailBean.params, String.valueOf(detailBean.num), detailBean.goodsId, detailBean.channelId, detailBean.cartId));
                            }
                        }
                    }
                    // Both toasts stop checkout: no groups at all, or groups with nothing
                    // selected.
                    if (orders.isEmpty()) {
                        showToast("请先选中商品");
                        break;
                    }
                    // vals and keys pair up by index, giving isBuy=0, pids=JSON orders, type=12,
                    // order_type=TYPE_CART and from.
                    String[] vals = new String[]{"0", new Gson().toJson(orders), "12", JDOrderActivity.TYPE_CART, String.valueOf(from)};
                    String[] keys = new String[]{"isBuy", "pids", "type", "order_type", "from"};
                    toActivity(JDOrderActivity.class, vals, keys);
                } else {//删除
                    try {
                        // Ids are joined with trailing commas, e.g. selected goods a and b give
                        // "a,b,"; the last comma is removed only when the user confirms.
                        StringBuilder builder = new StringBuilder();
                        for (JDCartBean bean : mCartList) {
                            for (JDCartDetailBean detailBean : bean.proList) {
                                if (detailBean.select) {
                                    if (from == 0) {
                                        builder.append(detailBean.proId + ",");
                                    } else {
                                        builder.append(detailBean.cartId + ",");
                                    }
                                }
                            }
                        }
                        if (builder.length() > 0) {
                            TipsHelper.showDialog(mContext, "温馨提示", "确定删除该商品吗？", "取消", "确定", new DialogCallback() {
                                @Override
                                public void onClick(int position, Object... params) {
                                    // Only position 1 triggers the delete; every path dismisses
                                    // any Dialog found in params.
                                    if (position == 1) {
                                        builder.deleteCharAt(builder.length() - 1);
                                        deleteMoreShopCar(builder.toString());
                                    }
                                    for (Object param : params) {
                                        if (param instanceof Dialog)
                                            ((Dialog) param).dismiss();
                                    }
                                }
                            });
                        } else {
                            showToast("请先选中商品");
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
                break;
            case R.id.btn_go:
                // Opens the home screen for the current mode and closes the cart.
                if (from == 0) {
                    toActivity(JDHomeActivity.class);
                } else if (from == 1) {
                    toActivity(HLHomeActivity.class);
                }
                finish();
                break;
            case R.id.tv_lose_clear:
                try {
                    TipsHelper.showDialog(mContext, "温馨提示", "确定清空失效商品？", "取消", "确定", new DialogCallback() {
                        @Override
                        public void onClick(int position, Object... params) {
                            // On confirm the invalid goods' ids are joined like the delete list,
                            // e.g. x and y give "x,y," trimmed to "x,y"; the empty check skips the
                            // request when there are no invalid goods.
                            if (position == 1 && !mCartInvalidList.isEmpty()) {
                                StringBuilder builder = new StringBuilder();
                                for (JDCartDetailBean bean : mCartInvalidList) {
                                    if (from == 0) {
                                        builder.append(bean.proId + ",");
                                    } else if (from == 1) {
                                        builder.append(bean.cartId + ",");
                                    }
                                }
                                builder.deleteCharAt(builder.length() - 1);
                                clearShopCar(builder.toString());
                            }
                            for (Object param : params) {
                                if (param instanceof Dialog) {
                                    ((Dialog) param).dismiss();
                                }
                            }
                        }
                    });
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
        }
    }

    /**
     * guige
     */
    private GuigeTotalBean mGuigeTotalBean;
    /**
     * The popup and its views are created once; isInitSelect marks that, and later calls only
     * refill the content.
     */
    private PopupWindow ppwProSelect;
    private boolean isInitSelect;
    /**
     * mProId through mCids describe the good being re-specced; changeGuige sets them, and the
     * queries and confirm handler read them.
     */
    private String mProId;
    private String mBuId;
    private String mNum;
    private String mGoodsId;
    private String mChannelId;
    private String mCids;


    /**
     * Popup views, looked up from the inflated popup layout rather than bound by the ViewBinder,
     * so they are null until the popup is first built.
     */
    RecyclerView rvSelect;
    ImageView ivClose;
    LinearLayout llBottom;
    RelativeLayout rlNum;
    View viewLine;
    Button btnConfirm;
    RelativeLayout rlBottomPopu;
    RelativeLayout rlBottomNodataPopu;
    private ImageView ivPic;
    private TextView tvName;
    private TextView tvJdPrice;
    private TextView tvHuiPrice;
    private TextView tvRedSku;
    private TextView tvDiscountSku;
    /**
     * SKU shown in the popup; the confirm button does nothing while it is null.
     */
    JDProSkuBean jdProSkuBean;


    /**
     * 京东规格查询
     */
    private void querySelect(String proId) {
        // The loading dialog is closed in onCompleted or onError; the location is sent as city and
        // district joined with no separator.
        showDialog();
        ApiService.getSpecifiGoods(new Observer<JDProGuigeRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDProGuigeRespBean jdProGuigeRespBean) {
                // A true result marks a failed response, which leaves the popup and
                // mGuigeTotalBean as they were.
                if (StatusHandler.statusCodeHandler(mContext, jdProGuigeRespBean)) {
                    return;
                }
                mGuigeTotalBean = jdProGuigeRespBean.data;
                initGuige();
            }
        }, proId, HuiApplication.getInstance().getCity() + HuiApplication.getInstance().getDistrict());
    }

    /**
     * 惠品规格查询
     * goodsId
     * channelId
     * mBuId
     * proId
     * mNum
     */
    private void querySelect4Hui(String goodsId, String channelId, String storeId, String proId, int amount) {
        showDialog();
        // Same flow as querySelect for mode 1, sending goods, channel, store, SKU and count
        // instead of a location.
        ApiService.querySpecData(new Observer<JDProGuigeRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDProGuigeRespBean jdProGuigeRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdProGuigeRespBean)) {
                    return;
                }
                mGuigeTotalBean = jdProGuigeRespBean.data;
                initGuige();
            }
        }, goodsId, channelId, storeId, proId, amount);
    }

    /**
     * 商品总价
     */
    private void getAmt() {
        // Reset first so repeated calls never accumulate. Each price is parsed as an integer, e.g.
        // price "1999" with num 2 adds 3998; a non-integer price string throws
        // NumberFormatException.
        this.totalAmt = 0;
        // With no groups the zero total is shown straight away.
        if (mCartList.isEmpty()) {
            tvTotal.setText(buildPrice(String.valueOf(totalAmt)));
            return;
        }
        for (JDCartBean bean : mCartList) {
            List<JDCartDetailBean> proList = bean.proList;
            if (null == proList || proList.isEmpty()) {
                continue;
            }
            for (JDCartDetailBean detailBean : proList) {
                if (detailBean.select) {
                    this.totalAmt += Integer.parseInt(detailBean.price) * detailBean.num;
                }
            }
        }
        tvTotal.setText(buildPrice(String.valueOf(totalAmt)));
    }

    /**
     * Loads the cart for the current location and mode; the total is recomputed in onCompleted,
     * after onNext has refreshed both lists.
     */
    public void queryShopCar() {
        showDialog();
        ApiService.shopCarNew(new Observer<JDCartRespBean>() {
            @Override
            public void onCompleted() {
                getAmt();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDCartRespBean jdCartRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdCartRespBean)) { //网络或者服务器出错
                    // A failed load shows the empty view and hides the edit action.
                    llNull.setVisibility(View.VISIBLE);
                    llCart.setVisibility(View.GONE);
                    mRightTv.setVisibility(View.GONE);
                } else {
                    JDCartWrapBean data = jdCartRespBean.data;
                    // A null data leaves the lists and views as they were.
                    if (null != data) {
                        JDCartBean effect = data.effective;
                        // The effective group fills the cart list, the invalid group's goods the
                        // invalid list. Selection flags are restored from the server's isSelect,
                        // where 1 means selected.
                        mCartList.clear();
                        if (null != effect) {
                            mCartList.add(effect);
                            for (JDCartBean bean : mCartList) {
                                bean.select = bean.isSelect == 1;
                                for (JDCartDetailBean detailBean : bean.proList) {
                                    detailBean.select = detailBean.isSelect == 1;
                                }
                            }
                            cartAdapter.notifyDataSetChanged();
                            llCart.setVisibility(View.VISIBLE);
                            llNull.setVisibility(View.GONE);
                            // Select-all is enabled only while an effective group exists.
                            viewSelectAll.setEnabled(true);
                        } else {
                            cartAdapter.notifyDataSetChanged();
                            viewSelectAll.setEnabled(false);
                        }
                        mCartInvalidList.clear();
                        if (null != data.invalid && null != data.invalid.proList) mCartInvalidList.addAll(data.invalid.proList);
                        cartLoseAdapter.notifyDataSetChanged();
                        // The empty view appears only when both lists are empty, so invalid goods
                        // alone keep the cart and edit action visible.
                        if (mCartList.isEmpty() && mCartInvalidList.isEmpty()) {
                            llNull.setVisibility(View.VISIBLE);
                            llCart.setVisibility(View.GONE);
                            mRightTv.setVisibility(View.GONE);
                        } else {
                            llNull.setVisibility(View.GONE);
                            llCart.setVisibility(View.VISIBLE);
                            mRightTv.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, HuiApplication.getInstance().getCity() + HuiApplication.getInstance().getDistrict(), from);
    }


    /**
     * 删除购物车单个商品
     */
    public void deleteShopCar(String ids) {
        // onCompleted only sets isChange; on success the reload opened by queryShopCar closes the
        // loading dialog.
        showDialog();
        ApiService.deleteShopCarNew(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {
                JDShoppingCartActivity.this.isChange = true;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDRespBean jdRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdRespBean)) {
                    dismissDialog();
                    return;
                }
                showToast("删除成功");
                queryShopCar();
            }
        }, ids, from, false);
    }

    /**
     * 删除购物车多个商品
     */
    public void deleteMoreShopCar(String ids) {
        // Same as deleteShopCar except ids is a comma-joined list and the final flag passed to
        // deleteShopCarNew is true.
        showDialog();
        ApiService.deleteShopCarNew(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {
                JDShoppingCartActivity.this.isChange = true;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDRespBean jdRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdRespBean)) {
                    dismissDialog();
                    return;
                }
                showToast("删除成功");
                queryShopCar();
            }
        }, ids, from, true);
    }

    /**
     * 清空失效商品
     */
    public void clearShopCar(String ids) {
        // Success reloads the cart; an unsuccessful response closes the dialog and hands the
        // response to statusCodeHandler for reporting.
        showDialog();
        ApiService.clearShopCarNew(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDRespBean jdRespBean) {
                if (null != jdRespBean) {
                    if (jdRespBean.isSuccessful()) {
                        queryShopCar();
                    } else {
                        dismissDialog();
                        StatusHandler.statusCodeHandler(JDShoppingCartActivity.this, jdRespBean);
                    }
                }
            }
        }, ids, from);
    }

    /**
     * 修改购物车单个商品
     */
    public void edShopCar(String buId, String proId, String num) {
        // No loading dialog is shown here; onNext only reports a bad status, and the list is not
        // reloaded on success.
        if (from == 0) {
            // Errors reload the cart. Only completion marks the cart as changed.
            ApiService.edMyPro(new Observer<JDRespBean>() {
                @Override
                public void onCompleted() {
                    JDShoppingCartActivity.this.isChange = true;
                }

                @Override
                public void onError(Throwable e) {
                    queryShopCar();
                }

                @Override
                public void onNext(JDRespBean jdRespBean) {
                    StatusHandler.statusCodeHandler(mContext, jdRespBean);
                }
            }, buId, proId);
        } else if (from == 1) {
            ApiService.edMyProNew(new Observer<JDRespBean>() {
                @Override
                public void onCompleted() {
                    JDShoppingCartActivity.this.isChange = true;
                }

                @Override
                public void onError(Throwable e) {
                    queryShopCar();
                }

                @Override
                public void onNext(JDRespBean jdRespBean) {
                    StatusHandler.statusCodeHandler(mContext, jdRespBean);
                }
            }, buId, proId, num);
        }
    }

    /**
     * 惠品商品修改规格
     */
    public void updateShopCarNew(String buId, String proIds, String cartId) {
        // Called by the popup's confirm in mode 1; a good response reloads the cart, a bad one is
        // reported by statusCodeHandler.
        ApiService.updateShopCarNew(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(JDRespBean jdRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdRespBean)) {
                    return;
                }
                queryShopCar();
            }
        }, buId, proIds, cartId);
    }

    /**
     * 京东商品修改规格
     */
    public void updateShopCar(String buId, String proIds, String gameName) {
        // Called by the popup's confirm in mode 0, where gameName carries the previous mProId next
        // to the JSON order for the new SKU.
        ApiService.updateShopCar(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(JDRespBean jdRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdRespBean)) {
                    return;
                }
                queryShopCar();
            }
        }, buId, proIds, gameName);
    }

    /**
     * 弹窗初始化
     */
    private void initGuige() {
        try {
            initProSelectPopuptWindow();
            // Anchored at the bottom of the window; when ViewHelper reports a navigation bar, the
            // y offset is ViewHelper.getVirtualHeight().
            ppwProSelect.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 初始化規格彈窗
     */
    private void initProSelectPopuptWindow() {
        // Inflation, lookups and listener setup run only on the first call; the content block
        // after this runs on every call.
        if (!isInitSelect) {
            View contentView = View.inflate(JDShoppingCartActivity.this, R.layout.layout_jd_pro_select, null);
            rvSelect = contentView.findViewById(R.id.rv_pro_select);

            ivClose = contentView.findViewById(R.id.iv_close);
            llBottom = contentView.findViewById(R.id.ll_bottom);
            llBottom.setVisibility(View.INVISIBLE);
            rlNum = contentView.findViewById(R.id.rl_num);
            rlNum.setVisibility(View.GONE);
            viewLine = contentView.findViewById(com.talvolix.baselib.R.id.view_line);
            viewLine.setVisibility(View.GONE);
            btnConfirm = contentView.findViewById(R.id.btn_confirm);
            rlBottomPopu = contentView.findViewById(R.id.rl_bottom);
            rlBottomNodataPopu = contentView.findViewById(R.id.rl_bottom_nodata);
            rlBottomPopu.setVisibility(View.VISIBLE);
            ivPic = contentView.findViewById(R.id.iv_pro_pic);
            tvName = contentView.findViewById(R.id.tv_pro_name);
            tvJdPrice = contentView.findViewById(R.id.tv_pro_jd_price);
            tvHuiPrice = contentView.findViewById(R.id.tv_pro_hui_price);
            tvDiscountSku = contentView.findViewById(R.id.tv_pro_discount);
            tvRedSku = contentView.findViewById(R.id.tv_red);
            ppwProSelect = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Translucent dark backdrop over the full-screen popup; with clipping disabled the
            // popup window can extend past the screen bounds.
            ColorDrawable cd = new ColorDrawable(0x20000000);
            ppwProSelect.setBackgroundDrawable(cd);
            ppwProSelect.setClippingEnabled(false);
            rvSelect.setLayoutManager(new LinearLayoutManager(this));
            rvSelect.setNestedScrollingEnabled(false);
            isInitSelect = true;

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (jdProSkuBean == null) {
                        return;
                    }
                    // Mode 0 always sends the update; mode 1 sends it only when the chosen SKU
                    // differs from mProId. In both modes the popup closes.
                    if (from == 0) {
                        ArgsOrder order = new ArgsOrder(mBuId, jdProSkuBean.skuId, jdProSkuBean.goodsName, jdProSkuBean.goodsImage
                                , jdProSkuBean.guigeCart, String.valueOf(mNum));
                        String orders = new Gson().toJson(Collections.singleton(order));
                        updateShopCar(mBuId, orders, mProId);
                    } else {
                        if (!mProId.equals(jdProSkuBean.skuId)) {
                            ArgsOrder order = new ArgsOrder(mBuId, jdProSkuBean.skuId, jdProSkuBean.goodsName, jdProSkuBean.goodsImage
                                    , jdProSkuBean.guigeCart, String.valueOf(mNum), mGoodsId, mChannelId);
                            String orders = new Gson().toJson(Collections.singleton(order));
                            updateShopCarNew(mBuId, orders, mCids);
                        }
                    }
                    dismiss();
                }
            });
        }
        // Header shows the SKU from the latest query; isSaleable 1 shows the confirm bar, any
        // other value shows rl_bottom_nodata.
        if (mGuigeTotalBean != null) {
            jdProSkuBean = mGuigeTotalBean.skuData;
            if (jdProSkuBean != null) {
                if (1 == jdProSkuBean.isSaleable) {
                    rlBottomPopu.setVisibility(View.VISIBLE);
                    rlBottomNodataPopu.setVisibility(View.GONE);
                } else {
                    rlBottomPopu.setVisibility(View.GONE);
                    rlBottomNodataPopu.setVisibility(View.VISIBLE);
                }
                GlideManager.imageLoader(mContext, ivPic, jdProSkuBean.goodsImage);
                tvName.setText(jdProSkuBean.goodsName);

                // The yen sign sits in small so it renders smaller than the price digits.
                String sTxt = "<font><small>¥</small>"+jdProSkuBean.goodsPrice +"</font>";
                tvHuiPrice.setText(Html.fromHtml(sTxt));
                // These labels hide for an empty, "0" or "0.00" amount, e.g. vipLS "5" shows its
                // label while "0.00" hides it.
                if (TextUtils.isEmpty(jdProSkuBean.vipLS) || "0".equals(jdProSkuBean.vipLS) || "0.00".equals(jdProSkuBean.vipLS)) {
                    tvDiscountSku.setVisibility(View.GONE);
                } else {
                    tvDiscountSku.setText(StringHandler.format("会员立省%s元", jdProSkuBean.vipLS));
                    tvDiscountSku.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(jdProSkuBean.redBag) || "0".equals(jdProSkuBean.redBag) || "0.00".equals(jdProSkuBean.redBag)) {
                    tvRedSku.setVisibility(View.GONE);
                } else {
                    tvRedSku.setText(StringHandler.format("红包再减%s元", jdProSkuBean.redBag));
                    tvRedSku.setVisibility(View.VISIBLE);
                }
                // isSave 1 shows the original price struck through; its label text depends on the
                // mode. setPaintFlags sets strike-through and anti-alias together.
                if (jdProSkuBean.isSave == 1) {
                    tvJdPrice.setText(StringHandler.format("%s ¥%s", from == 0 ? "京东价" : "市场价", jdProSkuBean.originalPrice));
                    tvJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvJdPrice.setVisibility(View.VISIBLE);
                } else {
                    tvJdPrice.setVisibility(View.INVISIBLE);
                }
            }
            List<GuigeBean> guigeBeans = mGuigeTotalBean.guigeValue;
            if (guigeBeans != null && guigeBeans.size() > 0) {
                // After a user pick, guigeList keeps the user's select and usable flags instead of
                // taking the server's list.
                if (!isSonClick) {
                    guigeList.clear();
                    guigeList.addAll(guigeBeans);
                }
                // On the first fill after opening, each group marks its first value whose skuIds
                // contain mProId, preselecting the current SKU.
                if (firstSelect) {
                    for (GuigeBean bean : guigeList) {
                        List<GuigeDetailBean> val = bean.val;
                        for (GuigeDetailBean detailBean : val) {
                            if (detailBean.skuIds.contains(mProId)) {
                                detailBean.select = true;
                                break;
                            }
                        }
                    }
                    firstSelect = false;
                }
                // A new adapter and listener are set on every refill, replacing the previous ones
                // on rvSelect.
                selectAdapter = new JDProSelectAdapter(R.layout.item_jd_pro_select, guigeList);
                rvSelect.setAdapter(selectAdapter);
                selectAdapter.setOnSonItemClickListener(new JDProSelectAdapter.OnSonItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String sku, String txt, List<String> linkSkus) {
                        // In the tapped group only the tapped value stays selected and all its
                        // values get usable false; in other groups usable is true only for values
                        // sharing no id with linkSkus.
                        isSonClick = true;
                        for (int i = 0; i < guigeList.size(); i++) {
                            GuigeBean bean = guigeList.get(i);
                            if (txt.equals(bean.name)) {//自己规格
                                for (GuigeDetailBean detailBean : bean.val) {
                                    detailBean.select = false;
                                    detailBean.usable = false;
                                }
                                bean.val.get(position).select = true;
                            } else {//对方所有规格
                                for (GuigeDetailBean detailBean : bean.val) {
                                    boolean contains = false;
                                    for (String link : linkSkus) {
                                        if (detailBean.skuIds == null) continue;
                                        for (String detailBeanlink : detailBean.skuIds) {
                                            if (detailBeanlink.equals(link)) {
                                                contains = true;
                                                break;
                                            }
                                        }
                                    }
                                    detailBean.usable = (!contains);
                                }
                            }
                        }
                        selectAdapter.notifySonData();
                        // The list is reset on every click, so only the selected values' ids
                        // are collected.
                        allUsableSku.clear();
                        // count is the number of selected values across groups; e.g. two groups
                        // with one selected value each give 2, matching guigeList.size().
                        int count = 0;
                        for (GuigeBean bean : guigeList) {
                            for (GuigeDetailBean detailBean : bean.val) {
                                if (detailBean.select) {
                                    allUsableSku.addAll(detailBean.skuIds);
                                    count++;
                                }
                            }
                        }
                        //所有规格被选中
                        if (count == guigeList.size()) {
                            isAllSelect = true;
                        } else {
                            isAllSelect = false;
                        }
                        // The id shared by the selected values becomes the next query's SKU, e.g.
                        // red with [s1,s2] and size M with [s2,s3] give s2.
                        String sameSku = getSameSku(allUsableSku);
                        if (from == 0) {
                            querySelect(sameSku);
                        } else if (from == 1) {
                            querySelect4Hui(mGoodsId, mChannelId, mBuId, sameSku, Integer.parseInt(mNum));
                        }
                    }
                });
            }
        }
    }

    /**
     * Spec popup state kept between queries: firstSelect and allUsableSku are reset by dismiss,
     * and guigeList is replaced on refills until the user picks a value.
     */
    boolean firstSelect = true;
    List<GuigeBean> guigeList = new ArrayList<>();
    JDProSelectAdapter selectAdapter;
    List<String> allUsableSku = new ArrayList<>();
    boolean isAllSelect = false;//所有规格被选中：true

    /**
     * Scans the allUsableSku field for the first id seen twice and clears the field when one is
     * found; otherwise returns the argument's first id, e.g. [s1,s4] returns s1. An empty list
     * throws at get(0).
     */
    private String getSameSku(List<String> allUsableSku) {
        String last = allUsableSku.get(0);
        List<String> samePro = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (String str : this.allUsableSku) {
            if (!set.add(str)) {
                samePro.add(str);
            }
        }
        if (!samePro.isEmpty()) {
            last = samePro.get(0);
            this.allUsableSku.clear();
        }
        return last;
    }


    /**
     * Closing resets the spec state so the next opening preselects from mProId again and takes the
     * server's lists afresh.
     */
    public void dismiss() {
        if (null != ppwProSelect) {
            ppwProSelect.dismiss();
            this.isSonClick = false;
            this.firstSelect = true;
            this.allUsableSku.clear();
            //显示虚拟按键
            showVirtualKey();
        }
    }

    /**
     * 设置价格样式
     *
     * @param totalAmt
     */
    private Spannable buildPrice(String totalAmt) {
        // Builds "¥ " plus the amount with a point before its last two digits after padCents, e.g.
        // "3998" becomes 39.98 and "5000" becomes 50.00, trimmed to 50.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        totalAmt = StringHandler.padCents(totalAmt);
        String price = StringHandler.format("%s", StringHandler.isEmpty(totalAmt) ? "0.00" : StringHandler.insert(totalAmt, totalAmt.length() - 2, "."));
        if (!StringHandler.isEmpty(price)) {
            // append returns the builder, which is compared to "0.00", so a zero total keeps its
            // decimals while other whole amounts lose ".00".
            if (!TextUtils.equals("0.00", builder.append(price))) {
                if (price.endsWith(".00")) {
                    builder.replace(builder.length() - 3, builder.length(), "");
                }
            }
            // The pattern matches from ¥ to the end; start skips the ¥ itself, so the larger bold
            // span covers the space and the digits.
            Pattern compile = Pattern.compile("¥.*");
            Matcher matcher = compile.matcher(builder.insert(0, "¥ "));
            if (matcher.find()) {
                int start = matcher.start() + 1;
                int end = matcher.end();
                builder.setSpan(new RelativeSizeSpan(1.3f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title-bar back button, returning RESULT_OK only after a server-side change.
        if (this.isChange) {
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }
}
