/*
 * Lists car-wash businesses for a chosen service and plate, and lets the user call a shop, open
 * its map location, or verify and redeem a service with a password. onActivityCreated reads the
 * arguments and asks ProfessCarPresenter for data. The presenter answers through the view
 * callbacks: showData fills the list, showVerfiInfo opens the redemption popup, and
 * selectVerfiInfo reports the result. The plate number, ids and counts are kept in fields shared
 * by the click handlers, the popup builders and these callbacks. The redemption fields must come
 * from a showVerfiInfo response before the popup is built.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.ProfessWashAdapter;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.entity.VerfiData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业洗车2
 */
public class ProfessWashTwo_Fragment extends BaseFragment implements ProfessConstract.professView {

    /**
     * Public, because ProfessWashTwo_Fragment$$ViewBinder assigns and clears it directly.
     */
    public RecyclerView mRecycle;

    private ProfessWashAdapter mAdapter;
    /**
     * Holds the carWash_business entries of the latest list response. It is cleared and refilled
     * in showData, and the adapter rows index into it.
     */
    List<ProfessCarData.DataBean.CarWashBusinessBean> mDataList = new ArrayList<>();
    private ProfessCarPresenter mPresenter;
    /**
     * The first six values come from the arguments. phone, businessId and carWash_info_id are set
     * by row clicks. showVerfiInfo later sets shopsname and overwrites plateNumber.
     */
    private String tag, serverId, serverSmallId, plateNumber, carClassId, cardId, phone, businessId, carWash_info_id, shopsname;
    private ProfessCarData data;
    private PopupWindow phoneppw;
    private PopupWindow hexiao;
    private EditText mPwdEd;
    private TextView mNumTv;
    /**
     * Filled from the verify response in showVerfiInfo, then read by initHexiaoPopupWindow and by
     * the redemption confirm handler.
     */
    private int buy_num, param_id, business_userid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.profess_fragment_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and adapter are set before any request is sent, because showData
        // calls mAdapter.setData when the reply arrives.
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProfessWashAdapter(getActivity());
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        mPresenter = new ProfessCarPresenter(this);
        // The fragment must be created with an arguments bundle. Any missing key yields "" here.
        Bundle bundle = getArguments();
        tag = bundle.getString("tag", "");
        serverId = bundle.getString("serverId", "");
        serverSmallId = bundle.getString("serverSmallId", "");
        plateNumber = bundle.getString("plateNumber", "");
        carClassId = bundle.getString("carClassId", "");
        cardId = bundle.getString("cardId", "");
        // Only tag "1" uses getData; every other tag, including the "" default, uses
        // getPlateNumData. Both pass "2" as the first argument.
        if ("1".equals(tag)) {
            mPresenter.getData("2", serverId, serverSmallId, plateNumber);
        } else {
            mPresenter.getPlateNumData("2", serverId, serverSmallId, plateNumber);
        }
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                switch (v.getId()){
                    case R.id.xiao_btn:
                        // An empty plate, which is also the default when the argument is absent,
                        // stops the verify request and shows a toast instead.
                        if(plateNumber.equals("")){
                            showToast("请选择已绑定的车辆！");
                        }else{
                            // Reads from the parsed response object rather than from mDataList.
                            // Both hold the same carWash_business entries, because showData fills
                            // mDataList from it.
                            businessId = data.getData().getCarWash_business().get(position).getBusiness_userid();
                            carWash_info_id = data.getData().getCarWash_business().get(position).getCarWash_info_id();
                            mPresenter.getVerfiInfo(serverSmallId,businessId,plateNumber,serverId,carWash_info_id,carClassId);
                        }
                        break;
                    case R.id.phone_tv:
                        phone = mDataList.get(position).getMobile();
                        getPhonePopupWindowInstance();
                        // Anchored to the host activity's wash_layout view, so the activity must
                        // contain it.
                        phoneppw.showAtLocation((View) getActivity().findViewById(R.id.wash_layout), Gravity.CENTER,0,0);
                        break;
                    case R.id.map_tv:
                        // The longitude field carries both coordinates separated by a comma. For
                        // example, "116.4,39.9" gives lo "116.4" and la "39.9". A value without a
                        // comma has no index 1 and throws.
                        String[] dateStr = new String[]{mDataList.get(position).getLongitude().split(",")[0],mDataList.get(position).getLongitude().split(",")[1],mDataList.get(position).getAddress(),mDataList.get(position).getShopsname(),String.valueOf(mDataList.get(position).getDistance())};
                        // Each key is paired by index with the dateStr value at the same position.
                        String[] arrs = new String[]{"lo","la","add","name","distance"};
                        toActivity(MapActivity.class,dateStr, arrs);
                        break;
                }
            }
        });
    }


    /**
     * 拨打电话
     */
    public void getPhonePopupWindowInstance() {
        // The window is rebuilt on each call, so docTv shows the phone number of the current
        // selection.
        if (phoneppw != null) {
            phoneppw.dismiss();
        }
        initPhonePopupWindow();
    }

    private void initPhonePopupWindow() {
        View customView = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView titleTv = (TextView) customView.findViewById(R.id.toast_titleTv);
        TextView docTv = (TextView) customView.findViewById(R.id.toast_docTv);
        Button cancleBtn = (Button) customView.findViewById(R.id.cancle_btn);
        Button confirmBtn = (Button) customView.findViewById(R.id.confirm_btn);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView timeTv = (TextView) customView.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        confirmBtn.setText("呼叫");
        docTv.setText(phone);
        confirmBtn.setWidth(customView.getWidth());
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call goes ahead only while this popup is still on screen.
                if (phoneppw != null && phoneppw.isShowing()) {
                    // ACTION_CALL dials directly, so the intent is built only in the granted
                    // callback. phone is read when the callback runs and holds the number from the
                    // last phone click.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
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
        });
        // A full-screen window whose background is black at low alpha, which dims the content
        // behind the dialog.
        phoneppw = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        // Lets the window extend past the screen bounds instead of being clipped to them.
        phoneppw.setClippingEnabled(false);
    }

    /**
     * 核销
     */
    public void getHexiaoPopupWindowInstance() {
        // Rebuilt on each call. The count and hint set in initHexiaoPopupWindow take the values
        // from the latest verify response.
        if (hexiao != null) {
            hexiao.dismiss();
        }
        initHexiaoPopupWindow();
    }

    public void initHexiaoPopupWindow() {
        View customView = View.inflate(getActivity(), R.layout.profess_wash_hexiao_pop_layout, null);
        TextView plateTv = (TextView) customView.findViewById(R.id.plateTv);
        plateTv.setText(plateNumber);
        // Kept in fields so that showVerfiInfo and the confirm handler reach the views of the
        // popup built most recently.
        mNumTv = (TextView) customView.findViewById(R.id.numTv);
        mPwdEd = (EditText) customView.findViewById(R.id.plate_ed);
        Button confirmBtn = (Button) customView.findViewById(R.id.confirm_btn);
        ImageView cancleImg = (ImageView) customView.findViewById(R.id.cancle_Img);
        cancleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPwdEd.getText().toString().equals("")){
                    showToast("请输入核销密码");
                }else{
                    // serverId, serverSmallId and cardId must hold decimal integers. Their ""
                    // default throws NumberFormatException here. param_id and business_userid come
                    // from the last verify response.
                    mPresenter.selectVerfiInfo(Integer.parseInt(serverId),Integer.parseInt(serverSmallId),param_id,plateNumber,Integer.parseInt(cardId),mPwdEd.getText().toString(),business_userid);
                }
            }
        });
        plateTv.setText(plateNumber);
        mNumTv.setText(String.valueOf(buy_num));
        // shopsname is null until a verify response has set it, and string concatenation then
        // shows "null".
        mPwdEd.setHint("请"+shopsname+"输入核销密码");
        hexiao = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        hexiao.setBackgroundDrawable(dw);
        hexiao.setClippingEnabled(false);
        // Focusable so the password EditText can take keyboard input. The phone popup does not
        // need this and is not set focusable.
        hexiao.setFocusable(true);
    }

    /**
     * Closes whichever popups exist. The cancel buttons, the successful call, the redemption
     * result and onDestroy all use it.
     */
    public void dismiss() {
        if (phoneppw != null) {
            phoneppw.dismiss();
        }
        if (hexiao != null) {
            hexiao.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open popup so that it does not outlive the fragment.
        dismiss();
    }

    /**
     * Left empty, so no progress indicator is shown for presenter requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void showMigraInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void showData(String data) {
        // Responses are parsed only for tag "1". For other tags the list and data stay as they
        // were.
        if ("1".equals(tag)) {
            mDataList.clear();
            Gson gson = new Gson();
            this.data = gson.fromJson(data, ProfessCarData.class);
            mDataList.addAll(this.data.getData().getCarWash_business());
            // The second argument, 2, selects the adapter's mode for this screen.
            mAdapter.setData(mDataList, 2);
        }
    }

    @Override
    public void showVerfiInfo(String data) {
        VerfiData verfiData = new Gson().fromJson(data,VerfiData.class);
        // A null result is the go-ahead case. Otherwise the result text is shown as a toast and no
        // popup opens.
        if(verfiData.getData().getResult()==null){
            buy_num = verfiData.getData().getBuy_num();
            param_id = verfiData.getData().getCarClassId();
            business_userid = verfiData.getData().getBussinessId();
            // Replaces the plate from the arguments with the one in the response. The popup and
            // the later redemption request use this value.
            plateNumber = verfiData.getData().getPlateNumber();
            shopsname = verfiData.getData().getShopsname();
            getHexiaoPopupWindowInstance();
            // getHexiaoPopupWindowInstance has just assigned hexiao, so the popup can be shown
            // here. It sits at the bottom of wash_layout, centred horizontally.
            hexiao.showAtLocation((View) getActivity().findViewById(R.id.wash_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            mNumTv.setText(String.valueOf(buy_num));
        }else {
            showToast(verfiData.getData().getResult());
        }
    }

    @Override
    public void selectVerfiInfo(String data) {
        // The raw reply string is shown as it is, then both popups close, whatever the outcome.
        showToast(data);
        dismiss();
    }

}
