/*
 * Drives the home screen's RecyclerView of up to two section rows: a discount-merchant row fed by
 * mOneList and a food row fed by mTwoList. Each row holds its own nested list adapter, created in
 * that row's holder. setItemData replaces both lists and the summary values. onBindViewHolder then
 * pushes the lists into the nested adapters and fills in the savings and merchant-count texts.
 * Tapping a merchant opens the pay screen directly when zz_vip is positive; otherwise it builds
 * and shows a bottom popup whose buttons route back through onClick, which switches between
 * discount and membership mode through is_dicount. A separate popup asks for the call permission
 * and then dials tel.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.HomeData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomePageFragment;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestVipCardBuyActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list with at most two rows. Row 0 uses the "mai" layout backed by mOneList, and the next
 * row (row 0 when mOneList is empty) uses the food layout backed by mTwoList. This class also handles clicks for the favour-pay popup
 * built in initVipFavorPopLayout.
 */
public class TestHomeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<String> mDataList;
    List<HomeData.DataBean.BussinessBean> mOneList;
    List<HomeData.DataBean.BusInfoBean> mTwoList;
    /**
     * View type codes: defa (-1) selects the merchant layout and pay (0) selects the food layout.
     * getItemViewType only ever returns these two.
     */
    private int defa = -1;
    private int pay = 0;
    private int dis = 1;
    private int sto = 2;
    private int war = 3;
    /**
     * Savings amounts shown by the merchant row (saveOrder) and by the food row (saveBuy). A null
     * or empty value shows the no-savings text instead.
     */
    String saveOrder;
    String saveBuy;
    /**
     * Merchant count shown in both rows; 0 switches both rows to the no-merchants text.
     */
    int storeNum;
    HomePageFragment mFragment;
    /**
     * Rebuilt by each initVipFavorPopLayout call. The view fields on the next lines point into the
     * latest popup, and onClick restyles them.
     */
    private PopupWindow buy_pwp;
    private RelativeLayout mCloseLayout, mOneLayout, mTwoLayout;
    private ImageView mLeftBotImg, mRightBotImg;
    private TextView mRightOne;
    private TextView mWingTv;
    /**
     * Each field is replaced whenever a holder of the matching type is created, so binding always
     * feeds the adapter made by the latest holder.
     */
    private TestHomeMaiAdapter mAiAdapter;
    private TestHomeFoodAdapter mFoodAdapter;
    private OnItemClickListenter mOnItemClick;
    /**
     * Read by the popup's pay button in onClick: 1 opens TestFavorPayActivity and 2 opens
     * TestVipCardBuyActivity.
     */
    private int is_dicount = 1;//1-折扣 2-会员
    private String discount;
    private String memberStore;
    private String payTheBill;
    /**
     * Parsed as an integer on each merchant tap to choose between going straight to payment and
     * showing the popup.
     */
    private String zz_vip;
    /**
     * Set from the tapped merchant in mOneList and forwarded later by the popup's pay button.
     */
    private String zhifu;
    private String busId;
    private boolean isLogin;
    private String vipZhe;
    private String tel;
    /**
     * Built lazily by getPhoneWindowInstance; dismiss() also closes it.
     */
    private PopupWindow phone_pop;
    private String pic;

    /**
     * Both lists start empty, so getItemCount returns 0 until setItemData runs. The fragment
     * supplies the permission request, the toasts and the popup anchor.
     */
    public TestHomeAdapter(Context context, HomePageFragment mFragment) {
        this.context = context;
        mDataList = new ArrayList<>();
        mOneList = new ArrayList<>();
        mTwoList = new ArrayList<>();
        this.mFragment = mFragment;
    }

    public void setData(List<String> strings) {
        mDataList.clear();
        mDataList.addAll(strings);
        notifyDataSetChanged();
    }

    /**
     * Changes the mode and rebinds every row.
     */
    public void setDiscount(int is_dicount) {
        this.is_dicount = is_dicount;
        notifyDataSetChanged();
    }

    /**
     * Stores the summary values and replaces both lists, so a null or empty list leaves its row
     * empty.
     */
    public void setItemData(List<HomeData.DataBean.BussinessBean> businesses,
                            List<HomeData.DataBean.BusInfoBean> busInfos,
                            String saveOrder, String saveBuy, int storeNum, String zz_vip, String tel) {

        this.saveOrder = saveOrder;
        this.saveBuy = saveBuy;
        this.storeNum = storeNum;
        this.zz_vip = zz_vip;
        this.tel = tel;
        // Both lists are cleared before the copy. For example, a call with null busInfos after one
        // with three food items drops the food row, getItemCount falls from 2 to 1, and the
        // merchant row stays at position 0.
        mOneList.clear();
        mTwoList.clear();
        if (businesses != null && businesses.size() > 0) {
            mOneList.addAll(businesses);
        }
        if (busInfos != null && busInfos.size() > 0) {
            mTwoList.addAll(busInfos);
        }

        notifyDataSetChanged();
    }

    /**
     * Must be set before rows bind, because onBindViewHolder attaches click handlers only while
     * this listener is non-null.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClick) {
        this.mOnItemClick = onItemClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only defa or pay, so one of these two branches is always taken.
        if (viewType == defa) {
            View view = LayoutInflater.from(context).inflate(R.layout.test_home_mai_layout, parent, false);
            HomeToMaiViewHolder holder = new HomeToMaiViewHolder(view);
            return holder;
        } else if (viewType == pay) {
            View view = LayoutInflater.from(context).inflate(R.layout.test_home_food_layout, parent, false);
            HomeToFoodHolder holder = new HomeToFoodHolder(view);
            return holder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each rebind pushes the current mOneList into mAiAdapter, the nested adapter built by the
        // latest merchant holder.
        if (holder instanceof HomeToMaiViewHolder) {
            mAiAdapter.setData(mOneList);

            // For example, saveOrder "12.5" is placed between the "saved ¥" prefix and the 元
            // suffix; null or "" shows the no-savings text.
            if (saveOrder != null && !saveOrder.equals("")) {
                ((HomeToMaiViewHolder) holder).mOneTv.setText("买单吧为您已省¥" + saveOrder + "元");
            } else {
                ((HomeToMaiViewHolder) holder).mOneTv.setText("暂无买单省额");
            }
            if (storeNum != 0) {
                ((HomeToMaiViewHolder) holder).mTwoTv.setText("已有" + storeNum + "家商户支持优惠");
            } else {
                ((HomeToMaiViewHolder) holder).mTwoTv.setText("暂无商户支持优惠");
            }

        } else if (holder instanceof HomeToFoodHolder) {
            // Same pattern as the merchant row, but driven by mTwoList and saveBuy.
            mFoodAdapter.setData(mTwoList);
            if (saveBuy == null || saveBuy.equals("")) {
                ((HomeToFoodHolder) holder).mOneTv.setText("暂无买单省额");
            } else {
                ((HomeToFoodHolder) holder).mOneTv.setText("买单吧为您已省¥" + saveBuy + "元");
            }
            if (storeNum != 0) {
                ((HomeToFoodHolder) holder).mTwoTv.setText("已有" + storeNum + "家商户支持优惠");
            } else {
                ((HomeToFoodHolder) holder).mTwoTv.setText("暂无商户支持优惠");
            }
        }

        // The handlers read getLayoutPosition at click time instead of capturing position, so they
        // report where the row sits now. For example, the food row reports 0 when it is the only
        // row.
        if (mOnItemClick != null) {
            if (holder instanceof HomeToMaiViewHolder) {
                ((HomeToMaiViewHolder) holder).mOreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = ((HomeToMaiViewHolder) holder).getLayoutPosition();
                        mOnItemClick.setOnItemClickListenter(((HomeToMaiViewHolder) holder).mOreLayout, layoutPosition);
                    }
                });
                ((HomeToMaiViewHolder) holder).mJInTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = ((HomeToMaiViewHolder) holder).getLayoutPosition();
                        mOnItemClick.setOnItemClickListenter(((HomeToMaiViewHolder) holder).mJInTv, layoutPosition);
                    }
                });
            }

            if (holder instanceof HomeToFoodHolder) {
                ((HomeToFoodHolder) holder).mOreFoodLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int layoutPosition = ((HomeToFoodHolder) holder).getLayoutPosition();
                        mOnItemClick.setOnItemClickListenter(((HomeToFoodHolder) holder).mOreFoodLayout, layoutPosition);
                    }
                });
            }
        }
    }

    /**
     * Builds the call popup on first use; once it exists, a call dismisses it instead of building
     * it again.
     */
    private void getPhoneWindowInstance() {
        if (phone_pop != null) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }

    /**
     * Inflates the call dialog using tel as its label. Cancel and call both end in dismiss(),
     * which also closes the favour popup if one exists.
     */
    private void initPhonePopuptWindow() {
        View menuView = View.inflate(context, R.layout.vip_phone_layout, null);
        TextView telTv = menuView.findViewById(R.id.telephonetv);
        TextView cancle_btn = menuView.findViewById(R.id.cancle_btn);
        TextView call_btn = menuView.findViewById(R.id.call_btn);
        //取消按钮
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
        //设置按钮监听
        call_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE
                // permission, so the call is placed only once it is granted. The number comes from
                // tel then, while the label shows the value held when the popup was built.
                mFragment.performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied() {
                        mFragment.showToast("已拒绝该权限");
                    }
                });
                // Runs straight after the permission request is sent, without waiting for the
                // result; the listener dials later if the permission is granted.
                dismiss();
            }
        });

        telTv.setText(tel);
        phone_pop = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(dw);

        // With clipping off, the window may lay out beyond the screen bounds, so the full-screen
        // translucent backdrop can cover the whole display.
        phone_pop.setClippingEnabled(false);
    }

    /**
     * Both branches build a fresh popup, so every call discards the previous buy_pwp and rebinds
     * the popup view fields to the new layout. The caller still has to show it.
     */
    public void getVipFavorPopInstance(String zhe) {
        if (buy_pwp != null) {
            buy_pwp = null;
            initVipFavorPopLayout(zhe);
        } else {
            initVipFavorPopLayout(zhe);
        }
    }

    /**
     * Shows the given discount with the 折 suffix, e.g. "8.5" becomes "8.5折". The close block, both
     * option blocks and the pay button all report to this adapter's onClick, which tells them
     * apart by view id.
     */
    public void initVipFavorPopLayout(String zhe) {
        View menuView = View.inflate(context, R.layout.favor_pay_pop_layout, null);
        mCloseLayout = menuView.findViewById(R.id.close_layout);
        mOneLayout = menuView.findViewById(R.id.one_layout);
        mTwoLayout = menuView.findViewById(R.id.two_layout);
        mLeftBotImg = menuView.findViewById(R.id.left_bot_img);
        mRightBotImg = menuView.findViewById(R.id.right_bot_img);
        mRightOne = menuView.findViewById(R.id.right_one_tv);
        mRightOne.setText(zhe+"折");
        mWingTv = menuView.findViewById(R.id.wing_tv);
        RelativeLayout mToBuyBtn = menuView.findViewById(R.id.toPayBtn);
        mCloseLayout.setOnClickListener(this);
        mOneLayout.setOnClickListener(this);
        mTwoLayout.setOnClickListener(this);
        mToBuyBtn.setOnClickListener(this);
        buy_pwp = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /*set可触焦*/
        buy_pwp.setFocusable(true);
        // Being focusable, touchable outside and backed by a drawable lets the popup take the back
        // key and close on a tap outside it.
        buy_pwp.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        buy_pwp.setBackgroundDrawable(dw);
        buy_pwp.setClippingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // One row per non-empty list: 2 when both lists are filled, 1 when only one is, 0 when
        // neither is.
        if (mTwoList.size() > 0 && mTwoList != null) {
            if (mOneList.size() > 0 && mOneList != null) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (mOneList.size() > 0 && mOneList != null) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position; row 0 uses the food layout when the first list is empty.
        if (position == 0) {
            return mOneList.size() > 0 ? defa : pay;
        } else if (position == 1) {
            // Position 1 exists only when both lists are filled, and it is then always the food
            // row.
            return pay;
        }
        return defa;
    }

    /**
     * Builds the merchant row's nested vertical list and its tap logic; constructing one replaces
     * mAiAdapter.
     */
    class HomeToMaiViewHolder extends RecyclerView.ViewHolder {

        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final RecyclerView mItemRecy;
        private final LinearLayout mOreLayout;
        private final TextView mJInTv;

        public HomeToMaiViewHolder(View itemView) {
            super(itemView);

            mOneTv = itemView.findViewById(R.id.pay_dec_onetv);
            mTwoTv = itemView.findViewById(R.id.pay_dec_twotv);
            mItemRecy = itemView.findViewById(R.id.item_recy);
            mOreLayout = itemView.findViewById(R.id.more_mai_rel);
            mJInTv = itemView.findViewById(R.id.jinTv);

            mItemRecy.setLayoutManager(new LinearLayoutManager(context));
            // Turning off nested scrolling makes the inner list move with the outer one rather
            // than scroll on its own.
            mItemRecy.setNestedScrollingEnabled(false);
            mAiAdapter = new TestHomeMaiAdapter(context);
            mItemRecy.setAdapter(mAiAdapter);
            mItemRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
            mAiAdapter.setOnItemClickListenter(new OnItemClickListenter() {
                @Override
                public void setOnItemClickListenter(View view, int position) {

                    // The position indexes mOneList directly, so this depends on the nested
                    // adapter holding the same items, in the same order, as mOneList.
                    zhifu = mOneList.get(position).getId();
                    busId = mOneList.get(position).getBusiness_uid();
                    vipZhe = mOneList.get(position).getDiscount() + "";
                    // zz_vip must parse as an integer; null or non-numeric text throws
                    // NumberFormatException. A positive value opens TestFavorPayActivity at once
                    // with isDiscount "2"; otherwise the discount popup is shown.
                    if (Integer.parseInt(zz_vip) > 0) {
                        is_dicount = 2;
                        Intent intent = new Intent();
                        intent.setClass(context, TestFavorPayActivity.class);
                        intent.putExtra("isDiscount", is_dicount + "");
                        intent.putExtra("zhifu", zhifu);
                        intent.putExtra("busId", busId);
                        context.startActivity(intent);
                    } else {

                        // Resets to discount mode before building the popup, so the pay button
                        // takes the discount path unless the membership block is tapped.
                        is_dicount = 1;
                        getVipFavorPopInstance(vipZhe);
                        // Anchors the popup at the bottom centre of the host activity's
                        // main_layout, which requires the fragment to be attached so that
                        // getActivity() is non-null.
                        buy_pwp.showAtLocation((View) mFragment.getActivity().findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }

                }
            });
        }
    }

    /**
     * Builds the food row's nested list; constructing one replaces mFoodAdapter. A tap opens
     * WebLoadActivity with four ids read from mTwoList at the tapped position.
     */
    class HomeToFoodHolder extends RecyclerView.ViewHolder {
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final RecyclerView mItemRecy;
        private final LinearLayout mOreFoodLayout;

        public HomeToFoodHolder(View itemView) {
            super(itemView);

            mOneTv = itemView.findViewById(R.id.pay_dec_onetv);
            mTwoTv = itemView.findViewById(R.id.pay_dec_twotv);
            mItemRecy = itemView.findViewById(R.id.item_recy);
            mOreFoodLayout = itemView.findViewById(R.id.more_food_rel);
            mItemRecy.setLayoutManager(new LinearLayoutManager(context));
            mItemRecy.setNestedScrollingEnabled(false);
            mFoodAdapter = new TestHomeFoodAdapter(context);
            mItemRecy.setAdapter(mFoodAdapter);
            mItemRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
            mFoodAdapter.setOnItemClickListenter(new OnItemClickListenter() {
                @Override
                public void setOnItemClickListenter(View view, int position) {
                    Intent intent = new Intent(context, WebLoadActivity.class);
                    intent.putExtra("channel_id", mTwoList.get(position).getChannel_id());
                    intent.putExtra("dinnerc_id", mTwoList.get(position).getDinnerc_id());
                    intent.putExtra("classId", mTwoList.get(position).getClassId());
                    intent.putExtra("busId", mTwoList.get(position).getBusId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The null checks let this run before either popup has been built.
     */
    public void dismiss() {
        if (buy_pwp != null) {
            buy_pwp.dismiss();
        }
        if (phone_pop != null) {
            phone_pop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The one_layout and two_layout cases mirror each other: the chosen block gets the
        // home_hot background and shows its bottom image, the other block is greyed and its image
        // hidden, and is_dicount becomes 1 or 2.
        switch (v.getId()) {
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.one_layout:
                is_dicount = 1;
                mOneLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_hot));
                mTwoLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.favor_not_click));
                mLeftBotImg.setVisibility(View.VISIBLE);
                mRightBotImg.setVisibility(View.GONE);
                mWingTv.setCompoundDrawables(null, null, null, null);
                mWingTv.setText("立即买单");
                break;
            case R.id.two_layout:
                is_dicount = 2;
                mOneLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.favor_not_click));
                mTwoLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_hot));
                mLeftBotImg.setVisibility(View.GONE);
                mRightBotImg.setVisibility(View.VISIBLE);
                // setCompoundDrawables draws the drawable at its set bounds, unlike the
                // WithIntrinsicBounds variant, so the bounds are set to its minimum size first.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.wing_img);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mWingTv.setCompoundDrawables(drawable, null, null, null);
                mWingTv.setText("尊享会员价,立即开通会员");
                break;
            case R.id.toPayBtn:
                // Discount mode forwards zhifu and busId from the last tapped merchant; membership
                // mode opens the card purchase screen with no extras.
                if (is_dicount == 1) {
                    Intent intent = new Intent();
                    intent.setClass(context, TestFavorPayActivity.class);
                    intent.putExtra("isDiscount", is_dicount + "");
                    intent.putExtra("zhifu", zhifu);
                    intent.putExtra("busId", busId);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, TestVipCardBuyActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

}
