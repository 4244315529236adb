/*
 * Shows a dialog-style fragment with a header of account figures, a paged list of recharge records
 * and a popup for entering a recharge card password. onActivityCreated sets up the SpringView
 * footer, an adapter given mRecordBeans and an app-bar listener, then loads page 1; onLoadmore
 * loads the next page. mPage is incremented before each request and decremented on error. A
 * successful card activation resets mPage to 0 and reloads from page 1. Every data change goes
 * through the adapter's notifySetDataChanged, which first runs checkFullScreen to rebuild the
 * type-1 filler record so the list reaches the bottom of clContainer.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.handler.StatusHandler;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.DialogFragment;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RecordBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelCardActivationRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TTelRechargeRecordRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TTelRechargeRecordDataBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.GridDividerItemDecoration;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observer;

public class PhoneRechargeFragment extends DialogFragment implements SpringView.OnFreshListener, View.OnTouchListener {
    /**
     * View fields assigned by PhoneRechargeFragment$$ViewBinder's bind and nulled by its unbinder.
     * They must not be touched outside that window.
     */
    TextView tvDetail;
    TextView tvOneName;
    TextView tvOneDescribe;
    LinearLayout llOneContainer;
    TextView tvTwoName;
    TextView tvTwoDescribe;
    LinearLayout llTwoContainer;
    TextView tvThreeName;
    TextView tvThreeDescribe;
    LinearLayout llThreeContainer;
    TextView tvFourName;
    TextView tvFourDescribe;
    LinearLayout llFourContainer;
    Button btnRecharge;
    TextView tvRecord;
    AppBarLayout ablContainer;
    RecyclerView rv_container;
    SpringView sv_container;

    CoordinatorLayout clContainer;

    /**
     * Last page requested. It starts at 0 and is pre-incremented as the request argument, so the
     * first load asks for page 1. A value of 1 or less marks a first-page response.
     */
    private int mPage;
    private RechargeAdapter mRechargeAdapter;
    /**
     * Final list that onNext and checkFullScreen change in place and that the adapter is built
     * with.
     */
    private final List<RecordBean> mRecordBeans = new ArrayList<>();

    public static PhoneRechargeFragment newInstance() {
        PhoneRechargeFragment phoneRechargeFragment = new PhoneRechargeFragment();
        phoneRechargeFragment.setArguments(new Bundle());
        return phoneRechargeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_phone_recharge, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment itself receives SpringView's refresh and load-more callbacks.
        sv_container.setListener(this);
        sv_container.setFooter(new DefaultFooter(mContext));

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mRechargeAdapter = new RechargeAdapter(mContext, mRecordBeans));
        // Divider between rows whose thickness is the dp_1 dimension.
        rv_container.addItemDecoration(new GridDividerItemDecoration((int) SystemHelper.getDimension(R.dimen.dp_1), mContext.getResources().getColor(R.color.grey_ten)));
        mRechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Turns SpringView's load-more on only when the app bar has scrolled away by exactly the
        // measured height of scroll_container.
        ablContainer.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Height of scroll_container. It is 0 until the app bar has been laid out.
            private double SCROLL_HEIGHT;

            {
                // Registered when this listener object is constructed, so SCROLL_HEIGHT follows
                // every relayout of the app bar.
                ablContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        double height = v.findViewById(R.id.scroll_container).getHeight();
                        SCROLL_HEIGHT = height;
                    }
                });
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when expanded and increasingly negative offsets as it
                // collapses, so abs makes the offset comparable with the height. Example:
                // scroll_container is 300 px tall and the offset is -300, so 300 == 300 holds.
                // Load-more is then enabled unless the list holds exactly one entry.
                verticalOffset = Math.abs(verticalOffset);
                // Load-more is only allowed once the header is fully collapsed and there is real content
                boolean scrollEnable = SCROLL_HEIGHT == verticalOffset && 1 != mRecordBeans.size();
                sv_container.setEnable(scrollEnable);
            }
        });

        // All three views share onTouch, but only the list and SpringView ids match a case there.
        clContainer.setOnTouchListener(this);
        sv_container.setOnTouchListener(this);
        rv_container.setOnTouchListener(this);

        // First load: mPage goes from 0 to 1.
        tTelRechargeRecord();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When SpringView is disabled this passes true, asking its ancestors not to intercept the
        // touch stream; when it is enabled it passes false so they may. Returning false lets each
        // view handle the event normally.
        switch (v.getId()) {
            case R.id.rv_container:
            case R.id.sv_container:
                sv_container.requestDisallowInterceptTouchEvent(!sv_container.isEnable());
                break;
        }
        return false;
    }

    /**
     * Reached through the ViewBinder's debounced listener. Only btn_recharge is wired to it, and
     * that button opens the card password popup.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                showTTelCardActivation();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != mRechargeAdapter) {
                mRechargeAdapter.notifySetDataChanged();
            }
        }
    }

    /**
     * Removes every type-1 record. Then, if the remaining rows are shorter than clContainer, it
     * appends one type-1 record whose height fills the gap less the status bar height. Example: a
     * 1600 container, three rows of 200 and a status bar of 60 give a total of 600 and a filler of
     * 1600 - 600 - 60 = 940. With an empty list and a laid-out container, the filler becomes the
     * only entry.
     */
    private void checkFullScreen() {
        int heightClContainer = clContainer.getHeight();
        if (!mRecordBeans.isEmpty()) {
            // The index advances only when nothing was removed, because remove shifts the next
            // element into slot i.
            for (int i = 0; i < mRecordBeans.size(); ) {
                RecordBean recordBean = mRecordBeans.get(i);
                if (1 == recordBean.type) {
                    mRecordBeans.remove(recordBean);
                } else {
                    ++i;
                }
            }
        }
        // Row height comes from measuring item_phone_recharge once, so every record counts as that
        // one height.
        int totalItemHeight = mRecordBeans.size() * ViewHelper.viewMeasureHeight(mContext, R.layout.item_phone_recharge);
        if (heightClContainer > totalItemHeight) {
            // Filler item that stretches the list to the bottom of the container
            mRecordBeans.add(new RecordBean(1, heightClContainer - totalItemHeight - ViewHelper.getStatusHeight()));
        }
        Log.e(StringHandler.format("Height -> %s:%s -> %s", heightClContainer, totalItemHeight, heightClContainer - totalItemHeight));
    }

    /**
     * Builds a full-screen PopupWindow from verify_recharge_layout. It holds a read-only field
     * filled from tvOneDescribe and a password field, and confirming sends the trimmed password to
     * tTelCardActivation. Any exception while building or showing the popup is only logged.
     */
    private void showTTelCardActivation() {
        try {
            View v = View.inflate(mContext, R.layout.verify_recharge_layout, null);
            final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final EditText et_pwd;
            TextView tv_title, tv_tips, tv_service, et_name;
            et_name = v.findViewById(R.id.et_name);
            tv_title = v.findViewById(R.id.tv_title);
            et_pwd = v.findViewById(R.id.et_pwd);
            Button btn_yes = v.findViewById(R.id.btn_yes);
            tv_tips = v.findViewById(R.id.tv_tips);
            tv_service = v.findViewById(R.id.tv_service);
            ImageView iv_exit = (ImageView) v.findViewById(R.id.iv_exit);
            // TYPE_NULL keeps the soft keyboard from opening for the prefilled value.
            et_name.setInputType(InputType.TYPE_NULL);
            et_name.setText(tvOneDescribe.getText());
            tv_service.getPaint().setUnderlineText(true);

            // One listener for all three clickable views, with the switch on id choosing the
            // action. The exit button falls into the default branch, which hides the keyboard and
            // closes the popup.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_yes: {
                            // Input is trimmed, so whitespace-only input counts as empty; it shows
                            // a toast and leaves the popup open.
                            String limit_prod = et_pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(limit_prod)) {
                                ToastMgr.builder.display("请输入正确的充值卡密码");
                                return;
                            }
                            tTelCardActivation(popupWindow, limit_prod);
                        }
                        break;
                        case R.id.tv_service: {
                            // Requests the permissions from PhoneWidget.build() with request code
                            // 8. On grant, ACTION_CALL dials the number stored under
                            // service_phone_key by tTelRechargeRecord, or the given default if
                            // none was stored.
                            performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), 8, new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse(StringHandler.format("tel:%s", SharedPrefsHelper.getValue("service_phone_key", "01000000000"))));
                                    startActivity(intent);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    showToast("已拒绝该权限申请");
                                }
                            });
                        }
                        break;
                        case R.id.iv_exit:
                        default:
                            SystemHelper.hideSoftKeyboard(v);
                            popupWindow.dismiss();
                            break;
                    }
                }
            };
            tv_service.setOnClickListener(onClickListener);
            btn_yes.setOnClickListener(onClickListener);
            iv_exit.setOnClickListener(onClickListener);

            // Consumes the back key to close the popup while it is showing; other keys pass
            // through.
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // Focusable so the password field can take keyboard input. The popup is shown centred
            // over the activity's decor view, which requires mContext to be the hosting Activity.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {
        tTelRechargeRecord();
    }

    /**
     * Loads the next page. Page 1 clears the list and fills the header's times and, only while
     * clContainer is still hidden, its phone and stores service_phone. A failed page is asked for
     * again next time. The loading dialog is dismissed in onCompleted or onError.
     */
    private void tTelRechargeRecord() {
        showDialog();
        ApiService.tTelRechargeRecord(new Observer<TTelRechargeRecordRespBean>() {
            @Override
            public void onCompleted() {
                // The content stays hidden until the phone text is non-empty, so a first load that
                // never fills it keeps clContainer invisible.
                if (!TextUtils.isEmpty(tvOneDescribe.getText())) {
                    clContainer.setVisibility(View.VISIBLE);
                }
                if (1 < mPage) {
                    sv_container.onFinishFreshAndLoad();
                }
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (1 < mPage) {
                    sv_container.onFinishFreshAndLoad();
                }
                // Example: page 3 fails, mPage drops back to 2, and the next onLoadmore sends 3
                // again.
                --mPage;
                dismissDialog();
            }

            @Override
            public void onNext(TTelRechargeRecordRespBean baseBean) {
                if (null != baseBean && baseBean.isSuccessful()) {
                    TTelRechargeRecordDataBean tTelRechargeRecordDataBean = baseBean.data;
                    if (null != tTelRechargeRecordDataBean) {
                        // A first page, including the reload after activation where mPage was
                        // reset to 0, replaces the list instead of appending to it.
                        if (1 >= mPage) {
                            mRecordBeans.clear();
                            if (clContainer.getVisibility() != View.VISIBLE) {
                                String service_phone = tTelRechargeRecordDataBean.service_phone;
                                if (!StringHandler.isEmpty(service_phone)) {
                                    SharedPrefsHelper.putValue("service_phone_key", service_phone);
                                }
                                tvOneDescribe.setText(tTelRechargeRecordDataBean.user_phone);
                            }
                            tvTwoDescribe.setText(tTelRechargeRecordDataBean.call_time);
                            tvThreeDescribe.setText(tTelRechargeRecordDataBean.last_time);
                            tvFourDescribe.setText(tTelRechargeRecordDataBean.count_time);
                        }

                        List<RecordBean> record = tTelRechargeRecordDataBean.record;
                        if (null != record && !record.isEmpty()) {
                            mRecordBeans.addAll(record);
                        }
                        // Runs even when record is empty, so checkFullScreen still rebuilds the
                        // filler for the current list.
                        mRechargeAdapter.notifySetDataChanged();
                    }
                } else {
                    // A null or unsuccessful response goes to the shared status handler, and the
                    // list is left unchanged.
                    StatusHandler.statusCodeHandler(mContext, baseBean);
                }
                Log.e(StringHandler.format("Response -> %s", baseBean));
            }
        }, ++mPage);
    }

    /**
     * Sends the card password. On success it closes the popup, resets paging and reloads page 1 so
     * the header and list show the recharge. On a failed response the popup stays open for another
     * try.
     */
    private void tTelCardActivation(PopupWindow popupWindow, String limitProd) {
        if (!TextUtils.isEmpty(limitProd)) {
            showDialog();
            ApiService.tTelCardActivation(new Observer<TTelCardActivationRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }

                @Override
                public void onNext(TTelCardActivationRespBean baseBean) {
                    if (null != baseBean && baseBean.isSuccessful()) {
                        if (null != popupWindow && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Set to 0 so tTelRechargeRecord's pre-increment asks for page 1, which
                        // clears the list.
                        mPage = 0;
                        showToast("充值成功");
                        tTelRechargeRecord();
                    } else {
                        StatusHandler.statusCodeHandler(mContext, baseBean);
                        dismissDialog();
                    }
                    Log.e(StringHandler.format("Response -> %s", baseBean));
                }
            }, limitProd);
        }
    }

    /**
     * The view type is each record's type field: 1 gives the filler row from checkFullScreen, and
     * 0 or any other value gives a normal record row.
     */
    public class RechargeAdapter extends RecyclerAdapter {

        public RechargeAdapter(Context context, List<RecordBean> collections) {
            super(context, collections);
        }

        @Override
        public int getItemViewType(int position) {
            return ((RecordBean) ((List) mCollections).get(position)).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new VolatileHolder(new DefaultLayout(mContext));
                case 0:
                default:
                    return new RechargeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_phone_recharge, parent, false));
            }
        }

        /**
         * Call this instead of notifyDataSetChanged, so the filler record is recomputed before the
         * list redraws.
         */
        public void notifySetDataChanged() {
            checkFullScreen();
            notifyDataSetChanged();
        }

        /**
         * Row for one recharge record; its view fields are set by the RechargeHolder ViewBinder.
         */
        class RechargeHolder extends RecyclerHolder {
            ImageView iv_image;
            TextView tv_package;
            TextView tv_date;
            TextView tv_number;
            TextView tv_status;

            public RechargeHolder(View itemView) {
                super(itemView);
            }

            @Override
            public BaseBean update(Collection collection, int position) {
                final RecordBean recordBean = (RecordBean) ((List) mCollections).get(position);
                // call_time is shown large and bold with a small suffix, rendered through
                // Html.fromHtml.
                tv_package.setText(Html.fromHtml(StringHandler.format("<big><strong>%s</strong></big><small>/分钟<small>", recordBean.call_time)));
                tv_date.setText(recordBean.input_time);
                tv_number.setText(StringHandler.format("充值账户：%s", recordBean.mobile));
                tv_status.setText("充值成功");
                // The status text is fixed and shown only when status is 1; any other value hides
                // it with GONE.
                tv_status.setVisibility(1 == recordBean.status ? View.VISIBLE : View.GONE);
                return recordBean;
            }
        }

        /**
         * Filler row: a DefaultLayout whose height is taken from the record on each bind.
         */
        public class VolatileHolder extends RecyclerHolder {
            private DefaultLayout mDefaultLayout;
            private final LinearLayout.LayoutParams mLayoutParams;

            public VolatileHolder(View itemView) {
                super(itemView);
                mDefaultLayout = (DefaultLayout) itemView;
                mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public BaseBean update(Collection collection, int position) {
                RecordBean bean = (RecordBean) ((List) mCollections).get(position);
                int height = bean.height;
                // The params object is reused and reassigned only when the height changes, so a
                // rebind at the same height triggers no new layout.
                if (height != mLayoutParams.height) {
                    mLayoutParams.height = height;
                    itemView.setLayoutParams(mLayoutParams);
                }
                // A type-1 row in a one-entry list means there are no records, so the empty state
                // with the recharge string shows. Otherwise the filler stays INVISIBLE, which
                // keeps its space but draws nothing.
                if (1 == mCollections.size()) {
                    mDefaultLayout.otherShow(R.string.recharge);
                } else {
                    mDefaultLayout.setVisibility(View.INVISIBLE);
                }
                return bean;
            }
        }
    }
}
