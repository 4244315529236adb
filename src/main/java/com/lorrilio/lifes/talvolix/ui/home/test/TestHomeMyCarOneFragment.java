/*
 * Loads the user's card list through MineCardPresenter when the fragment is first created, on
 * pull-to-refresh, and when it is shown again after being hidden. The presenter reports back
 * through showProgress and hideProgress, showData, showInfo and the bind and red-pack result
 * methods. showData parses the JSON and shows either the empty layout or a fresh adapter over a
 * flattened list. The mLoading flag is set while a request is pending and cleared by
 * dissmissDialog; onHiddenChanged reads it to avoid starting a second load. A customer-service
 * phone popup is built on first use, shown from the adapter's onPhone callback, and dials tel once
 * call permission is granted.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestHomeMyCarAdapter;
import com.lorrilio.lifes.talvolix.entity.MineCardData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

public class TestHomeMyCarOneFragment extends BaseFragment implements MineCardContracrt.MineCardView {
    public RecyclerView mOneRecy;
    public RelativeLayout mNotLayout;
    public SmartRefreshLayout refresh_layout;
    public ImageView mNotImg;
    public TextView mNotDocTv;
    public Button mNotBtn;
    private TestHomeMyCarAdapter mAdapter;
    private LoadingDialog dialog1;
    private List<String> mStrList = new ArrayList<>();
    /**
     * Starts true, so showing the tab again before the first response starts no second load; it is
     * cleared in dissmissDialog and when no network is found.
     */
    private boolean mLoading = true;
    private PopupWindow phoneppw;
    /**
     * Empty until showData stores the number from the response; the popup's confirm button checks
     * it before dialing.
     */
    String tel="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.test_home_car_one_frag_layout,container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog has to exist before the presenter calls showProgress.
        initLoadingDialog();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // netType() of 0 is taken as no network; no request is made, so the refresh
                // spinner is ended here instead of in hideProgress.
                if(netType()==0){
                    showToast(StringUtils.getNetString());
                    refresh_layout.finishRefresh();
                }else {
                    // Requests page 1 for the application's current city and district, the same
                    // arguments every load in this class uses.
                    presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
                }

            }
        });
        presenter = new MineCardPresenter(this);
        // Without a network nothing is requested; mLoading is cleared so showing the tab again
        // reloads.
        if(netType()==0){
            showToast(StringUtils.getNetString());
            mLoading = false;
        }else {
            presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is being shown, no load is pending, it is visible, a
        // presenter exists and there is a network. For example, if the tab is hidden and reshown
        // before the first response arrives, mLoading is still true, so this returns at once.
        if (!hidden) {
            if (mLoading) return;
            if (isVisible()) {
                if (presenter != null) {
                    // Unlike the other no-network paths, this one shows no toast and leaves
                    // mLoading false.
                    if(netType()!=0){
                        mLoading = true;
                        presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dissmissDialog also clears mLoading, and the adapter's and phone popups are closed
        // before the fragment goes away.
        dissmissDialog();
        if(mAdapter!=null)
            mAdapter.dismiss();
        if (phoneppw != null) {
            phoneppw.dismiss();
        }

    }
    public MineCardPresenter presenter;

    @Override
    public void showProgress() {
        // dialog1 is built in onActivityCreated, which runs before the presenter is created there.
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dissmissDialog();
        // Ends the loading dialog and any pull-to-refresh animation, whatever started the load.
        refresh_layout.finishRefresh();

    }

    @Override
    public void showData(String data) {
        Gson gson = new Gson();
        MineCardData bean =  gson.fromJson(data, MineCardData.class);
        MineCardData.DataBean dataBean = bean.getData();
        int isGet = dataBean.getIsGet();
        tel = dataBean.getTel();
        int vip = dataBean.getVip();
        // The empty layout is shown only when both isGet and vip are 0; with isGet 0 and vip 1,
        // the list path below is taken.
        if(isGet==0&&vip==0){
            mNotLayout.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
        }else {
            List<MineCardData.DataBean.ListBeanX> mListData = dataBean.getList();
            if (mListData.size() > 0) {
                mNotLayout.setVisibility(View.GONE);
                refresh_layout.setVisibility(View.VISIBLE);

                // A new layout manager and adapter are set on every load, so the old adapter and
                // its listener are dropped.
                mOneRecy.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new TestHomeMyCarAdapter(mContext, this);
                mOneRecy.setAdapter(mAdapter);
                final List<MineCardData.DataBean.ListBeanX> broupData = new ArrayList<>();
                for(MineCardData.DataBean.ListBeanX listBeanX : mListData){
                    broupData.add(listBeanX);
                    // A type-6 item with a non-empty list_one gets a second item inserted right
                    // after it. That item has the same type, title_one as its title, child set to
                    // 1000, and a copy of list_one as its list. Example: [A(type 6,
                    // list_one=[x,y]), B] becomes [A(list_one=[]), A'(list=[x,y], child 1000), B].
                    if(6 == listBeanX.type && listBeanX.list_one != null && !listBeanX.list_one.isEmpty()){
                        MineCardData.DataBean.ListBeanX temp = new MineCardData.DataBean.ListBeanX();
                        temp.type = listBeanX.type;
                        temp.title = listBeanX.title_one;
                        temp.child = 1000;
                        temp.list = new ArrayList<>();
                        temp.list.addAll(listBeanX.list_one);
                        // Clearing list_one on the original makes those entries appear only under
                        // the inserted item; this changes the parsed bean, which is rebuilt on
                        // each load.
                        listBeanX.list_one.clear();
                        broupData.add(temp);
                    }
                }
                mAdapter.setData(broupData);
                mAdapter.setOnItemClickListenter(new TestHomeMyCarAdapter.OnItemListenter() {
                    @Override
                    public void onBind(String id) {
                        presenter.bindCardsInfo(id);
                    }

                    @Override
                    public void onPhone() {
                        getPhonePopupWindowInstance();
                        // The popup is anchored on the host activity's mine_car_layout view and
                        // centred on it.
                        phoneppw.showAtLocation((View) getActivity().findViewById(R.id.mine_car_layout),
                                Gravity.CENTER, 0, 0);
                    }
                });
            } else {
                mNotLayout.setVisibility(View.VISIBLE);
                refresh_layout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showInfo(String msg) {
        // Only this exact message counts as an expired token; the stored token and user id are
        // cleared before the login screen opens.
        if(msg.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else {
            showToast(msg);
        }
    }

    @Override
    public void getRedPackAge(String code) {
        // This result counts "200" as success, while the bind results below check for "success".
        if(code.equals("200")){
            showToast("领取成功");
            presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
            if(mAdapter!=null)
            mAdapter.dismiss();
        }else {
            showToast(code);
            if(mAdapter!=null)
                mAdapter.dismiss();
        }
    }

    @Override
    public void bindCardId(String code) {
        if(code.equals("success")){
            showToast("绑定成功");
            // The adapter's dialog is closed before the list reloads, so the reload rebuilds the
            // adapter with fresh data.
            mAdapter.dismiss();
            presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
        }else {
            mAdapter.dismiss();
            showToast(code);
        }
    }

    @Override
    public void bindCards(String code) {
        if(code.equals("success")){
            showToast("绑定成功");
            mAdapter.dismiss();
            presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
        }else {
            mAdapter.dismiss();
            showToast(code);
        }
    }

    public void initLoadingDialog() {
        // Not cancelable, so the loading dialog stays until dissmissDialog closes it.
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    public void dissmissDialog() {
        // Every hideProgress comes here, so each finished request clears the loading flag even
        // when the dialog is not showing.
        mLoading = false;
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    /**
     * Runs the same network check and load as the pull listener, but does not end a refresh
     * animation when there is no network.
     */
    public void onRefresh() {
        if(netType()==0){
            showToast(StringUtils.getNetString());
        }else {
            presenter.getMineCard(HuiApplication.getInstance().getCity(),HuiApplication.getInstance().getDistrict(),1);
        }
    }
    /**
     * 关闭弹出框
     */
    public void dismiss() {
        if (phoneppw != null) {
            phoneppw.dismiss();
        }
        // Besides the phone popup, the loading dialog is also closed here, which is what the
        // popup's cancel and post-call paths rely on.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (phoneppw != null) {
            phoneppw.dismiss();
        }

    }
    public void getPhonePopupWindowInstance() {
        // On reuse the popup is dismissed and its number text refreshed from tel; the caller shows
        // it afterwards either way.
        if (phoneppw != null) {
            phoneppw.dismiss();
            ((TextView) phoneppw.getContentView().findViewById(R.id.toast_docTv)).setText(tel);
        } else {
            //初始化popupwindow
            initPhonePopupWindow();
        }
    }
    private void initPhonePopupWindow() {
        // The popup content comes from a shared toast layout; title, button text and number are
        // filled in below.
        View mPopWindow = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView mToastTitleTv =mPopWindow.findViewById(R.id.toast_titleTv);
        TextView docTv =mPopWindow.findViewById(R.id.toast_docTv);
        Button cancle_btn = mPopWindow.findViewById(R.id.cancle_btn);
        Button confirm_btn = mPopWindow.findViewById(R.id.confirm_btn);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView timeTv =mPopWindow.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        mToastTitleTv.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        // The number is copied into the popup when it is built and again before each later show;
        // the confirm button reads the current tel when clicked.
        docTv.setText(tel);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        confirm_btn.setWidth(mPopWindow.getWidth());
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With tel null, "".equals(tel) is false, so the test moves on to tel!=null, which
                // fails, and the else branch shows "客服忙"; an empty tel takes the same branch.
                if(!"".equals(tel)&&tel!=null){
                    if (phoneppw != null) {
                        // Dialing is started only while the popup is on screen.
                        if (phoneppw.isShowing()) {
                            // Intent.ACTION_CALL needs the call-phone permission, so the dial runs
                            // only from the granted callback.
                            performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE,
                                    new PermissionsResultListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // tel is read when permission is granted, so it is the
                                            // number from the latest showData.
                                            Uri data = Uri.parse("tel:" + tel);
                                            intent.setData(data);
                                            startActivity(intent);
                                            dismiss();
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            showToast("已拒绝该权限");
                                        }

                                    });
                        }
                    }
                }else {
                    showToast("客服忙");
                }

            }
        });
        // The popup fills the whole window, and the background drawable is set on it.
        phoneppw = new PopupWindow(mPopWindow, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        //允许popupwindow超出屏幕边界
        phoneppw.setClippingEnabled(false);
    }
}
