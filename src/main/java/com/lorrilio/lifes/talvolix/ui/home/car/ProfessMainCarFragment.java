/*
 * Shows a car-care card for a plate number, with a list of businesses, and runs the phone, map,
 * plate-transfer and write-off actions for it. onActivityCreated reads the arguments and asks the
 * presenter for data, using getData when tag is "1" and getPlateNumData otherwise. The presenter
 * then calls back into the view methods such as showData, showInfo, showVerfiInfo and
 * selectVerfiInfo. showData parses the JSON, fills the card texts and the button, and passes the
 * business list to the adapter for the current tab. Shared string fields such as serverId,
 * plateNumber, total_num and cardId are set from the arguments, from responses and from
 * onActivityResult, and later requests read them. Popups are rebuilt each time they are used, and
 * dismiss() closes all of them together with the loading dialog.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.ProfessMainAdapter;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.entity.VerfiData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.List;

public class ProfessMainCarFragment extends BaseFragment implements ProfessConstract.professView, View.OnClickListener, SpringView.OnFreshListener {
    public ImageView mXiImg;
    public ImageView mTopImg;
    public Button mCardBtn;
    public RecyclerView mPorfessRecy;
    public SpringView mSpringView;
    /**
     * mCardTvs is read by index: 0 is the card name, 1 is the description, 2 is the remaining
     * count and 3 is the plate. mTabBtns is paired index by index with mLines.
     */
    public List<TextView> mCardTvs, mTabBtns;
    public List<ImageView> mCardImgs;
    public List<View> mLines;
    private LoadingDialog dialog1;
    private PopupWindow mig_pwp;
    private ProfessMainAdapter mAdapter;
    private ProfessCarData data;
    /**
     * tag picks the request: "1" uses getData and any other value uses getPlateNumData. total_num
     * holds the remaining count as a raw string from the last response.
     */
    private String tag, serverId, serverSmallId, plateNumber, phone, shopsname,
            carWash_info_id, cardId, total_num, carClassId, businessId;
    List<ProfessCarData.DataBean.CarWashBusinessBean> mDataList = new ArrayList<>();
    private ProfessCarPresenter mPresenter;
    private PopupWindow phoneppw, hexiao;
    private TextView mNumTv;
    private EditText mPwdEd, mNewPlateEd;
    /**
     * clickTag is 1 or 2 for the selected tab and is passed to the adapter. param_id,
     * business_userid and buy_num feed the write-off popup and its request.
     */
    private int clickTag = 1, param_id, business_userid, buy_num;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater,R.layout.profess_maincar_frag_layout,container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog is built before any request is sent, so showProgress always has one to show.
        initLoadingDialog();
        //初始化头部
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        //设置监听器
        mSpringView.setListener(this);

        //设置布局管理器
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //让RecycleView具有线性布局的功能
        mPorfessRecy.setLayoutManager(llm);
        mAdapter = new ProfessMainAdapter(getActivity());
        mPorfessRecy.setAdapter(mAdapter);
        mPorfessRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));

        mPresenter = new ProfessCarPresenter(this);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so arguments must be set. Each missing key
        // falls back to an empty string.
        tag = bundle.getString("tag", "");
        serverId = bundle.getString("serverId", "");
        serverSmallId = bundle.getString("serverSmallId", "");
        plateNumber = bundle.getString("plateNumber", "");
        // A network type of 0 only shows a toast and sends no request.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The first load passes "" as the first argument, while the tab buttons pass "1" or
            // "2".
            if (tag.equals("1")){
                //获取数据
                mPresenter.getData("", serverId, serverSmallId, plateNumber);
            }else{
                //获取数据
                mPresenter.getPlateNumData("", serverId, serverSmallId, plateNumber);
            }
        }
        //条目点击事件
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int postion) {
                switch (view.getId()) {
                    case R.id.phone_tv:
                        // phone must be set before the popup is built, because
                        // initPhonePopupWindow writes it into the dialog text.
                        phone = mDataList.get(postion).getMobile();
                        //显示phoneppw在父组件中的位置
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation((View) getActivity().findViewById(R.id.main_car_layout), Gravity.CENTER, 0, 0);
                        break;
                    case R.id.map_tv:
                        if (netType() == 0) {
                            showToast(StringUtils.getNetString());
                        } else {
                            String location = mDataList.get(postion).getLongitude();
                            // The longitude field holds a comma-separated pair. For example
                            // "112.1,35.2" gives coords[0] "112.1" and coords[1] "35.2", which are
                            // sent as lo and la.
                            String[] coords = location.split(",");
                            String add = mDataList.get(postion).getAddress();
                            String shopsname = mDataList.get(postion).getShopsname();
                            double distance = mDataList.get(postion).getDistance();
                            // Keys in b line up by index with the values in param.
                            String[] b = {"lo", "la", "add", "name", "distance"};
                            String[] param = {coords[0], coords[1], add, shopsname, String.valueOf(distance)};
                            toActivity(MapActivity.class, param, b);
                        }
                        break;
                    case R.id.xiao_btn:
                        if (netType() == 0) {
                            showToast(StringUtils.getNetString());
                        } else {
                            // An empty plate means no bound car is selected, so no write-off popup
                            // opens.
                            if (plateNumber.equals("")) {
                                showToast("请选择已绑定的车辆！");
                            } else {
                                // A null or empty total_num passes this check. A non-numeric one
                                // throws NumberFormatException.
                                if (!TextUtils.isEmpty(total_num) && Integer.parseInt(total_num) == 0) {
                                    showToast("暂无服务次数！");
                                } else {
                                    // mDataList was filled from this same carWash_business list,
                                    // so a list position indexes the stored response directly.
                                    businessId = data.getData().getCarWash_business().get(postion).getBusiness_userid();
                                    carWash_info_id = data.getData().getCarWash_business().get(postion).getCarWash_info_id();
                                    try {
                                        // If parsing fails, only a log entry is written and
                                        // param_id or business_userid keeps its previous value,
                                        // which starts at 0.
                                        param_id = Integer.parseInt(data.getData().getCarWashCard_info().get(0).getCarClass_id());
                                    }catch (Exception e){
                                        Log.e(e.toString());
                                    }
                                    try {
                                        business_userid = Integer.parseInt(businessId);
                                    }catch(Exception e){
                                        Log.e(e.toString());
                                    }

                                    // Each call dismisses any previous popup and builds a new one,
                                    // so the plate and count texts are current.
                                    getHexiaoPopupWindowInstance();
                                    Activity activity = getActivity();
                                    // The popup is shown only while the fragment is attached to an
                                    // activity.
                                    if (activity != null) {
                                        hexiao.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    //初始化dialog
    public void initLoadingDialog() {
        // Not cancelable, so it stays up until hideProgress or dismiss() closes it.
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    //判断网络类型
    @Override
    public int netType() {
        //判断有无网络
        return NetHelperUtil.getNetWorkType(getActivity());
    }

    //初始化点击事件
    public void setOnClick(View view) {
        // Receives the five bound clicks and branches on the view id.
        switch (view.getId()) {
            case R.id.card_rene://立即充值
                // Values in tags line up by index with the keys in strings.
                String[] tags = {"car",serverSmallId,serverId,plateNumber};
                String[] strings = {"tag","serverSmallId","serverId","plateNumber"};
                toActivity(ImmedPayActivity.class, tags, strings);
                break;
            case R.id.tab_one_btn:
                // Both tabs are reset to grey first, then tab one is highlighted. clickTag records
                // the choice so showData passes 1 to the adapter.
                setGreyBtnBg();
                clickTag = 1;
                mTabBtns.get(0).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(0).setVisibility(View.VISIBLE);
                mTabBtns.get(1).setTextColor(getResources().getColor(R.color.grey));
                mLines.get(1).setVisibility(View.GONE);
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    if (tag.equals("1")) {
                        // The tab number is sent as the first request argument and matches
                        // clickTag.
                        mPresenter.getData("1", serverId, serverSmallId, plateNumber);
                    } else {
                        mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
                    }
                }
                break;
            case R.id.tab_two_btn:
                setGreyBtnBg();
                clickTag = 2;
                mTabBtns.get(0).setTextColor(getResources().getColor(R.color.grey));
                mLines.get(0).setVisibility(View.GONE);
                mTabBtns.get(1).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(1).setVisibility(View.VISIBLE);
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    if (tag.equals("1")) {
                        mPresenter.getData("2", serverId, serverSmallId, plateNumber);
                    } else {
                        mPresenter.getPlateNumData("2", serverId, serverSmallId, plateNumber);
                    }
                }
                break;
            case R.id.edit_car_img://编辑
                getEvaPopupWindowInstance();
                // Each tap dismisses any existing window and builds a new one, which is shown
                // here.
                mig_pwp.showAtLocation((View) getActivity().findViewById(R.id.main_car_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.sele_carImg:
                String[] b ={tag,serverId,serverSmallId,plateNumber};
                String[] c = {"tag","serverId","serverSmallId","plateNumber"};
                // Request code 0 is the code that onActivityResult handles.
                toActivityForResult(Change_Car_Activity.class,b,0,c);
                break;
        }
    }

    //列表title设为默认颜色
    public void setGreyBtnBg() {
        mTabBtns.get(0).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(0).setVisibility(View.GONE);
        mTabBtns.get(1).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(1).setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        // Calls dismiss(), which closes every open popup as well as the loading dialog.
        dismiss();
    }

    @Override
    public void showData(String response) {
        // The list is cleared first. If the response has no card info, only the adapter is given
        // the emptied list: the texts keep their old state.
        mDataList.clear();
        Gson gson = new Gson();
        // The parsed result is kept in data, because later list item clicks read businesses and
        // card info from it.
        data = gson.fromJson(response, ProfessCarData.class);
        List<ProfessCarData.DataBean.CarWashCardInfoBean> carWashCard_info = data.getData().getCarWashCard_info();
        if (carWashCard_info == null || carWashCard_info.size() == 0) {
            // Any clickTag other than 1 is sent to the adapter as 2.
            mAdapter.setData(mDataList, clickTag == 1 ? 1 : 2);
        } else {
            // cardId is parsed as an int when the write-off request is sent.
            cardId = carWashCard_info.get(0).getId();
            // A null value, an empty string and the literal text "null" all count as missing. When
            // the value is missing, carClassId keeps its earlier value.
            if (carWashCard_info.get(0).getCarClass_id() == null || carWashCard_info.get(0).getCarClass_id().equals("") || carWashCard_info.get(0).getCarClass_id().equals("null")) {
                mCardTvs.get(3).setText("选择车辆");
            } else {
                carClassId = carWashCard_info.get(0).getCarClass_id();
            }
            if (carWashCard_info.get(0).getCard_name() == null || carWashCard_info.get(0).getCard_name().equals("") || carWashCard_info.get(0).getCard_name().equals("null")) {
                mCardTvs.get(0).setText("保养");
            } else {
                mCardTvs.get(0).setText(carWashCard_info.get(0).getCard_name());
            }
            if (carWashCard_info.get(0).getPlate_number() == null || carWashCard_info.get(0).getPlate_number().equals("") || carWashCard_info.get(0).getPlate_number().equals("null")) {
                mCardTvs.get(3).setText("选择车辆");
            } else {
                // The plate from the response replaces the one from the arguments and is used by
                // later requests and popups. If the class id is missing but a plate is present,
                // index 3 ends up showing the plate.
                plateNumber = carWashCard_info.get(0).getPlate_number();
                 // When a plate and a count are present, total_num must be numeric, or this line
                 // throws.
                 if (carWashCard_info.get(0).getTimes() != null && !TextUtils.isEmpty(carWashCard_info.get(0).getTimes().getTotal_num())) {
                     buy_num = Integer.parseInt(carWashCard_info.get(0).getTimes().getTotal_num());
                 }
                mCardTvs.get(3).setText(carWashCard_info.get(0).getPlate_number());
            }
            if (carWashCard_info.get(0).getDescription() == null || carWashCard_info.get(0).getDescription().equals("") || carWashCard_info.get(0).getDescription().equals("null")) {
                mCardTvs.get(1).setText("一卡在手，闻喜全城洗车");
            } else {
                mCardTvs.get(1).setText(carWashCard_info.get(0).getDescription());
            }
            if (carWashCard_info.get(0).getTimes() == null) {
                mCardTvs.get(2).setText("选择车辆后可查看剩余洗车天数");

            } else {
                // Button rule by remaining count: null, empty or "0" shows 立即购买, 1 to 3 shows 我要续卡,
                // above 3 hides the button. For example, "2" renews and "5" hides.
                total_num = carWashCard_info.get(0).getTimes().getTotal_num();
                if (carWashCard_info.get(0).getTimes().getTotal_num() == null) {
                    mCardTvs.get(2).setText("选择车辆后可查看剩余洗车天数");
                } else {
                    // The count is wrapped in big tags so it shows larger. For example "5" shows
                    // as 您还有5次保养 with the 5 enlarged.
                    String strTips = "您还有<font><big>" + carWashCard_info.get(0).getTimes().getTotal_num() + "</big></font>次保养";
                    mCardTvs.get(2).setText(Html.fromHtml(strTips));
                }
                if (TextUtils.isEmpty(carWashCard_info.get(0).getTimes().getTotal_num()) || carWashCard_info.get(0).getTimes().getTotal_num().equals("0")) {
                    mCardBtn.setVisibility(View.VISIBLE);
                    mCardBtn.setText("立即购买");
                } else if (Integer.parseInt(carWashCard_info.get(0).getTimes().getTotal_num()) <= 3) {
                    mCardBtn.setVisibility(View.VISIBLE);
                    mCardBtn.setText("我要续卡");
                } else if (Integer.parseInt(carWashCard_info.get(0).getTimes().getTotal_num()) > 3) {
                    mCardBtn.setVisibility(View.GONE);
                }
            }
            // Businesses are added only when the response also has card info.
            List<ProfessCarData.DataBean.CarWashBusinessBean> carWash_business = data.getData().getCarWash_business();
            if (carWash_business != null && carWash_business.size() > 0) {
                mDataList.addAll(carWash_business);
            }
            if (clickTag == 1) {
                mAdapter.setData(mDataList, 1);
            } else {
                mAdapter.setData(mDataList, 2);
            }
        }
    }

    //    核销对话框
    public void getHexiaoPopupWindowInstance() {
        if (hexiao != null) {
            hexiao.dismiss(); // 肯定不为空,关闭pop
        }
        initHexiaoPopupWindow();
    }

    //初始化拨打电话对话框
    public void getPhonePopupWindowInstance() {
        // Builds a new phone popup on each call and keeps only the newest one in phoneppw.
        initPhonePopupWindow();// 初始化phoneppw
    }

    private void initPhonePopupWindow() {
        View contentView = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView toast_titleTv = (TextView) contentView.findViewById(R.id.toast_titleTv);
        TextView toast_docTv = (TextView) contentView.findViewById(R.id.toast_docTv);
        Button cancle_btn = (Button) contentView.findViewById(R.id.cancle_btn);
        Button confirm_btn = (Button) contentView.findViewById(R.id.confirm_btn);
        toast_docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView timeTv = (TextView) contentView.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);

        toast_titleTv.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        toast_docTv.setText(phone);
        confirm_btn.setWidth(contentView.getWidth());
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() closes every popup and the loading dialog, not just this popup.
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call flow starts only while this popup is showing.
                if (phoneppw != null && phoneppw.isShowing()) {
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            //申请成功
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
        phoneppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw); //半透明背景
        phoneppw.setClippingEnabled(false);
    }

    public void initHexiaoPopupWindow() {
        View contentView = View.inflate(getActivity(), R.layout.profess_wash_hexiao_pop_layout, null);
        TextView plateTv = (TextView) contentView.findViewById(R.id.plateTv);
        plateTv.setText(plateNumber);
        // mNumTv and mPwdEd are overwritten on each build, so they always point at the newest
        // write-off popup.
        mNumTv = (TextView) contentView.findViewById(R.id.numTv);
        mPwdEd = (EditText) contentView.findViewById(R.id.plate_ed);
        Button confirm_btn = (Button) contentView.findViewById(R.id.confirm_btn);

        ImageView cancle_Img = (ImageView) contentView.findViewById(R.id.cancle_Img);
        cancle_Img.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mPwdEd.getText().toString())) {
                    showToast("请输入核销密码");
                } else {
                    String pwd = mPwdEd.getText().toString();
                    // The password is copied and the field cleared before the request is sent.
                    mPwdEd.setText("");

                    // serverId, serverSmallId and cardId must hold integers here, because each is
                    // parsed at the moment of the click.
                    mPresenter.selectVerfiInfo(Integer.parseInt(serverId), Integer.parseInt(serverSmallId),param_id,plateNumber,
                            Integer.parseInt(cardId), pwd, business_userid);
                }
            }
        });
        plateTv.setText(plateNumber);
        // buy_num comes from showData or from the last showVerfiInfo response.
        mNumTv.setText("" + buy_num);
        mPwdEd.setHint("请" + StringHandler.defVal(shopsname) + "输入核销密码");
        hexiao = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        hexiao.setBackgroundDrawable(dw); //半透明背景
        hexiao.setClippingEnabled(false);
        // The popup is focusable so that its EditText can receive keyboard input.
        hexiao.setFocusable(true);
    }

    //修改车牌
    public void getEvaPopupWindowInstance() {
        // Same pattern as the write-off popup: dismiss any previous window, then build a new one.
        if (mig_pwp != null) {
            mig_pwp.dismiss(); // 肯定不为空,关闭pop
        }
        initEvaPopuptWindow();// 初始化mig_pwp
    }

    private void initEvaPopuptWindow() {
        View contentView = View.inflate(getActivity(), R.layout.professwash_migration_pop_layout, null);
        mig_pwp = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView cancleImg = (ImageView) contentView.findViewById(R.id.cancleImg);
        TextView lastPlateTv = (TextView) contentView.findViewById(R.id.lastPlateTv);
        mNewPlateEd = (EditText) contentView.findViewById(R.id.new_plate_ed);
        Button confirm_btn = (Button) contentView.findViewById(R.id.confirm_btn);
        lastPlateTv.setText(plateNumber);

        //事件
        cancleImg.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);

        ColorDrawable dw = new ColorDrawable(0x20000000);
        mig_pwp.setBackgroundDrawable(dw); //半透明背景
        mig_pwp.setClippingEnabled(false);
        mig_pwp.setFocusable(true);
    }

    /**
     * Each window may not exist yet, so each one is checked for null before it is closed.
     */
    public void dismiss() {
        if (mig_pwp != null) {
            mig_pwp.dismiss();
        }
        if (hexiao != null) {
            hexiao.dismiss();
        }
        if (phoneppw != null) {
            phoneppw.dismiss();
        }
        if (dialog1 != null) {
            if (dialog1.isShowing()) {
                dialog1.dismiss();
            }
        }
    }

    //    显示错误信息
    @Override
    public void showInfo(String info) {
        // Only this exact text logs the user out. The token and user id on the application are
        // cleared and the login screen opens.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    //    显示迁移结果
    @Override
    public void showMigraInfo(String response) {
        if (response.equals("success")) {
            showToast("迁移成功");

            // The new plate is read from the transfer popup's input before dismiss() closes that
            // popup.
            plateNumber = mNewPlateEd.getText().toString();
            // The select-car image is hidden whether or not the transfer succeeds.
            mCardImgs.get(1).setVisibility(View.GONE);
        } else {
            showToast("当前车牌号不支持迁移!");
            mCardImgs.get(1).setVisibility(View.GONE);
        }
        dismiss();
    }

    @Override
    public void showVerfiInfo(String response) {
        Gson gson = new Gson();
        VerfiData data = gson.fromJson(response, VerfiData.class);
        // A null result means write-off details were returned. They replace the stored fields, and
        // the popup is rebuilt so it shows them.
        if(data.getData().getResult()==null){
            buy_num = data.getData().getBuy_num();
            param_id = data.getData().getCarClassId();
            business_userid = data.getData().getBussinessId();
            plateNumber = data.getData().getPlateNumber();
            shopsname = data.getData().getShopsname();
            getHexiaoPopupWindowInstance();
            hexiao.showAtLocation((View) getActivity().findViewById(R.id.main_car_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else{
            showToast("暂无核销次数！");
        }

    }

    @Override
    public void selectVerfiInfo(String response) {
        // Success is detected by exact text match with the response.
        if(response.equals("核销成功！")){
            showToast("核销成功！请重新刷新界面");
            if("1".equals(tag)){
                //获取数据
                mPresenter.getData("1", serverId, "", "");
            }else{
                //获取数据
                mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
            }

        }else{
            showToast(response);
        }
         // Popups and the loading dialog close on both success and failure.
         dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancleImg:

                dismiss();
                break;
            case R.id.cancle_Img:
                dismiss();
                break;
            // All three popup layouts use the id confirm_btn, so this branch acts only while the
            // transfer popup is showing.
            case R.id.confirm_btn:
                if (mig_pwp != null && mig_pwp.isShowing()) {
                    if (StringUtils.isEmpty(mNewPlateEd.getText().toString())) {
                        showToast("请输入您的新车牌号码！");
                    } else {
                        if (StringUtils.isPlateNo(mNewPlateEd.getText().toString())) {
                            mPresenter.getMigraInfo(plateNumber, mNewPlateEd.getText().toString(),serverSmallId);
                        } else {
                            showToast("您输入的车牌号不规范，请重新输入！");
                            // Input that fails the plate check is cleared so the user can type it
                            // again.
                            mNewPlateEd.setText("");
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes any popups still open so they are not left behind when the fragment is destroyed.
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the sele_carImg click, and a null Intent is ignored.
        if(requestCode==0){
            if(data!=null){
                tag = data.getStringExtra("tag");
                serverId = data.getStringExtra("serverId");
                serverSmallId = data.getStringExtra("serverSmallId");
                plateNumber = data.getStringExtra("plateNumber");
                // tag is forced to "2" whatever the returned extra was, so later refreshes and tab
                // clicks use getPlateNumData.
                tag ="2";

                mPresenter.getPlateNumData("", serverId, serverSmallId, plateNumber);
            }

        }
    }

    /**
     * 刷新加载,一般上下拉刷新用到
     */
    @Override
    public void onRefresh() {
        // The pull-to-refresh header is finished right away, before the request is sent rather
        // than after its response.
        mSpringView.onFinishFreshAndLoad();
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            if (tag.equals("1")){
                //获取数据
                mPresenter.getData("", serverId, serverSmallId, plateNumber);
            }else{
                //获取数据
                mPresenter.getPlateNumData("", serverId, serverSmallId, plateNumber);
            }
        }
    }

    @Override
    public void onLoadmore() {
        //上拉加载,一般分页会用到
    }
}
