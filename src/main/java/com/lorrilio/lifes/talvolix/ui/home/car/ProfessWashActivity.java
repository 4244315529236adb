/*
 * Screen for a car-wash card and the list of wash shops that accept it. Data loads through
 * ProfessCarPresenter: getData is used when tag is "1", getPlateNumData otherwise. The JSON comes
 * back into showData, which fills the card header, the action button and the adapter. Clicks from
 * the bound views go to setOnClick, and clicks on list rows go to the adapter listener set in
 * init. From those handlers the user can switch tabs, pick or migrate a plate, call a shop, open a
 * map, book an order, or verify a wash with a password through popups. Popups and the loading
 * dialog share one dismiss() path. Later loads reuse the fields written by earlier responses:
 * serverSmallId, plateNumber, cardId, carClassId and total_num.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.ProfessWashAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData.DataBean.CarWashBusinessBean;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData.DataBean.CarWashCardInfoBean;
import com.lorrilio.lifes.talvolix.entity.VerfiData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.WashCarOrderActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.car.CardBagActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProfessWashActivity extends BaseActivity implements ProfessConstract.professView,View.OnClickListener, SpringView.OnFreshListener {

    public ImageView mBackImg;
    public SpringView mSpringView;
    public TextView mTitleTv;
    public Button mCarBtn;
    public ImageView mTopCardBg;
    public LinearLayout mClickLayout;
    ImageView iv_message;
    ImageView iv_message_arrow;
    TextView tv_message_title;
    TextView tv_message_content;
    TextView tv_message_num;
    private ProfessWashAdapter mAdapter;
    private ProfessCarPresenter mPresenter;
    public List<TextView> mCarLists;
    public List<ImageView> mCardImgs;
    public List<TextView> mTabBtns;
    /**
     * "1" routes every load to mPresenter.getData, and any other value routes to getPlateNumData.
     * It starts from the intent extra and is forced to "2" after a car is picked.
     */
    private String tag;
    private String serverId;
    private String serverSmallId;
    private String carClassId;
    private PopupWindow mig_pwp;
    private PopupWindow phoneppw;
    public RecyclerView mCarList;
    public List<View> mLines;
    private String plateNumber;
    private String phone;
    private LoadingDialog dialog1;
    private EditText mPwdEd;
    private TextView mNumTv;
    /**
     * Remaining count as a string, taken from the first card in showData. The verify click refuses
     * when it parses to 0, and the verify popup displays it.
     */
    private String total_num;
    private String server_smallClass_id;
    private EditText mNewPlateEd;
    private int clickTag = 1; //当前选中的标签页：1 或 2
    private List<CarWashCardInfoBean> carWashCard_info;
    private ProfessCarData data;
    /**
     * Shop rows shown by the adapter. The row click handler indexes it by adapter position, so it
     * must stay the same list object that was passed to setData.
     */
    List<CarWashBusinessBean> mDataList = new ArrayList<>();
    private String mShopName;


    @Override
    public void init() {
        setStatusColor("#00000000");
        initLoadingDialog();
        // The handler only hides the booking notice five seconds after a successful booking. It
        // holds the activity through a WeakReference.
        mHandler = new MyHandler(new WeakReference(this));
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setListener(this);
        //设置参数
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mCarList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProfessWashAdapter(this);

        mCarList.setAdapter(mAdapter);
        mCarList.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        mCarList.setNestedScrollingEnabled(false);

        //数据请求

        mTitleTv.setText("专业洗车");
        // Missing extras become "", so an absent plate later stops the verify flow with the
        // "select a car" toast.
        tag = getIntentData("tag", "");
        serverId = getIntentData("serverId", "");
        serverSmallId = getIntentData("serverSmallId", "");
        plateNumber = getIntentData("plateNumber", "");
        mPresenter = new ProfessCarPresenter(this);
        // When netType() returns 0 no request is made and only the network toast is shown.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        }else {
            // The first load always asks for tab "1", which matches clickTag's initial value of 1.
            if ("1".equals(tag)) {
                mPresenter.getData("1", serverId, serverSmallId, plateNumber);
            } else {
                mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
            }
        }
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int position) {
                switch (v.getId()) {
                    case R.id.xiao_btn:
                        //点击核销按钮
                        if (netType()==0){
                            showToast(StringUtils.getNetString());
                            break;
                        }
                        if (plateNumber.equals("")) {
                            showToast("请选择已绑定的车辆！");
                        } else {
                            // With total_num "0" the popup is refused. Null or "" skips the parse
                            // and lets the flow continue.
                            if (!TextUtils.isEmpty(total_num) && Integer.parseInt(total_num) == 0) {
                                showToast("暂无服务次数！");
                            } else {
                                // Each of the three lookups below has its own try. A failed lookup
                                // keeps the earlier value of param_id, business_userid or cardId
                                // and the popup still opens.
                                hexiaoClickPosition = position;
                                try {
                                    param_id = Integer.parseInt(data.getData().getCarWashCard_info().get(0).getCarClass_id());
                                } catch (Exception e) {
                                    Log.e(e.toString());
                                }


                                try {
                                    business_userid = Integer.valueOf(data.getData().getCarWash_business().get(position).getBusiness_userid());
                                } catch (Exception e) {
                                    Log.e(e.toString());
                                }
                                try {
                                    if (StringHandler.isEmpty(cardId)) {
                                        cardId = data.getData().getCarWashCard_info().get(0).getId();
                                    }
                                } catch (Exception e) {
                                    Log.e(e.toString());
                                }
                                // The verify popup is rebuilt on each click, so it reads
                                // plateNumber, total_num and shopsname as they are at this moment.
                                getHexiaoPopupWindowInstance();
                                hexiao.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }
                        }
                        break;
                    case R.id.phone_tv:
                        //点击电话
                        phone = mDataList.get(position).getMobile();
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation((View) findViewById(R.id.wash_layout), Gravity.CENTER, 0, 0);
                        break;
                    case R.id.map_tv:
                        //点击地图
                        if (netType()==0){
                            showToast(StringUtils.getNetString());
                            break;
                        }
                        // The longitude field holds a comma pair: "x,y" becomes lo = x and la = y.
                        // These are passed with the address, shop name and distance, matched to
                        // the five keys by position.
                        String[] longtude = mDataList.get(position).getLongitude().split(",");
                        toActivity(MapActivity.class,new String[]{longtude[0],longtude[1],mDataList.get(position).getAddress(),mDataList.get(position).getShopsname(), String.valueOf(mDataList.get(position).getDistance())},new String[]{"lo","la","add","name","distance"});
                        break;
                    case R.id.btn_order:
                        if (netType()==0){
                            showToast(StringUtils.getNetString());
                            break;
                        }
                        // Without a card entry, the last known car class id is used.
                        String carclassId = carWashCard_info != null && !carWashCard_info.isEmpty() ? carWashCard_info.get(0).getCarClass_id() : carClassId;
                        // Same fallback as the verify flow: when no card id has been stored yet,
                        // the first card's id is used.
                        try {
                            if (StringHandler.isEmpty(cardId)){
                                cardId = data.getData().getCarWashCard_info().get(0).getId();
                            }
                        }catch (Exception e){
                            Log.e(e.toString());
                        }
                        // mShopName is kept so that, after this booking returns with request code
                        // 1, the notice can name the shop.
                        CarWashBusinessBean bunessbuan = mDataList.get(position);
                        mShopName = bunessbuan.getShopsname();
                        // 点击预约订单
                        toActivityForResult(WashCarOrderActivity.class,
                                new String[]{tag, serverId, serverSmallId, plateNumber, carclassId,cardId,
                                        bunessbuan.getShopsname(), bunessbuan.getBusiness_userid(),bunessbuan.getTimes()+""},
                                1, //请求码
                                new String[]{"tag","serverId","serverSmallId","plateNumber","paramId","cardId","shopName","shopId","times"});
                        break;
                }
            }
        });
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * The dialog cannot be cancelled by the user. It is closed only through dismiss().
     */
    public void initLoadingDialog(){
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }
    private PopupWindow hexiao;
    private int param_id;
    private int business_userid;
    private int buy_num;
    private String shopsname;
    private String cardId;
    private int hexiaoClickPosition = -1;

    /**
     * The call popup is rebuilt on every call, after any earlier instance is dismissed, so it
     * shows the current number.
     */
    public void getPhonePopupWindowInstance() {
        if (null != phoneppw) {
            phoneppw.dismiss();
        }
        initPhonePopupWindow();
    }

    /**
     * Builds the full-screen call popup. Cancel closes all popups, and confirm asks for the call
     * permission before dialling.
     */
    private void initPhonePopupWindow() {
        // 获取自定义布局的视图
        View customView = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView tv_title = customView.findViewById(R.id.toast_titleTv);
        TextView tv_content = customView.findViewById(R.id.toast_docTv);
        Button cancle_btn = customView.findViewById(R.id.cancle_btn);
        Button confirm_btn = customView.findViewById(R.id.confirm_btn);
        tv_content.setTextColor(getResources().getColor(R.color.orange));
        TextView timeTv = customView.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        tv_title.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        tv_content.setText(phone);
        confirm_btn.setWidth(customView.getWidth());
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing unless this popup is currently showing.
                if (phoneppw != null && phoneppw.isShowing()) {
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(),
                            AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // On grant, an ACTION_CALL intent with "tel:" plus the stored
                                    // phone is started, then every popup and the dialog are
                                    // closed.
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
        // 创建全屏的PopupWindow
        phoneppw = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(cd);
        phoneppw.setClippingEnabled(false);
    }

    /**
     * Target of every click binding in the view binder, told apart by view id.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                // The back arrow always finishes with RESULT_OK, while the system back key first
                // checks mResultCode and the launch source.
                setResult();
                break;
            case R.id.edit_car_img:
                //点击修改车牌图标
                getEvaPopupWindowInstance();
                mig_pwp.showAtLocation((View) findViewById(R.id.wash_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.sele_carImg:
                //点击选择车辆
                toActivityForResult(Change_Car_Activity.class,
                        new String[]{tag, serverId, serverSmallId, plateNumber},
                        0,
                        new String[]{"tag","serverId","serverSmallId","plateNumber"});
                break;
            case R.id.tab_one_btn:
                //第一个标签页
                setGreyBtnBg();
                clickTag = 1;
                mTabBtns.get(0).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(0).setVisibility(View.VISIBLE);
                mTabBtns.get(1).setTextColor(getResources().getColor(R.color.grey));
                mLines.get(1).setVisibility(View.GONE);
                if (netType()==0){
                    showToast(StringUtils.getNetString());
                } else {
                    if (tag.equals("1")) {
                        // With tag "1" a tab switch sends empty small id and plate, while
                        // onRefresh sends the stored values.
                        mPresenter.getData("1", serverId, "", "");
                    } else {
                        mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
                    }
                }
                break;
            case R.id.tab_two_btn:
                //第二个标签页
                setGreyBtnBg();
                clickTag = 2;
                mTabBtns.get(1).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(1).setVisibility(View.VISIBLE);
                mTabBtns.get(0).setTextColor(getResources().getColor(R.color.grey));
                mLines.get(0).setVisibility(View.GONE);
                if (netType()==0){
                    showToast(StringUtils.getNetString());
                } else {
                    if (tag.equals("1")) {
                        mPresenter.getData("2", serverId, "", "");
                    } else {
                        mPresenter.getPlateNumData("2", serverId, serverSmallId, plateNumber);
                    }
                }
                break;
            case R.id.card_rene:
                //点击购买或续卡
                toActivity(ImmedPayActivity.class,new String[]{
                        "wash",
                        serverSmallId,
                        serverId,
                        plateNumber},
                        new String[]{"tag","serverSmallId","serverId","plateNumber"});
                break;
            case R.id.layout_message:
                toActivity(MessageListActivity.class);
                break;
        }
    }


    /**
     * Greys both tab labels and hides both underlines. Selection is then applied by the caller.
     */
    public void setGreyBtnBg() {
        mTabBtns.get(0).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(0).setVisibility(View.GONE);
        mTabBtns.get(1).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(1).setVisibility(View.GONE);
    }

    public void getEvaPopupWindowInstance() {
        if (mig_pwp != null) {
            mig_pwp.dismiss();
        }
        initEvaPopuptWindow();
    }

    /**
     * Builds the plate-migration popup. It is focusable so the EditText can take input. Its cancel
     * and confirm buttons use this activity's onClick.
     */
    private void initEvaPopuptWindow() {
        // 获取自定义布局的视图
        View customView = View.inflate(this, R.layout.professwash_migration_pop_layout, null);
        // 创建全屏的PopupWindow
        mig_pwp = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ImageView cancle_btn = customView.findViewById(R.id.cancleImg);
        TextView lastPlateTv = customView.findViewById(R.id.lastPlateTv);
        mNewPlateEd = customView.findViewById(R.id.new_plate_ed);
        Button confirm_btn = customView.findViewById(R.id.confirm_btn);
        lastPlateTv.setText(plateNumber);
        cancle_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        mig_pwp.setBackgroundDrawable(cd);
        mig_pwp.setClippingEnabled(false);
        mig_pwp.setFocusable(true);
    }

    /**
     * Closes every open popup and the loading dialog. hideProgress calls this, so a finished
     * request also closes open popups. The phone popup is closed only once phone has been set.
     */
    public void dismiss() {
        if (mig_pwp != null)
            mig_pwp.dismiss();
        if (dialog1!=null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (phone!=null)
            phoneppw.dismiss();
        if (hexiao != null)
            hexiao.dismiss();
    }

    @Override
    public void showProgress() {
        // The dialog is not shown on an activity that is finishing.
        if (!isFinishing()) {
            dialog1.show();
        }
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showData(String string) {
        // The list is cleared first so that a reload replaces the rows instead of adding to them.
        mDataList.clear();
        Gson gson = new Gson();
        data = gson.fromJson(string, ProfessCarData.class);
        carWashCard_info = data.getData().getCarWashCard_info();
        // serverSmallId comes first from the first serverInfo entry. It is then overwritten by the
        // card's server_smallClass_id when a card exists.
        serverSmallId = data.getData().getServerInfo().get(0).getServerSmallId();
        if (carWashCard_info != null && carWashCard_info.size() > 0) {
            server_smallClass_id = carWashCard_info.get(0).getServer_smallClass_id();
            serverSmallId = server_smallClass_id;
            cardId = carWashCard_info.get(0).getId();
            // carClassId keeps its last good value when the card reports null, the text "null" or
            // "". btn_order falls back to it.
            if (!(carWashCard_info.get(0).getCarClass_id() == null) && !carWashCard_info.get(0).getCarClass_id().equals("null") && !carWashCard_info.get(0).getCarClass_id().equals("")) {
                carClassId = carWashCard_info.get(0).getCarClass_id();
            }
            if (carWashCard_info.get(0).getCard_name()== null) {
                mCarLists.get(0).setText("洗车");
            } else
                mCarLists.get(0).setText(carWashCard_info.get(0).getCard_name());
            if (carWashCard_info.get(0).getPlate_number()== null) {
                mCarLists.get(1).setText("选择车辆");
            } else {
                mCarLists.get(1).setText(carWashCard_info.get(0).getPlate_number());
                // plateNumber is replaced only when the card carries a plate, so a card without
                // one keeps the plate from the intent.
                plateNumber = carWashCard_info.get(0).getPlate_number();
            }
            if (carWashCard_info.get(0).getDescription()== null || carWashCard_info.get(0).getDescription().equals("") || carWashCard_info.get(0).getDescription().equals("null")) {
                mCarLists.get(2).setText("一卡在手，闻喜全城洗车");
            } else
                mCarLists.get(2).setText(carWashCard_info.get(0).getDescription());

            if (carWashCard_info.get(0).getTimes() == null){
                mCarLists.get(3).setText("选择车辆后可查看剩余洗车天数");
            } else {
                // total_num is stored even when empty. The verify click then treats it as "has
                // uses".
                total_num = carWashCard_info.get(0).getTimes().getTotal_num();
                if (!(carWashCard_info.get(0).getTimes().getTotal_num() == null)
                        && !carWashCard_info.get(0).getTimes().getTotal_num().equals("")) {
                    String content = "您还有<font><big>"+carWashCard_info.get(0).getTimes().getTotal_num()+"</big></font>次洗车";
                    mCarLists.get(3).setText(Html.fromHtml(content));
                } else mCarLists.get(3).setText("选择车辆后可查看剩余洗车天数");
                // The action button depends on the remaining count. Null, empty or "0" shows "立即购买".
                // Above 3 hides the button, so "5" hides it. 1 to 3 shows "我要续卡", so "2" shows the
                // renew label.
                if (TextUtils.isEmpty(carWashCard_info.get(0).getTimes().getTotal_num()) || carWashCard_info.get(0).getTimes().getTotal_num().equals("0")) {
                    mCarBtn.setVisibility(View.VISIBLE);
                    mCarBtn.setText("立即购买");
                } else if (Integer.parseInt(carWashCard_info.get(0).getTimes().getTotal_num()) > 3) {
                    mCarBtn.setVisibility(View.GONE);
                } else if (Integer.parseInt(carWashCard_info.get(0).getTimes().getTotal_num()) <= 3) {
                    mCarBtn.setVisibility(View.VISIBLE);
                    mCarBtn.setText("我要续卡");
                }
            }

        }
        List<CarWashBusinessBean> carWash_business = data.getData().getCarWash_business();
        if (carWash_business!=null && carWash_business.size()>0){
            mDataList.addAll(carWash_business);
        }
        // The adapter mode follows the current tab: clickTag 2 gives setData(list, 2).
        if (clickTag == 1) {
            mAdapter.setData(mDataList,1);
        } else {
            mAdapter.setData(mDataList,2);
        }
    }

    /**
     * Unlike the phone and migration popups, the previous verify popup is not dismissed before a
     * new one is built.
     */
    public void getHexiaoPopupWindowInstance() {
        initHexiaoPopupWindow();
    }

    public void initHexiaoPopupWindow() {
        // 获取自定义布局的视图
        View customView = View.inflate(this, R.layout.profess_wash_hexiao_pop_layout, null);
        TextView plateTv = customView.findViewById(R.id.plateTv);
        plateTv.setText(plateNumber);
        mNumTv = customView.findViewById(R.id.numTv);
        mPwdEd = customView.findViewById(R.id.plate_ed);
        Button confirm_btn = customView.findViewById(R.id.confirm_btn);
        ImageView cancle_btn = customView.findViewById(R.id.cancle_Img);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: an empty password, then an empty cardId. Otherwise all popups
                // close, the field is cleared and the request is sent.
                if (TextUtils.isEmpty(mPwdEd.getText().toString().trim())) {
                    showToast("请输入核销密码");
                } else if (StringHandler.isEmpty(cardId)) {
                    showToast("暂无服务次数！");
                } else {
                    dismiss();
                    //   提交核销密码进行验证
                    String s = mPwdEd.getText().toString();
                    mPwdEd.setText("");
                    // serverId, serverSmallId and cardId are parsed to int here. The reply arrives
                    // in selectVerfiInfo(String).
                    mPresenter.selectVerfiInfo(Integer.parseInt(serverId), Integer.parseInt(serverSmallId), param_id, plateNumber,
                            Integer.parseInt(cardId), s, business_userid);

                }
            }
        });
        plateTv.setText(plateNumber);
        mNumTv.setText(total_num + "");
        // shopsname is set by showVerfiInfo. defVal is applied to it before it is embedded in the
        // hint.
        mPwdEd.setHint("请" + StringHandler.defVal(shopsname) + "输入核销密码");
        hexiao = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        hexiao.setBackgroundDrawable(cd);
        hexiao.setClippingEnabled(false);
        hexiao.setFocusable(true);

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

    @Override
    public void showInfo(String msg) {
        // Only this exact text clears the stored token and user id and opens login. Any other
        // message is just shown.
        if (msg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else showToast(msg);

    }

    @Override
    public void showMigraInfo(String str) {
        // Both outcomes hide the edit icon (mCardImgs index 1 is edit_car_img). Only success
        // adopts the new plate.
        if (str.equals("success")) {
            showToast("迁移成功");
            plateNumber = mNewPlateEd.getText().toString();
            mCardImgs.get(1).setVisibility(View.GONE);
        } else {
            showToast("当前车牌号不支持迁移!");
            mCardImgs.get(1).setVisibility(View.GONE);
        }
        dismiss();
    }

    @Override
    public void showVerfiInfo(String str) {
        Gson gson = new Gson();
        VerfiData data = gson.fromJson(str, VerfiData.class);
        String result = data.getData().getResult();
        // A null result means verification details came back. They are copied into the fields read
        // by the popup, which is rebuilt and shown at the bottom. A non-null result only shows a
        // toast.
        if (result == null) {
            buy_num = data.getData().getBuy_num();
            param_id = data.getData().getCarClassId();
            business_userid = data.getData().getBussinessId();
            plateNumber = data.getData().getPlateNumber();
            shopsname = data.getData().getShopsname();
            getHexiaoPopupWindowInstance();
            hexiao.showAtLocation((View) findViewById(R.id.wash_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            showToast("暂无核销次数！");
        }
    }

    @Override
    public void selectVerfiInfo(String str) {
        // After a successful verification the tab-1 data is reloaded, so the shown count reflects
        // the used wash.
        if (str.equals("核销成功！")) {
            showToast("核销成功！");
            if ("1".equals(tag)) {
                mPresenter.getData("1", serverId, "", "");
            } else {
                mPresenter.getPlateNumData("1", serverId, serverSmallId, plateNumber);
            }
        }else {
            showToast(str);
        }
    }


    /**
     * Receives clicks only from the migration popup's cancel and confirm buttons. The call and
     * verify popups set their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancleImg:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (StringUtils.isEmpty(mNewPlateEd.getText().toString())) {
                    showToast("请输入您的新车牌号码！");
                    break;
                }
                // The plate is validated before any request. Invalid input is cleared for
                // re-entry.
                if (StringUtils.isPlateNo(mNewPlateEd.getText().toString())) {
                    //   执行车牌迁移的逻辑
                    mPresenter.getMigraInfo(plateNumber, mNewPlateEd.getText().toString(), serverSmallId);
                } else {
                    showToast("您输入的车牌号不规范，请重新输入！");
                    mNewPlateEd.setText("");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the car picker. Its four extras replace the current values, and tag is then
        // forced to "2", so this and later loads use getPlateNumData.
        if (requestCode == 0) {
            //选择车辆后返回
            if (data!=null){
                tag = data.getStringExtra("tag");
                serverId = data.getStringExtra("serverId");
                serverSmallId = data.getStringExtra("serverSmallId");
                plateNumber = data.getStringExtra("plateNumber");
                tag = "2";
                if (netType()==0){
                    showToast(StringUtils.getNetString());
                } else {
                    mPresenter.getPlateNumData("", serverId, serverSmallId, plateNumber);
                }
            }
        }
        else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //订单预约后返回这里    显示消息通知
            mResultCode = resultCode;
            // Storing the result code makes a later back press finish with RESULT_OK. onRefresh
            // reloads the current tab.
            onRefresh();
            if (dialog1!=null && dialog1.isShowing()) {
                dialog1.dismiss();
            }
            layout_message.setVisibility(View.VISIBLE);
            iv_message_arrow.setVisibility(View.VISIBLE);
            iv_message.setImageResource(R.mipmap.message_tip);
            tv_message_title.setText("最新通知-洗车服务预约");
            tv_message_content.setText("您在["+mShopName+"]成功预约洗车服务");
            tv_message_num.setText("1");
            // Message 0 hides the notice banner through MyHandler after 5000 ms.
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    private int mResultCode;
    View layout_message;
    private MyHandler mHandler;
    /**
     * Hides the booking notice when message 0 arrives. The activity is read from the WeakReference
     * and checked for null before use.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mActivity;
        private MyHandler(WeakReference activity){
            mActivity = activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ProfessWashActivity activity = (ProfessWashActivity)mActivity.get();
            switch (msg.what) {
                case 0:
                    if (activity != null && activity.layout_message != null) {
                        activity.layout_message.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK to the caller after a successful booking, or when the "from" extra
        // equals CardBagActivity's simple name. Otherwise the default back behaviour applies.
        if (mResultCode == Activity.RESULT_OK) {
            setResult();
        } else if (TextUtils.equals(IntentHelper.getValue(getIntent(), "from"), CardBagActivity.class.getSimpleName())) {
            setResult();
        } else {
            super.onBackPressed();
        }
    }
    private void setResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        // The pull header is closed before the request starts, so it does not wait for the
        // response.
        mSpringView.onFinishFreshAndLoad();
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        }
        else {
            if ("1".equals(tag)) {
                // The tab is sent as text: with clickTag 2 and tag "1" this calls getData("2",
                // serverId, serverSmallId, plateNumber).
                mPresenter.getData(String.valueOf(clickTag), serverId, serverSmallId, plateNumber);
            } else {
                mPresenter.getPlateNumData(String.valueOf(clickTag), serverId, serverSmallId, plateNumber);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_profess_wash_layout;
    }

    @Override
    public void onLoadmore() {

    }
}
