/*
 * Shows a list of car-wash businesses and lets the user open a map, call a business, or start a
 * verification for the chosen plate. onActivityCreated sets up the list and presenter, reads the
 * arguments and asks the presenter for data; replies come back through the view callbacks below.
 * showData fills mDataList, which the item click handler indexes by adapter position. A
 * verification click calls getVerfiInfo; showVerfiInfo stores the reply's values and shows the
 * second popup, whose confirm sends selectVerfiInfo, and that reply closes both popups. Both
 * PopupWindows are built on first use and reused, and dismiss closes whichever exist.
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

public class ProfessWash_Fragment extends BaseFragment implements ProfessConstract.professView {
    /**
     * Public so the generated binder can assign it directly; it is null before binding and after
     * unbind.
     */
    public RecyclerView mRecycle;
    private ProfessWashAdapter mAdapter;
    private ProfessCarPresenter mPresenter;
    /**
     * Both windows stay null until first shown, then are kept and refreshed rather than rebuilt.
     */
    private PopupWindow phoneppw;
    private PopupWindow hexiao;

    /**
     * Shared with the adapter: click positions index into this list, so it must match what the
     * adapter shows.
     */
    List<ProfessCarData.DataBean.CarWashBusinessBean> mDataList = new ArrayList<>();
    /**
     * Last parsed list reply; the verify click reads businesses from it by the same position,
     * which lines up because showData copies its list into mDataList.
     */
    private ProfessCarData data;
    private String businessId;
    private String serverSmallId;
    private String carWash_info_id;
    private String serverId;
    private String carClassId;
    private String plateNumber;
    private String cardId;
    private String tag;
    private TextView mNumTv;
    private EditText mPwdEd;
    /**
     * These three are filled from the last verification reply and sent back unchanged when the
     * password is confirmed.
     */
    private int buy_num;
    private int param_id;
    private int business_userid;
    private String shopsname;
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.profess_fragment_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProfessWashAdapter(getActivity());
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        mRecycle.setNestedScrollingEnabled(true);
        mPresenter = new ProfessCarPresenter(this);

        // Missing keys fall back to empty strings, so an absent plateNumber reaches the verify
        // click as "".
        Bundle arguments = getArguments();
        tag = arguments.getString("tag", "");
        serverId = arguments.getString("serverId", "");
        serverSmallId = arguments.getString("serverSmallId", "");
        plateNumber = arguments.getString("plateNumber", "");
        carClassId = arguments.getString("carClassId", "");
        cardId = arguments.getString("cardId", "");

        // Only a tag of exactly "1" uses getData; any other value, including a missing tag, uses
        // getPlateNumData.
        if ("1".equals(tag)) {
            mPresenter.getData("1", serverId, serverSmallId, plateNumber);
        } else {
            mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
        }

        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                switch (view.getId()) {
                    case R.id.map_tv:
                        //地图
                        String[] coords = mDataList.get(position).getLongitude().split(",");
                        // param and paramName are parallel arrays: the value at each index is
                        // passed under the name at the same index.
                        String[] param = {coords[0], coords[1], mDataList.get(position).getAddress(), mDataList.get(position).getShopsname(), String.valueOf(mDataList.get(position).getDistance())};
                        String[] paramName = {"lo", "la", "add", "name", "distance"};
                        toActivity(MapActivity.class, param, paramName);
                        break;
                    case R.id.phone_tv:
                        // phone is set before the window is fetched so both the first build and a
                        // reuse show this business's number.
                        phone = mDataList.get(position).getMobile();
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation((View) getActivity().findViewById(R.id.wash_layout), Gravity.CENTER, 0, 0);

                        break;
                    case R.id.xiao_btn:
                        // An empty plate means no bound car was passed in, so a toast is shown and
                        // no request is made.
                        if (plateNumber.equals("")) {
                            showToast("请选择已绑定的车辆！");
                        } else {
                            // Both ids are read from data at the clicked position and passed with
                            // the current arguments to the presenter.
                            businessId = data.getData().getCarWash_business().get(position).getBusiness_userid();
                            carWash_info_id = data.getData().getCarWash_business().get(position).getCarWash_info_id();
                            mPresenter.getVerfiInfo(serverSmallId, businessId, plateNumber, serverId, carWash_info_id, carClassId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the window on first use only. Later calls dismiss the existing one and refresh its
     * texts from the latest values.
     */
    public void getHexiaoPopupWindowInstance() {
        if (hexiao != null) {// 如果window实例存在
            // Dismissing first lets showVerfiInfo show the same window again at its new anchor.
            hexiao.dismiss(); // 手动dismiss
            ((TextView) hexiao.getContentView().findViewById(R.id.plateTv)).setText(plateNumber);
            mNumTv.setText(buy_num + "");
            // Clears any password typed in an earlier attempt.
            mPwdEd.setText("");
            mPwdEd.setHint("请" + shopsname + "输入核销密码");
        } else {
            this.initHexiaoPopupWindow();
        }
    }

    public void getPhonePopupWindowInstance() {
        if (phoneppw != null) {
            // Same reuse pattern as the other window: close it, then refresh only the number text.
            phoneppw.dismiss();
            ((TextView) phoneppw.getContentView().findViewById(R.id.toast_docTv)).setText(phone);
        } else {
            this.initPhonePopupWindow();
        }
    }

    /**
     * Call-confirmation window. The number shown is the phone value, refreshed each time the
     * window is reused.
     */
    private void initPhonePopupWindow() {
        View popupWindow_view = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView titleTv = popupWindow_view.findViewById(R.id.toast_titleTv);
        TextView docTv = popupWindow_view.findViewById(R.id.toast_docTv);
        Button cancle_btn = popupWindow_view.findViewById(R.id.cancle_btn);
        Button confirm_btn = popupWindow_view.findViewById(R.id.confirm_btn);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView timeTv = popupWindow_view.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        docTv.setText(phone);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        confirm_btn.setWidth(popupWindow_view.getWidth());

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes both windows, not just this one.
                dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行拨号
                if ((phoneppw != null) && phoneppw.isShowing()) {
                    // ACTION_CALL dials directly and needs the call permission, so the intent is
                    // only sent from the granted callback.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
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

        // Full-screen window with a mostly transparent black tint (alpha 0x20 of 0xFF) behind the
        // dialog content.
        phoneppw = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable colorDrawable = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(colorDrawable);
        // Lets the window extend past the screen bounds so the tint covers the whole display.
        phoneppw.setClippingEnabled(false);
    }

    /**
     * mNumTv and mPwdEd are kept as fields so getHexiaoPopupWindowInstance can refresh them when
     * the window is reused.
     */
    public void initHexiaoPopupWindow() {
        View popupWindow_view = View.inflate(getActivity(), R.layout.profess_wash_hexiao_pop_layout, null);
        TextView mPlateTv = popupWindow_view.findViewById(R.id.plateTv);
        mPlateTv.setText(plateNumber);
        mNumTv = popupWindow_view.findViewById(R.id.numTv);
        mPwdEd = popupWindow_view.findViewById(R.id.plate_ed);
        Button confirm_btn = popupWindow_view.findViewById(R.id.confirm_btn);
        ImageView cancle_btn = popupWindow_view.findViewById(R.id.cancle_Img);
        //取消
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password shows a toast and sends nothing.
                if (mPwdEd.getText().toString().equals("")) {
                    showToast("请输入核销密码");
                } else {
                    // The string ids from the arguments are sent as ints, together with param_id
                    // and business_userid from the last verification reply.
                    mPresenter.selectVerfiInfo(Integer.parseInt(serverId), Integer.parseInt(serverSmallId), param_id, plateNumber, Integer.parseInt(cardId), mPwdEd.getText().toString(), business_userid);
                }
            }
        });

        mPlateTv.setText(plateNumber);
        mNumTv.setText(buy_num + "");
        mPwdEd.setHint("请" + shopsname + "输入核销密码");

        hexiao = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable colorDrawable = new ColorDrawable(0x20000000);
        hexiao.setBackgroundDrawable(colorDrawable);
        hexiao.setClippingEnabled(false);
        // Focusable so the password field can take keyboard input; the phone window has no input
        // and is not made focusable.
        hexiao.setFocusable(true);
    }


    /**
     * Either window may still be null if it was never shown, hence the separate checks.
     */
    public void dismiss() {
        if (phoneppw != null) {
            phoneppw.dismiss();
        }
        if (hexiao != null) {// 如果window实例存在
            hexiao.dismiss(); // 手动dismiss
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open window when the fragment is destroyed so none stays attached to the
        // activity.
        dismiss();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(String data) {
        // The old list is cleared before parsing; the adapter is only handed the list when the
        // reply holds one or more businesses.
        mDataList.clear();
        Gson gson = new Gson();
        this.data = gson.fromJson(data, ProfessCarData.class);
        List<ProfessCarData.DataBean.CarWashBusinessBean> carWash_business = this.data.getData().getCarWash_business();
        if (carWash_business != null) {
            if (carWash_business.size() > 0) {
                mDataList.addAll(carWash_business);
                mAdapter.setData(mDataList, 1);
            }
        }

    }

    @Override
    public void showInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void showMigraInfo(String data) {
        showToast(data);
    }

    @Override
    public void showVerfiInfo(String data) {
        Gson gson = new Gson();
        VerfiData verfiData = gson.fromJson(data, VerfiData.class);

        // A null result means verification can go on; otherwise the result text is shown as a
        // toast and no window opens.
        if (verfiData.getData().getResult() == null) {
            buy_num = verfiData.getData().getBuy_num();
            param_id = verfiData.getData().getCarClassId();
            business_userid = verfiData.getData().getBussinessId();
            // The plate from the reply replaces the argument value, so the window and the later
            // confirm use the server's plate.
            plateNumber = verfiData.getData().getPlateNumber();
            shopsname = verfiData.getData().getShopsname();
            // Runs after the fields are stored because both the build and refresh paths read them;
            // it also guarantees hexiao is non-null for the next line.
            getHexiaoPopupWindowInstance();
            hexiao.showAtLocation((View) getActivity().findViewById(R.id.wash_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            showToast(verfiData.getData().getResult());
        }
    }

    @Override
    public void selectVerfiInfo(String data) {
        // Whatever the reply says, it is shown as a toast and both windows are then closed.
        showToast(data);
        dismiss();

    }
}
