/*
 * Builds the home-page "pay the bill" section: one header row holding a nested merchant list, plus
 * the popups that lead to payment. setItemData supplies the merchants and header figures. The
 * header holder creates the nested TestHomeMaiAdapter and keeps it in a field, and each bind
 * pushes the merchant list into it. Tapping a merchant either opens TestFavorPayActivity straight
 * away or shows the discount popup. What happens depends on zz_vip, and the choice is kept in
 * is_dicount. The popup's two options and pay button come back through onClick, and the second
 * option goes on to a phone popup that asks for call permission before dialling tel.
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
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 最新数据
 */
public class LatestHomeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private List<String> mDataList;

    List<HomeData.DataBean.BussinessBean> mOneList;
    /**
     * View-type codes; getItemViewType returns defa or pay, and onCreateViewHolder inflates a
     * layout only for those two.
     */
    private int defa = -1;
    private int pay = 0;
    private int dis = 1;
    private int sto = 2;
    private int war = 3;



    private TestHomeMaiAdapter mAiAdapter;
    private TestHomeFoodAdapter mFoodAdapter;
    private OnItemClickListenter mOnItemClick;
    private ImageView mLeftBotImg;
    private ImageView mRightBotImg;
    private TextView mRightOne;
    private RelativeLayout mCloseLayout;
    private RelativeLayout mOneLayout;
    private RelativeLayout mTwoLayout;

    /**
     * The discount popup, rebuilt for every merchant tap so that it shows that merchant's
     * discount.
     */
    private PopupWindow buy_pwp;
    private boolean isLogin;
    private TextView mWingTv;
    private String zhifu;
    private String vipZhe;
    private String busId;
    private String discount;

    private int is_dicount = 1;  //1 是正常折扣付款  2是 省店
    private String payTheBill;
    private String memberStore;
    private String pic;

    TestHomeFragment mFragment;



    private PopupWindow phone_pop;


    public LatestHomeAdapter(Context context, TestHomeFragment fragment){
        this.context = context;
        mDataList = new ArrayList<>();
        mOneList = new ArrayList<>();
        this.mFragment = fragment;
    }

    /**
     * Replaces mDataList, but the row count and binding here read mOneList, not this list.
     */
    public void setData(List<String> mDataList){
        this.mDataList.clear();
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    /**
     * Sets the payment mode that the pay button reads in onClick and redraws the rows.
     */
    public void setDiscount(int discount){
        this.is_dicount = discount;
        notifyDataSetChanged();

    }

    String saveOrder;
    String saveBuy;
   int storeNum;
    private String zz_vip;
    private String tel;

    /**
     * Stores the header figures and replaces the merchant list. A null or empty list leaves
     * mOneList empty, so getItemCount returns 0 and the section is hidden.
     */
    public void setItemData(List<HomeData.DataBean.BussinessBean> mDataList, String saveOrder, String saveBuy, int storeNum,String zz_vip,String tel){
        this.saveOrder = saveOrder;
        this.saveBuy = saveBuy;
        this.storeNum = storeNum;
        this.zz_vip = zz_vip;
        this.tel = tel;
        mOneList.clear();
        if (mDataList != null && mDataList.size() > 0) {

            mOneList.addAll(mDataList);
        }

        notifyDataSetChanged();

    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter){
        this.mOnItemClick = onItemClickListenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType defa inflates the header that holds the merchant list; pay inflates the food
        // block.
        if (viewType == defa){
            View view = LayoutInflater.from(context).inflate(R.layout.test_home_mai_layout,parent,false);

            return new HomeToMaiViewHolder(view);
        }else if (viewType == pay){
            View view = LayoutInflater.from(context).inflate(R.layout.test_home_food_layout,parent,false);


            return new HomeToFoodHolder(view);
        }else {

            return null;
        }
    }





    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,   int position) {

        // With one row, that row is the header. mAiAdapter was set when the header holder was
        // created, which comes before its first bind, so the merchants can be pushed into the
        // nested list here.
        if (getItemCount() == 1)
        {

            mAiAdapter.setData(mOneList);
            // An empty or null saveOrder shows the no-savings text; otherwise the amount is put in
            // the sentence, so "12.5" becomes "买单吧为您已省¥12.5元".
            if (saveOrder != null && !saveOrder.equals("")){
                ((HomeToMaiViewHolder)holder).mOneTv.setText("买单吧为您已省"+"¥"+saveOrder+"元");
            }else {

                ((HomeToMaiViewHolder)holder).mOneTv.setText("暂无买单省额");
            }


            // storeNum 8 gives "已有8家商户支持优惠"; 0 gives the no-merchants text.
            if (storeNum != 0){
                ((HomeToMaiViewHolder)holder).mTwoTv.setText("已有"+storeNum+"家商户支持优惠");

            }else {
                ((HomeToMaiViewHolder)holder).mTwoTv.setText("暂无商户支持优惠");

            }
        }else if (getItemCount() == 2 && position == 0){
            mAiAdapter.setData(mOneList);




            if (saveOrder.equals("")){
                ((HomeToMaiViewHolder)holder).mOneTv.setText("暂无买单省额");
            }else {
                ((HomeToMaiViewHolder)holder).mOneTv.setText("买单吧为您已省"+"¥"+saveOrder+"元");

            }

            if (storeNum != 0){
                ((HomeToMaiViewHolder)holder).mTwoTv.setText("已有"+storeNum+"家商户支持优惠");

            }else {
                ((HomeToMaiViewHolder)holder).mTwoTv.setText("暂无商户支持优惠");

            }

        }






        // Listeners are set again on every bind, replacing earlier ones. Each one reads the
        // holder's position when tapped and passes the tapped view so the caller can tell which
        // control fired.
        if (mOnItemClick != null)
        {
            if (holder instanceof HomeToMaiViewHolder) {
                ((HomeToMaiViewHolder) holder).mOreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int layoutPosition = ((HomeToMaiViewHolder) holder).getLayoutPosition();
                        mOnItemClick.setOnItemClickListenter(((HomeToMaiViewHolder) holder).mOreLayout,layoutPosition);
                    }


                });

                ((HomeToMaiViewHolder)holder).mJInTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int layoutPosition = ((HomeToMaiViewHolder) holder).getLayoutPosition();
                        mOnItemClick.setOnItemClickListenter(((HomeToMaiViewHolder) holder).mJInTv, layoutPosition);

                    }


                });
            }
            // A food holder only reports taps on its "more" layout.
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
     * 获取popuwindow实例
     */
    private void getPhoneWindowInstance() {
        // An existing phone popup is dismissed and then kept for the caller to show again. Its
        // number text is set only when it is built, so it keeps the tel value it was built with.
        if (null != phone_pop) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }

    /**
     * 拨打电话弹窗
     */
    private void initPhonePopuptWindow() {
        // The call button asks the fragment for permission and calls dismiss right away without
        // waiting for the result, which closes both popups.
        View view = View.inflate(context,R.layout.vip_phone_layout,null);

        TextView telephonetv = view.findViewById(R.id.telephonetv);
        TextView mCancleTv       = view.findViewById(R.id.cancle_btn);
        TextView mCallBtn         = view.findViewById(R.id.call_btn);


        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        mCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly and needs the CALL_PHONE permission, so the call is
                // placed only once the permission is granted.
                mFragment.performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The dial target is "tel:" plus the tel string given to setItemData.
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied() {
                        mFragment.showToast("已拒绝该权限");
                    }
                });

                dismiss();

            }
        });
        telephonetv.setText(tel);

        // The popup fills the screen; the layout decides what part of it is visible.
        phone_pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable colorDrawable = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(colorDrawable);
    }



    /**
     * The old popup reference is dropped before a new one is built, so the layout always shows the
     * discount passed now.
     */
    public void getVipFavorPopInstance(String discount) {
        buy_pwp = null;
        initVipFavorPopLayout(discount);

    }

    /**
     * Builds the popup, puts the discount in front of "折" (for example "8.5" gives "8.5折"), and
     * routes the close, two option and pay-button clicks to this adapter's onClick.
     */
    public void initVipFavorPopLayout(String discount) {
        View view = View.inflate(context,R.layout.favor_pay_pop_layout,null);
        mCloseLayout = view.findViewById(R.id.close_layout);
        mOneLayout = view.findViewById(R.id.one_layout);
        mTwoLayout  = view.findViewById(R.id.two_layout);
        mLeftBotImg = view.findViewById(R.id.left_bot_img);
        mRightBotImg = view.findViewById(R.id.right_bot_img);
        mRightOne   = view.findViewById(R.id.right_one_tv);
        mRightOne.setText(discount+"折");
        mWingTv   = view.findViewById(R.id.wing_tv);
        RelativeLayout mToPayBtn = view.findViewById(R.id.toPayBtn);


        mCloseLayout.setOnClickListener(this);
        mOneLayout.setOnClickListener(this);
        mTwoLayout.setOnClickListener(this);
        mToPayBtn.setOnClickListener(this);






        buy_pwp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable let a touch outside the content close it.
        buy_pwp.setFocusable(true);
        buy_pwp.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x20000000);
        buy_pwp.setBackgroundDrawable(colorDrawable);
    }




    /**
     * The section is one row while merchants exist and none otherwise.
     */
    @Override
    public int getItemCount() {
        if (mOneList.size() > 0 && mOneList != null){
            return 1;
        }else {
            return 0;
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return defa;
        }else if (position == 1){
            return pay;
        }
        return defa;
    }

    /**
     * Either popup may not have been built yet, so each is checked for null before it is closed.
     */
    public void dismiss(){
        if (buy_pwp != null)
        buy_pwp.dismiss();
        if (phone_pop != null)
        phone_pop.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.close_layout:
                dismiss();
                break;
            // The first option picks mode 1: it highlights its own panel, clears the icon on the
            // pay label and shows the plain pay text.
            case R.id.one_layout:
                is_dicount = 1;
                mOneLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_hot));
                mTwoLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.favor_not_click));
                mLeftBotImg.setVisibility(View.VISIBLE);
                mRightBotImg.setVisibility(View.GONE);
                mWingTv.setCompoundDrawables(null,null,null,null);
                mWingTv.setText("立即买单");
                break;
            // The second option picks mode 2: it highlights that panel and shows the wing icon and
            // the join-membership text. setBounds is needed because setCompoundDrawables draws
            // only with bounds already set.
            case R.id.two_layout:
                is_dicount = 2;
                mOneLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.favor_not_click));
                mTwoLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_hot));
                mLeftBotImg.setVisibility(View.GONE);
                mRightBotImg.setVisibility(View.VISIBLE);
                Drawable mDrawable = context.getResources().getDrawable(R.mipmap.wing_img);
                mDrawable.setBounds(0,0,mDrawable.getMinimumWidth(),mDrawable.getMinimumHeight());
                mWingTv.setCompoundDrawables(mDrawable,null,null,null);
                mWingTv.setText("尊享会员价,立即开通会员");
                break;
            // Mode 1 opens the pay screen with isDiscount "1" and the zhifu and busId saved on the
            // last merchant tap. Any other mode shows the phone popup in the centre of the
            // activity's main_layout.
            case R.id.toPayBtn:
                if (is_dicount == 1)
                {
                    Intent intent = new Intent();
                    intent.setClass(context, TestFavorPayActivity.class);
                    intent.putExtra("isDiscount", "" + is_dicount);
                    intent.putExtra("zhifu", zhifu);
                    intent.putExtra("busId", busId);
                    context.startActivity(intent);
                }else {

                    getPhoneWindowInstance();
                    phone_pop.showAtLocation((View) mFragment.getActivity().findViewById(R.id.main_layout), Gravity.CENTER, 0, 0);
                }

                break;
        }



    }


    /**
     * Also sets up the nested merchant list and stores its adapter in mAiAdapter, which
     * onBindViewHolder later fills.
     */
    class HomeToMaiViewHolder extends  RecyclerView.ViewHolder {


        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final RecyclerView mItemRecy;
        private final LinearLayout mOreLayout;
        private final TextView mJInTv;

        public HomeToMaiViewHolder(View itemView) {
            super(itemView);

            mOneTv  = itemView.findViewById(R.id.pay_dec_onetv);
            mTwoTv  = itemView.findViewById(R.id.pay_dec_twotv);
            mItemRecy   = itemView.findViewById(R.id.item_recy);
            mOreLayout = itemView.findViewById(R.id.more_mai_rel);
            mJInTv    = itemView.findViewById(R.id.jinTv);
            mItemRecy.setLayoutManager(new LinearLayoutManager(context));
            mItemRecy.setNestedScrollingEnabled(false);
            mAiAdapter = new TestHomeMaiAdapter(context);
            mItemRecy.setAdapter(mAiAdapter);
            // Adds an item decoration with values 0, 0, 0, 2 to the nested merchant list.
            mItemRecy.addItemDecoration(new MyItemDecoration(0,0,0,2));


            // The position from the nested adapter indexes mOneList, the same list given to it in
            // onBindViewHolder. The tapped merchant's id, owner id and discount are saved for
            // onClick.
            mAiAdapter.setOnItemClickListenter(new OnItemClickListenter() {
                @Override
                public void setOnItemClickListenter(View view,int position) {  //点击每个商户进去的
                    zhifu = mOneList.get(position).getId();
                    busId = mOneList.get(position).getBusiness_uid();
                    vipZhe = "" + mOneList.get(position).getDiscount();
                    // zz_vip must hold a decimal integer, or parseInt throws. A value like "3" is
                    // above 0, so the user goes straight to payment with isDiscount "2"; "0" shows
                    // the discount popup in mode 1.
                    int zz = Integer.parseInt(zz_vip);
                    if (zz > 0) {
                        is_dicount = 2;
                        Intent intent = new Intent();
                        intent.setClass(context, TestFavorPayActivity.class);
                        intent.putExtra("isDiscount", "" + is_dicount);
                        intent.putExtra("zhifu", zhifu);
                        intent.putExtra("busId", busId);
                        context.startActivity(intent);
                    } else {
                        is_dicount = 1;
                        getVipFavorPopInstance(vipZhe);
                        buy_pwp.showAtLocation((View) mFragment.getActivity().findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    }

                }
            });
        }
    }
    /**
     * Sets up the food block's nested list and stores its adapter in mFoodAdapter.
     */
    class HomeToFoodHolder extends  RecyclerView.ViewHolder {

        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final RecyclerView mItemRecy;
        private final LinearLayout mOreFoodLayout;

        public HomeToFoodHolder(View itemView) {
            super(itemView);

            mOneTv  = itemView.findViewById(R.id.pay_dec_onetv);
            mTwoTv  = itemView.findViewById(R.id.pay_dec_twotv);
            mItemRecy   = itemView.findViewById(R.id.item_recy);
            mOreFoodLayout = itemView.findViewById(R.id.more_food_rel);
            mItemRecy.setLayoutManager(new LinearLayoutManager(context));
            mItemRecy.setNestedScrollingEnabled(false);
            mFoodAdapter = new TestHomeFoodAdapter(context);
            mItemRecy.setAdapter(mFoodAdapter);
            mItemRecy.addItemDecoration(new MyItemDecoration(0,0,0,2));


        }
    }

}
