/*
 * Shows the car-service page. init styles the title bar, builds a loading dialog and a card
 * RecyclerView, and, when a network is present, asks CarServicePresenter for the user's data.
 * showData fills three lists from the reply: service classes feed the two service tiles, and the
 * card list feeds the adapter or, when it is empty, a placeholder image. Tapping a tile or card
 * opens ProfessWashActivity for a result with request code 1, or ProfessMainCarActivity, and a
 * RESULT_OK return for code 1 reloads. showInfo turns the literal token-expired message into a
 * logout and a trip to login.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.CarServiceAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarServiceData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class CarServiceActivity extends BaseActivity implements CarServiceContract.IView {
    /**
     * Public so the view binder can assign them; they are null until bound and again after unbind.
     */
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mTabNextTv;
    public ImageView mCarImg;
    public RecyclerView mCar_recy;
    private CarServicePresenter mPresenter;
    private CarServiceAdapter mAdapter;
    /**
     * The list handed to the adapter and indexed by card clicks. It is refilled from cardList in
     * each showData, so click positions match the rows shown.
     */
    final List<CarServiceData.DataBean.CardListBean> mDataList = new ArrayList<>();
    /**
     * Working copies cleared on every showData. The order of serverList decides which tile is
     * which: 0 is wash, 1 is the other.
     */
    private final List<CarServiceData.DataBean.CardListBean> cardList = new ArrayList<>();
    private final List<CarServiceData.DataBean.ServerClassBean> serverList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_ser_layout;
    }

    public RelativeLayout mBgRel;
    public List<RelativeLayout> mCar_layout;
    public List<TextView> mCarTvs;
    public List<ImageView> mCar_img;
    /**
     * Created in init before any request starts; showProgress and hideProgress use it directly.
     */
    private LoadingDialog dialog1;
    public ImageView mNotCarImg;

    @Override
    public void init() {
        setStatusColor("#FF6A3F");
        initLoadingDialog();
        mBgRel.setBackgroundColor(Color.parseColor("#FF6A3F"));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("汽车服务");
        mTabNextTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTabNextTv.setText("我的车辆");

        mCar_recy.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take nested scroll events itself, so a
        // scrolling parent moves it.
        mCar_recy.setNestedScrollingEnabled(false);
        mAdapter = new CarServiceAdapter(this);
        mCar_recy.setAdapter(mAdapter);

        // Created after mAdapter is set, because the showData callback this request leads to
        // writes into the adapter.
        mPresenter = new CarServicePresenter(this);
        // When netType returns 0, no request is sent and only the network message is toasted. The
        // lists stay empty until onActivityResult reloads.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getMycar();
        }
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // A serverId of "1" opens the wash screen for a result. Any other id opens
                    // ProfessMainCarActivity with no result. Both pass tag "2" and the card's
                    // serverId, small server id and plate number, values paired with keys by
                    // position.
                    if (mDataList.get(position).getServerId().equals("1")) {
                        // 洗车
                        String[] extras = {"2", mDataList.get(position).getServerId(), mDataList.get(position).getSmallServerId(), mDataList.get(position).getPlateNumber()};
                        String[] extrasKey = {"tag", "serverId", "serverSmallId", "plateNumber"};
                        toActivityForResult(ProfessWashActivity.class, extras, 1, extrasKey);
                    } else {
                        String[] extras = {"2", mDataList.get(position).getServerId(), mDataList.get(position).getSmallServerId(), mDataList.get(position).getPlateNumber()};
                        String[] extrasKey = {"tag", "serverId", "serverSmallId", "plateNumber"};
                        toActivity(ProfessMainCarActivity.class, extras, extrasKey);
                    }

                }

            }
        });
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    public void initLoadingDialog() {
        // Not cancelable, so the user cannot dismiss it. It closes only through hideProgress or
        // onDestroy.
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dialog1.dismiss();
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.go_makeTv:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // serverList index 1 is the tile that showData titles through mCarTvs.get(3).
                    // Index 0 is the wash tile. Before showData has stored at least two entries,
                    // the tap does nothing.
                    if (serverList.size() > 1) {
                        String[] extras = {"1", serverList.get(1).getServerId()};
                        String[] extrasKey = {"tag", "serverId"};
                        toActivity(ProfessMainCarActivity.class, extras, extrasKey);
                    }
                }

                break;
            case R.id.go_washTv:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else if (!serverList.isEmpty()) {
                    String[] extras = {"1", serverList.get(0).getServerId()};
                    String[] extrasKey = {"tag", "serverId"};
                    // Request code 1 means a RESULT_OK return reloads the page in
                    // onActivityResult.
                    toActivityForResult(ProfessWashActivity.class, extras, 1, extrasKey);
                }

                break;
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tab_next:
                // Opens the vehicle list labelled in init, with no extras.
                toActivity(Home_MyCar_Activity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(CarServiceData carServiceData) {
        try {
            // Clearing first makes a reload replace the lists, not add to them.
            mDataList.clear();
            cardList.clear();
            serverList.clear();

            GlideImgManager.loadImage(this, carServiceData.getData().getTopPic(), mCarImg);
            // Each addAll has its own catch: a missing cardList or serverClass (addAll of null
            // throws) leaves that list empty and the method goes on.
            try {
                cardList.addAll(carServiceData.getData().getCardList());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                serverList.addAll(carServiceData.getData().getServerClass());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Needs at least two service classes. With fewer, get throws IndexOutOfBoundsException
            // and the outer catch ends showData, so the card list and placeholder keep their
            // previous visibility.
            mCarTvs.get(0).setText(serverList.get(0).getTitle());
            mCarTvs.get(3).setText(serverList.get(1).getTitle());


            GlideImgManager.loadImage(this, serverList.get(0).getPic(), mCar_img.get(0));
            GlideImgManager.loadImage(this, serverList.get(1).getPic(), mCar_img.get(1));

            // An empty or missing card list shows bottomPic in the placeholder and hides the
            // RecyclerView.
            if (cardList.isEmpty()) {
                mNotCarImg.setVisibility(View.VISIBLE);
                mCar_recy.setVisibility(View.GONE);
                GlideImgManager.loadImage(this, carServiceData.getData().getBottomPic(), mNotCarImg);
            } else {
                mNotCarImg.setVisibility(View.GONE);
                mCar_recy.setVisibility(View.VISIBLE);
                // mDataList, not cardList, goes to the adapter, since the click listener indexes
                // mDataList.
                mDataList.addAll(cardList);
                mAdapter.setData(mDataList);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void showInfo(String msg) {
        // Only the exact token-expired string from the presenter triggers logout. Token and
        // zUserId are cleared in HuiApplication before LoginActivity opens, and this activity is
        // not finished.
        if (msg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(msg);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics records a page session from each onResume and onPause pair, so both
        // calls must stay paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both wash launches use request code 1, so a RESULT_OK return from either reloads the
        // cards and tiles.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mPresenter.getMycar();
        }
    }
}
