/*
 * Shows a set-meal package detail screen: it reads ids from the launching intent, asks
 * PackageDetailsPresenter for the details, and renders the presenter's response through showData.
 * showData fills the banner, prices, buyer avatars and recommendations, and decides the member
 * flag that the pay button uses. A member goes straight to PayCenterActivity. Anyone else gets a
 * popup with two options, pay now or open a membership, whose choice is held in isClick and acted
 * on by the popup's pay button. The popup is built once, from the picture, shop name and title
 * saved by showData, and is reused after that.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.PriceHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Pack_deta_picAdapter;
import com.lorrilio.lifes.talvolix.adapter.Pack_deta_recAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.PackageDetailsData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImageLoader;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsActivity extends BaseActivity implements
	PackageDetailsContract.PackDetailsView, View.OnClickListener{

    public ImageView mBackImg;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public Banner mBanner;
    public List<TextView> mBannerTvs;
    public Button mOpenVipBtn;
    public RecyclerView mPicRecy;
    public RecyclerView mReco_recy;
    public TextView mRmbTv;
    public TextView mYuanTv;
    public List<TextView> mFoodTvs;
    public List<TextView> mGuanzhuTvs;
    public List<ImageView> mUserImg;
    public List<TextView> mUserTvs;
    public ImageView mStoreImg;
    public Button mOreBtn;
    public Button mPayBtn;
    public List<RelativeLayout> mTabLayout;
    public List<TextView> mSuggTvs;
    public List<TextView> mStoreTvs;

    /**
     * Image URLs from the response's picture list; the Banner gets this same list and the page
     * counter reads its size.
     */
    private List<String> mBannerList = new ArrayList<>();
    private LoadingDialog dialog1;
    /**
     * Created lazily on the first non-member pay tap and kept for later taps.
     */
    private PopupWindow pay_pwp;
    private RelativeLayout mOneRel;
    private RelativeLayout mTwoRel;
    private ImageView mRightBotImg;
    private ImageView mLeftBotImg;
    /**
     * Which popup option is selected: false means pay now, which is also the default, and true
     * means open a membership.
     */
    private boolean isClick = false;
    /**
     * Saved by showData and read only when the popup is first built, so later responses do not
     * change an existing popup.
     */
    private String pic;
    private String popDocTv;
    private TextView mWingTv;
    /**
     * These four ids come from the intent and are passed both to the details request and, as
     * extras, to PayCenterActivity.
     */
    private String busId;
    private String groupId;
    private String skecillId;
    private String classId;
    private List<PackageDetailsData.DataBean.RecommendBean> mDataList = new ArrayList<>();
    private Pack_deta_recAdapter mRecAdapter;
    private String shopName;
    private boolean isVip;//是否是会员
    String vip_price = "";//会员价
    String selling_price = "";//门市价

    @Override
    public int getContentViewId() {
        return R.layout.activity_pack_deta_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        // Each missing extra defaults to an empty string rather than null.
        busId = getIntentData("busId", "");
        groupId = getIntentData("groupId", "");
        skecillId = getIntentData("skecillId", "");
        classId = getIntentData("classId", "");
        String title = getIntentData("title", "");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText(title);
        // The loading dialog must exist before the request below, because the presenter shows
        // progress through showProgress, which calls dialog1.show().
        initLoadingDialog();
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        mPicRecy.setLayoutManager(new LinearLayoutManager(this));
        Pack_deta_picAdapter picAdapter = new Pack_deta_picAdapter(this);
        mPicRecy.setAdapter(picAdapter);

        // Recommendations are laid out in a two-column grid.
        mReco_recy.setLayoutManager(new GridLayoutManager(this, 2));
        mRecAdapter = new Pack_deta_recAdapter(this);
        mReco_recy.setAdapter(mRecAdapter);
        mReco_recy.addItemDecoration(new MyItemDecoration(0,0,0,20));

        PackageDetailsPresenter presenter = new PackageDetailsPresenter(this);
        // When the network type is 0 the screen only shows the network message from StringUtils
        // and sends no request, so the page stays unfilled.
        if(netType()==0) {
            showToast(StringUtils.getNetString());
        }else {
            presenter.getDetailsData(classId, skecillId, busId, groupId);
        }

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Writes the selected page index over the list size into the second banner text
                // view, so index 2 of three images reads "2/3".
                mBannerTvs.get(1).setText(i+"/"+mBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int netType(){
        return NetHelperUtil.getNetWorkType(this);

    }

    public void setOnClick(View view) {
        // Receives clicks only from the three views wired up in the view binder: back, open VIP
        // and pay.
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.open_vip_btn://开通会员
                // Opens the membership page, as the popup's membership option does.
                toMembership();
                break;
            case R.id.pay_btn://购买
                if(isVip){
                    // The keys pair with the values by position; skecillId is sent under the key
                    // second_kill_id.
                    String strings[] = {groupId, classId, busId, skecillId};
                    String keys[] = {"groupId", "classId", "busId","second_kill_id"};
                    toActivity(PayCenterActivity.class, strings, keys);
                }else {
                    // This either builds the popup or dismisses the existing one, and it is then
                    // shown full screen at the bottom of pack_layout, so a repeat tap redisplays
                    // the same popup.
                    getPayPopupWindowInstance();
                    pay_pwp.showAtLocation((View) findViewById(R.id.pack_layout),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    public void getPayPopupWindowInstance() {
        if (null != pay_pwp) {
            pay_pwp.dismiss();
        } else {
            initPayPop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Inflates the popup layout, fills it with the saved picture, shop name and title, and routes
     * its four clickable parts to onClick on this activity.
     */
    public void initPayPop() {
        View popView = View.inflate(this, R.layout.pack_deta_pop_layout, null);
        ImageView closeImg = popView.findViewById(R.id.closeImg);
        ImageView imageView = popView.findViewById(R.id.msg_img);
        GlideImgManager.loadImage(this, pic, imageView);
        TextView nameTv = popView.findViewById(R.id.msg_nameTv);
        nameTv.setText(shopName);
        TextView docTv = popView.findViewById(R.id.msg_docTv);
        docTv.setText(popDocTv);
        mLeftBotImg = popView.findViewById(R.id.left_bot_img);
        mRightBotImg = popView.findViewById(R.id.right_bot_img);
        mOneRel = (RelativeLayout)popView.findViewById(R.id.one_layout);
        mTwoRel = (RelativeLayout)popView.findViewById(R.id.two_layout);
        RelativeLayout btnRel = popView.findViewById(R.id.toPayBtn);
        mWingTv = popView.findViewById(R.id.wing_tv);
        closeImg.setOnClickListener(this);
        mOneRel.setOnClickListener(this);
        mTwoRel.setOnClickListener(this);
        btnRel.setOnClickListener(this);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        pay_pwp = new PopupWindow(popView, -1, -1);

        // 设置背景颜色变暗
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 设置弹出窗体的背景
        pay_pwp.setBackgroundDrawable(dw);
        // With clipping disabled, the popup may extend beyond the screen bounds.
        pay_pwp.setClippingEnabled(false);
    }

    /**
     * Closes both the popup and the loading dialog; hideProgress, onDestroy and the popup's close
     * icon all go through here.
     */
    public void dismiss() {
        if(pay_pwp!=null) {
            pay_pwp.dismiss();
        }
        if(dialog1!=null&&dialog1.isShowing()){
            dialog1.dismiss();
        }
    }

    /**
     * 初始化加载dialog
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * 设置用法
     */
    public void showBanner() {
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(mBannerList);
        //设置banner样式
        mBanner.setBannerStyle(0);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup and the dialog from staying attached after the activity
        // is destroyed.
        dismiss();
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        // Ending progress also closes the pay popup if one exists.
        dismiss();
    }

    @Override
    public void showData(PackageDetailsData data) {
        // The list is cleared first so that a repeated response replaces the images instead of
        // appending to them.
        mBannerList.clear();
        List<PackageDetailsData.DataBean.PictureBean> picture = data.getData().getPicture();
        /**
         * 判断是否是vip
         */
        String zzvip = data.getData().getZzvip();
        // A field counts as present only when it is non-null, not empty and not the literal text
        // "null"; the same three-part check guards each value below.
        if(zzvip==null|| zzvip.equals("")|| zzvip.equals("null")){
            isVip=false;
        }else {
            isVip=true;
        }
        // showBanner runs only when pictures exist; an empty list leaves the banner as it was.
        if(picture!=null&&picture.size()>0){
            for(int i = 0;i<picture.size();i++){
                mBannerList.add(picture.get(i).getPic1());
            }
            showBanner();
        }
        // Only the first shop is used, for both the banner label and the popup's shop name.
        List<PackageDetailsData.DataBean.BusBean> bus = data.getData().getBus();
        if(bus!=null&&bus.size()>0){
            if(bus.get(0).getShopsname()!=null&&!bus.get(0).getShopsname().equals("")
                    &&!bus.get(0).getShopsname().equals("null")){
                mBannerTvs.get(0).setText(bus.get(0).getShopsname());
                shopName = bus.get(0).getShopsname();
            }
        }
        PackageDetailsData.DataBean.GroupListBean groupList = data.getData().getGroupList();
        if(groupList!=null){
            if(groupList.getTitle()!=null&&!groupList.getTitle().equals("")
                    &&!groupList.getTitle().equals("null")){
                mFoodTvs.get(0).setText(groupList.getTitle());
            }
            // The member branch changes the display only when a member price is present; it then
            // shows that price in priceTv and rmbTv, and hides the old-price view, the open-VIP
            // button and yuanTv.
            if (isVip){
                if(groupList.getVip_price()!=null&&!groupList.getVip_price().equals("")
                        &&!groupList.getVip_price().equals("null")){
                    vip_price="<font><small>¥</small><big>"+groupList.getVip_price()+"</big></font>";
                    selling_price = "<font><small>¥</small><big>"+groupList.getSelling_price()+"</big></font>";
                    mFoodTvs.get(1).setText(Html.fromHtml(vip_price));
                    mFoodTvs.get(2).setVisibility(View.GONE);
                    mOpenVipBtn.setVisibility(View.GONE);
                    mRmbTv.setText(Html.fromHtml(vip_price));
                    mYuanTv.setVisibility(View.GONE);
                }
            }else {
                // Non-members get the member price in rmbTv and the selling price as the 门市价 label
                // in priceTv and yuanTv. rmbTv is only filled when vip_price is present.
                if(groupList.getSelling_price()!=null&&!groupList.getSelling_price().equals("")
                        &&!groupList.getSelling_price().equals("null")){
                    String price="<font><small>¥</small><big>"+groupList.getVip_price()+"</big></font>";
                    mFoodTvs.get(1).setText("门市价¥"+groupList.getSelling_price());
                    if(groupList.getVip_price()!=null&&!groupList.getVip_price().equals("")
                            &&!groupList.getVip_price().equals("null")){
                        mRmbTv.setText(Html.fromHtml(price));
                    }
                    mYuanTv.setText("门市价"+groupList.getSelling_price());
                }
                if(groupList.getMarket_price()!=null&&!groupList.getMarket_price().equals("")
                        &&!groupList.getMarket_price().equals("null")){
                    mFoodTvs.get(2).setText("门市价¥"+groupList.getMarket_price());
                }
            }
            // These run for members and non-members alike whenever a member price exists.
            if(groupList.getVip_price()!=null&&!groupList.getVip_price().equals("")
                    &&!groupList.getVip_price().equals("null")){
                mGuanzhuTvs.get(1).setText("¥"+groupList.getVip_price());
                if(groupList.getSelling_price()!=null&&!groupList.getSelling_price().equals("")
                        &&!groupList.getSelling_price().equals("null")){
                    // Both strings go through Double.parseDouble. For example, selling "58" and
                    // vip "48" give 10.0, which is displayed as "¥10.00".
                    double v = Double.parseDouble(groupList.getSelling_price()) - Double.parseDouble(groupList.getVip_price());
                    mGuanzhuTvs.get(2).setText("¥"+PriceHelper.formatShow(v));
                }
            }

            // docTv displays the desc field with the 原价 prefix.
            if(groupList.getDesc()!=null&&!groupList.getDesc().equals("")
                    &&!groupList.getDesc().equals("null")){
                mFoodTvs.get(3).setText("原价¥"+groupList.getDesc());
            }
            if(groupList.getHits()!=null&&!groupList.getHits().equals("")
                    &&!groupList.getHits().equals("null")){
                mGuanzhuTvs.get(0).setText(groupList.getHits());
            }
            if(groupList.getGcount()!=null&&!groupList.getGcount().equals("")
                    &&!groupList.getGcount().equals("null")){
                mUserTvs.get(1).setText(groupList.getGcount());
            }
            if(groupList.getPersonNum()!=null&&!groupList.getPersonNum().equals("")
                    &&!groupList.getPersonNum().equals("null")){
                mUserTvs.get(0).setText(groupList.getPersonNum());
            }
            // Unlike the fields above, these two are saved whenever they are non-null, including
            // empty text.
            if(groupList.getPic()!=null){
                pic = groupList.getPic();
            }
            if(groupList.getTitle()!=null){
                popDocTv = groupList.getTitle();
            }
        }
        //最新购买人数，
        List<PackageDetailsData.DataBean.BuyerInfoBean> buyerInfo = data.getData().getBuyerInfo();

        // Counts 1 to 5 load that many avatars into the five slots and hide the rest. Larger
        // counts fill all five slots with the first five buyers.
        if(buyerInfo!=null&&buyerInfo.size()>0){
            // Math.min caps the count at 5 because only five avatar slots exist, so an eight-buyer
            // list takes case 5.
            switch (Math.min(buyerInfo.size(), 5)){
                default:
                    break;
                case 1:
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(0).getPic(), mUserImg.get(0));
                    mUserImg.get(1).setVisibility(View.GONE);
                    mUserImg.get(2).setVisibility(View.GONE);
                    mUserImg.get(3).setVisibility(View.GONE);
                    mUserImg.get(4).setVisibility(View.GONE);
                    break;
                case 2:
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(0).getPic(), mUserImg.get(0));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(1).getPic(), mUserImg.get(1));
                    mUserImg.get(2).setVisibility(View.GONE);
                    mUserImg.get(3).setVisibility(View.GONE);
                    mUserImg.get(4).setVisibility(View.GONE);
                    break;
                case 3:
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(0).getPic(), mUserImg.get(0));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(1).getPic(), mUserImg.get(1));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(2).getPic(), mUserImg.get(2));
                    mUserImg.get(3).setVisibility(View.GONE);
                    mUserImg.get(4).setVisibility(View.GONE);
                    break;
                case 4:
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(0).getPic(), mUserImg.get(0));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(1).getPic(), mUserImg.get(1));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(2).getPic(), mUserImg.get(2));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(3).getPic(), mUserImg.get(3));
                    mUserImg.get(4).setVisibility(View.GONE);
                    break;
                case 5:
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(0).getPic(), mUserImg.get(0));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(1).getPic(), mUserImg.get(1));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(2).getPic(), mUserImg.get(2));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(3).getPic(), mUserImg.get(3));
                    GlideImgManager.loadCircleImage(this, buyerInfo.get(4).getPic(), mUserImg.get(4));
                    break;
            }
        }
        //为你推荐
        List<PackageDetailsData.DataBean.RecommendBean> recommend = data.getData().getRecommend();
        // An empty or missing list leaves the previous recommendations in place; the adapter is
        // always given the same mDataList instance.
        if(recommend!=null&&recommend.size()>0){
            mDataList.clear();
            mDataList.addAll(recommend);
            mRecAdapter.setData(mDataList);
        }
    }

    @Override
    public void showInfo(String msg) {
        // Only this exact message is treated as an expired session: the saved token and user id
        // are cleared and the login screen is opened.
        if(msg.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else {
            showToast(msg);
        }
    }

    /**
     * Resets both popup options to the unselected look, so that each click handler can then
     * highlight only its own option.
     */
    public void setGreyBtn(){
        mOneRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
        mTwoRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
        mLeftBotImg.setVisibility(View.GONE);
        mRightBotImg.setVisibility(View.GONE);
    }
    /**
     * Handles the popup's views: the two option layouts change the selection, the close icon
     * dismisses it and toPayBtn acts on the selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.two_layout:
                setGreyBtn();
                mTwoRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mRightBotImg.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.wing_img);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not show.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                mWingTv.setCompoundDrawables(drawable,null,null,null);
                mWingTv.setText("尊享会员价,立即开通会员");
                isClick = true;
                break;
            case R.id.one_layout:
                setGreyBtn();
                mOneRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mLeftBotImg.setVisibility(View.VISIBLE);
                mWingTv.setText("立即付款");
                mWingTv.setCompoundDrawables(null,null,null,null);
                isClick = false;
                break;
            case R.id.closeImg:
                dismiss();
                break;
            case R.id.toPayBtn:
                // isClick true sends the user to the membership page; otherwise the same four
                // extras as the member pay path go to PayCenterActivity.
                if(isClick) {
                    toMembership();
                }else {
                    String strings[] = {groupId, classId, busId, skecillId};
                    String keys[] = {"groupId", "classId", "busId","second_kill_id"};
                    toActivity(PayCenterActivity.class, strings, keys);
                }
                break;
        }
    }

    private void toMembership() {
        // The page URL is the server base from ApiService plus the card-bag path, and the user
        // name and token are added as query parameters, Uri-encoded so reserved characters cannot
        // break the query.
        String url = ApiService.matchServer();
        String userName = HuiApplication.getInstance().getUserName();
        String tocken = HuiApplication.getInstance().getTocken();
        toActivity(HomeWebActivity.class,"url",url+"/TalvoLix_Api/CardBag/CardBagNew.php?username="+ Uri.encode(userName) +"&token="+Uri.encode(tocken));
    }
}
