/*
 * Shows the message list screen. init builds the header, a loading dialog and a RecyclerView whose
 * adapter reads mDataList, then asks a MessagePresenter for messages only when a network is
 * present. The presenter reports back through showProgress, hideProgress, showData and showInfo.
 * Each row's button sends a free-send request for that row and, on success, marks the row as sent
 * locally. The dialog has to exist before the presenter first calls showProgress, and init creates
 * it first.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.VerifyHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseRespBean;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.HomeMessageAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.MessageListData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity implements MessageListContract.MessageListView{
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public RecyclerView mSgList;

    /**
     * The adapter is built on this same list object, so showData clears and refills it instead of
     * assigning a new list.
     */
    public List<MessageListData.DataBean.MsgListBean> mDataList = new ArrayList<>();
    private HomeMessageAdapter mAdapter;

    private LoadingDialog dialog1;

    @Override
    public int getContentViewId() {
        return R.layout.message_list_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("消息");
        // Must run before mPresenter.getData below, which calls showProgress and so shows dialog1.
        initLoadingDialog();
        mSgList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeMessageAdapter(this,mDataList);
        mSgList.setAdapter(mAdapter);
        MessagePresenter mPresenter = new MessagePresenter(this);
        // netType returns 0 when there is no connection. In that case only a toast appears, no
        // request is made, and the list stays empty.
        int netType = netType();
        if (netType==0){
            showToast(StringUtils.getNetString());
        }else {
            //获取消息会话列表
            mPresenter.getData();
        }

        mSgList.addItemDecoration(new MyItemDecoration(0, 0, 0, 40));

        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // Every row opens the same evaluation screen, and the clicked position is not
                // passed on.
                toActivity(Service_Evaluation_Activity.class);
            }
        });

        mAdapter.setOnButtonClickListenter(new HomeMessageAdapter.OnButtonClickListener() {
            @Override
            public void setOnButtonClickListenter(View view, final int position, String params) {
                // Sends the row's fid together with an md5-derived substring of the params the
                // adapter passes in. position is final so the callbacks below read the same row.
                ApiService.messageFreeSend(new Observer<BaseRespBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastMgr.builder.display("请稍后重试");
                    }

                    @Override
                    public void onNext(BaseRespBean bean) {
                        if (bean!=null&&bean.isSuccessful()){
                            // Only that row's local state changes, to 1, and the whole list is
                            // redrawn without fetching again.
                            mDataList.get(position).getFreesend().setSt(1);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastMgr.builder.display("请稍后重试");
                        }
                    }
                },mDataList.get(position).getFreesend().getFid(),VerifyHelper.md5Substring(params));
            }
        });

    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * 加载中dialog样式
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * The view binder hooks this to the back image, and any other id does nothing.
     */
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent to match the activity's own
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * The null and isShowing checks let hideProgress and onDestroy call this when the dialog was
     * never built or is already closed.
     */
    public void dismiss(){
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showData(MessageListData data) {
        List<MessageListData.DataBean.MsgListBean> msgList = data.getData().getMsgList();
        mDataList.clear();
        mDataList.addAll(msgList);
        // The refresh is queued on the view's UI thread, whichever thread delivered the data.
        mSgList.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void showInfo(String message) {
        // The presenter sends this exact text when the response code is 201. The stored token and
        // user id are then cleared and login opens. Any other text, such as the module's network
        // message, is only shown as a toast.
        if (message.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed here so it does not outlive the activity's window.
        dismiss();
    }
}
