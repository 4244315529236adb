/*
 * Shows and edits the user's profile: avatar, nickname, sex, birth date and phone number. init
 * asks MineDataPresenter for the data, and showData fills the labels in mRightTvs by position.
 * Every edit calls changeMineData with a type code (1 avatar url, 2 nickname, 3 sex, 4 birth
 * date), and a success reply makes showChangeData reload the profile. An avatar goes camera or
 * gallery, then crop, then a base64 upload through changeHeadImg, whose returned url is saved as
 * type 1; imageUri carries the image between those activity results. A local broadcast for a phone
 * change recreates the screen, and onDestroy unregisters the receiver.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bigkoo.pickerview.TimePickerView;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.MineData;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的资料界面
 */

public class MineDataActivity extends BaseActivity implements MineDataContract.MineDataView, View.OnClickListener {

    /**
     * These view fields are public because MineDataActivity$$ViewBinder assigns them directly
     * during bind and nulls them on unbind.
     */
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public ImageView mHeadImg;
    /**
     * Rows data_one to data_five, in that order.
     */
    public List<RelativeLayout>mDataLists;
    /**
     * Value labels by index: 0 nickname, 1 sex, 2 birth date, 3 masked phone number.
     */
    public List<TextView>mRightTvs;
    //定义结果变量
    public static final int PHOTO_REQUEST_CAREMA = 1;
    /**
     * Request codes for onActivityResult: 1 camera, 2 crop, 3 gallery; the nickname screen is
     * started with 0.
     */
    public static final int PHOTO_REQUEST_BOOK = 3;
    public static final int CROP_PHOTO = 2;
    private Uri mUri;
    /**
     * Nickname shown when the edit screen was opened; onActivityResult compares the returned nick
     * with it to skip unchanged names.
     */
    private String nickName;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private String mPath;
    /**
     * Both popups are built lazily on the first tap of their row and then reused.
     */
    private PopupWindow userimg_ppw,sex_ppw;
    /**
     * Shared across camera, gallery and crop results: takePhoto or the gallery result sets it,
     * startCropActivity reads it as the crop source and may repoint it to the crop output, and
     * CROP_PHOTO decodes from it.
     */
    private Uri imageUri;
    public static File tempFile;
    private LoadingDialog loadingDialog;
    private MineDataPresenter mPresenter;
    /**
     * Kind of the last change sent; showChangeData reads it to choose the failure message.
     */
    private int type = 0;
    /**
     * Full, unmasked phone number from showData, handed to ChangePhoneActivity; the label shows
     * only a masked form.
     */
    private String modile = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_data_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        // The dialog must exist before the presenter is created, since presenter calls can reach
        // showProgress.
        initLoadingDialog();
        mBgRel.setBackgroundColor(getResources().getColor(com.lorrilio.lifes.talvolix.R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(com.lorrilio.lifes.talvolix.R.mipmap.login_back));
        mTitleTv.setText("我的资料");

        // The picker is built before the presenter so its callback can use mPresenter once a date
        // is chosen.
        initTimePickerView();
        mPresenter = new MineDataPresenter(this);
        mPresenter.getMineData();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // The receiver unregisters itself before recreate so the old instance's registration is
        // removed and the recreated activity registers its own in init.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals("com.life.change_phone",intent.getAction())){
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    recreate();
                }
            }
        };
        //监听手机号变更的广播
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("com.life.change_phone"));
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                // Back hands the caller RESULT_OK with flag "success" before closing.
                Intent intent = new Intent();
                intent.putExtra("flag","success");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.data_one:
                // Creates the popup on first use, or dismisses the existing one so that
                // showAtLocation below can reopen it.
                getUserPopupWindowInstance();
                // The y offset lifts the sheet above the virtual navigation bar when there is one,
                // and is 0 otherwise.
                userimg_ppw.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0:ViewHelper.getVirtualHeight());
                break;
            case R.id.data_two:
                // Captures the label text so the result handler can tell whether the name really
                // changed.
                nickName = mRightTvs.get(0).getText().toString();
                Intent intent1 = new Intent();
                intent1.setClass(MineDataActivity.this,SetAsNameActivity.class);
                intent1.putExtra("nickName",nickName);
                // The result returns under request code 0 and is handled in the first case of
                // onActivityResult.
                startActivityForResult(intent1,0);
                break;
            case R.id.data_thr:
                getSexPopupWindowInstance();
                sex_ppw.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar()? 0:ViewHelper.getVirtualHeight());
                break;
            case R.id.data_fou:
                if (pvTime != null){
                    pvTime.show();
                }
                break;
            case R.id.data_five:
                // Passes the full number, not the masked label text.
                toActivity(ChangePhoneActivity.class,"phone",modile);
                break;
        }
    }

    public void initLoadingDialog(){
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * On first call builds the window; on later calls only hides it, because the caller shows it
     * again right after.
     */
    public void getUserPopupWindowInstance() {
        if (userimg_ppw != null) {
            // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
            userimg_ppw.dismiss();
        } else {
            initUserPopuptWindow();
        }
    }

    public void getSexPopupWindowInstance() {
        if (sex_ppw != null) {
            // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
            sex_ppw.dismiss();
        } else {
            initSexPopuptWindow();
        }
    }

    private TimePickerView pvTime;

    String startDate = "";

    /**
     * Builds a year, month and day picker whose range runs from 40 years before the current year
     * up to the current year.
     */
    private void initTimePickerView() {
        //当前时间
        Calendar calendar = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is sent as yyyy-MM-dd; choosing 5 March 1990 sends "1990-03-05".
                startDate = getTime(date);
                // Setting type to 4 lets showChangeData clear the date label and explain if the
                // server rejects the date.
                type = 4;
                mPresenter.changeMineData(type,"","","",getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRange(calendar.get(Calendar.YEAR) - 40, calendar.get(Calendar.YEAR))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with the default locale; a new formatter is made per call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * The sex chooser fills the screen with a semi-transparent backdrop; its buttons report to
     * this activity's onClick.
     */
    private void initSexPopuptWindow() {
        View view = View.inflate(MineDataActivity.this, R.layout.mine_sex_layout, null);
        Button boy_btn = (Button) view.findViewById(R.id.boy_btn);
        Button girl_btn = (Button) view.findViewById(R.id.girl_btn);
        Button canclebtn = (Button) view.findViewById(R.id.canclebtn);
        boy_btn.setOnClickListener(this);
        girl_btn.setOnClickListener(this);
        canclebtn.setOnClickListener(this);
        // 创建一个PopuWidow对象
        sex_ppw = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        // 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0x20000000);
        sex_ppw.setBackgroundDrawable(dw);
        // Clipping is disabled so the full-screen window may extend past the normal screen bounds,
        // such as over the navigation bar area.
        sex_ppw.setClippingEnabled(false);
    }

    /**
     * 创建PopupWindow
     */

    private void initUserPopuptWindow() {
        View view = View.inflate(MineDataActivity.this, R.layout.mine_pop_layout, null);

        Button camera_btn = (Button) view.findViewById(R.id.camera_btn);
        Button photo_btn = (Button) view.findViewById(R.id.photo_btn);
        Button cancle_btn = (Button) view.findViewById(R.id.cancle_btn);

        camera_btn.setOnClickListener(this);
        photo_btn.setOnClickListener(this);
        cancle_btn.setOnClickListener(this);

        // 创建一个PopuWidow对象
        userimg_ppw = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        // 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0x20000000);
        userimg_ppw.setBackgroundDrawable(dw);
        userimg_ppw.setClippingEnabled(false);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the first open layer in a fixed order: avatar sheet, date picker, loading
        // dialog, sex chooser.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (userimg_ppw != null && userimg_ppw.isShowing()) {

                // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
                userimg_ppw.dismiss();
                return true;
            }

            else if (pvTime != null && pvTime.isShowing()){
                pvTime.dismiss();
                return true;
            }

            else if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
                return true;
            }

            else if (sex_ppw != null && sex_ppw.isShowing()) {

                // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
                sex_ppw.dismiss();
                return true;
            }

            else if (mBackImg != null){
                // With nothing open, back acts like the back arrow, so the caller also gets the
                // RESULT_OK result from setOnClick.
                mBackImg.performClick();
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request made from the camera button; any other code is left to the
        // superclass.
        if (1 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto(this);
            } else {
                showToast("请在应用管理中打开“相机”访问权限！");
            }
        }
    }

    /**
     * Handles the buttons inside both popups, since this activity is their click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 拍照
            case R.id.camera_btn:
                // Without camera permission it asks first, and the photo is taken from
                // onRequestPermissionsResult once permission is granted.
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
                }else {
                    takePhoto(this);
                    this.dismiss();
                }
                break;
            // 图片库
            case R.id.photo_btn:
                selectImageFromLocal();
                this.dismiss();
                break;
            // 取消
            case R.id.cancle_btn:
                this.dismiss();
                break;
            // The label updates at once; the popup closes when showChangeData sees a successful
            // reply.
            case R.id.boy_btn:
                mRightTvs.get(1).setText("男");
                type = 3;
                mPresenter.changeMineData(type,"","","男","");
                break;
            case R.id.canclebtn:
                this.dismiss();
                break;
            case R.id.girl_btn:
                mRightTvs.get(1).setText("女");
                type = 3;
                mPresenter.changeMineData(type,"","","女","");
                this.dismiss();
                break;
            default:
                break;
        }
    }

    // 隐藏弹出窗口
    public void dismiss() {
        if (userimg_ppw != null && userimg_ppw.isShowing()) {
            userimg_ppw.dismiss();
        }
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        if (sex_ppw != null) {
            sex_ppw.dismiss();
        }

    }


    /**
     * 调用系统相机拍照的方法
     */
    private void takePhoto(Activity activity) {

        // The photo file is named by timestamp, yyyy_MM_dd_HH_mm_ss.jpg, in the external storage
        // root.
        int sdkVersion = Build.VERSION.SDK_INT;     //取出手机SDK的版本
        //调用相机
        //创建隐式意图
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted storage the camera starts with no EXTRA_OUTPUT and imageUri keeps its
        // previous value.
        if (hasSdcard()) {
            //动态获取文件名称
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = simpleDateFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
            if (sdkVersion < Build.VERSION_CODES.N) {   //7.0以下的处理方法
                //传递额外数据
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }else {                 //7.0或7.0以上处理方法
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA,tempFile.getAbsolutePath());
                //检查存储权限
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    showToast("请开启存储权限");
                    // Returns without starting the camera, so the user has to grant storage access
                    // and tap again.
                    return;
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
                //传递额外数据
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        //跳转到相机
        activity.startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }


    /**
     * 调用相册的方法
     */
    public void selectImageFromLocal() {
        // Gallery pick; the result comes back under PHOTO_REQUEST_BOOK.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_BOOK);
    }

    /**
     * 调用裁剪的方法
     *
     * @param uri 要裁剪的图片的Uri
     */
    public void startCropActivity(Uri uri,String flag) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("scale", true);
        //拍照返回时直接输出到原图片
        if ("1".equals(flag)){
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }else {
            if (hasSdcard()) {
                int sdkVersion = Build.VERSION.SDK_INT;     //取出手机SDK版本
                //动态获取文件名称
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String filename = simpleDateFormat.format(new Date());
                tempFile = new File(Environment.getExternalStorageDirectory(), filename + ".jpg");
                if (sdkVersion < Build.VERSION_CODES.N) {   //7.0以下的处理方法
                    //传递额外数据
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {                 //7.0或7.0以上处理方法
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                    imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    //传递额外数据
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }
        startActivityForResult(intent, CROP_PHOTO);
    }

    /**
     * 判断手机是否存在sd卡
     */
    public static boolean hasSdcard() {
        // Only a fully mounted state counts; read-only or missing storage returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.dismiss();
        // Any exception from unregistering is caught and logged, so teardown continues.
        try {
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver = null;
                }
                mLocalBroadcastManager = null;
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // The name is sent only when one came back and it differs from the one shown when
                // the screen opened; the label updates before the server replies.
                if (data != null) {
                    String nick = data.getStringExtra("nick");
                    if (nick != null && !nick.equals(nickName)){
                        mRightTvs.get(0).setText(nick);
                        type = 2;
                        mPresenter.changeMineData(type,"",nick,"","");
                    }
                }
                break;
            // 如果是直接从相册获取
            case PHOTO_REQUEST_BOOK:
                if (resultCode == RESULT_OK) {
                    //获取相册返回的uri，直接把返回的uri赋值
                    imageUri = data.getData();
                    startCropActivity(imageUri,"2");
                }
                break;
            case PHOTO_REQUEST_CAREMA:
                if (resultCode == RESULT_OK) {
                    // imageUri still points to where takePhoto asked the camera to write.
                    startCropActivity(imageUri,"1");
                }
                break;
            case CROP_PHOTO:
                //裁剪完之后，一般是直接保存在文件里面了，imageUri就是裁剪完成之后的URI
                if (resultCode == RESULT_OK){
                    // The stream is closed by try-with-resources. The crop output is decoded,
                    // base64-encoded and uploaded. A missing file shows a retry message; other IO
                    // errors are only logged.
                    try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        String base64 = StringHandler.bitmapToBase64(bitmap);
                        mPresenter.changeHeadImg(base64);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showToast("头像获取失败，请重试");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the Umeng analytics session; onResume resumes it.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showProgress() {
        // Relies on init having built loadingDialog.
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * Uses the first userInfo entry. Each field is shown only when it is non-null and neither
     * empty nor the text "null", and the birth date is also skipped when it is "0000-00-00".
     */
    @Override
    public void showData(MineData bean) {
        //头像
        if (bean.getData().getUserInfo().get(0).getPic() != null && !bean.getData().getUserInfo().get(0).getPic().equals("") && !bean.getData().getUserInfo().get(0).getPic().equals("null")){
            GlideImgManager.loadCircleImage(this,bean.getData().getUserInfo().get(0).getPic(),mHeadImg);
        }
        //昵称
        if (bean.getData().getUserInfo().get(0).getNick_name() != null && !bean.getData().getUserInfo().get(0).getNick_name().equals("") && !bean.getData().getUserInfo().get(0).getNick_name().equals("null")){
            mRightTvs.get(0).setText(bean.getData().getUserInfo().get(0).getNick_name());
        }
        //生日
        if (bean.getData().getUserInfo().get(0).getAge() != null && !bean.getData().getUserInfo().get(0).getAge().equals("0000-00-00") && !bean.getData().getUserInfo().get(0).getAge().equals("null")){
            mRightTvs.get(2).setText(bean.getData().getUserInfo().get(0).getAge());
        }
        //性别
        if (bean.getData().getUserInfo().get(0).getSex() != null && !bean.getData().getUserInfo().get(0).getSex().equals("") && !bean.getData().getUserInfo().get(0).getSex().equals("null")){
            mRightTvs.get(1).setText(bean.getData().getUserInfo().get(0).getSex());
        }
        //手机号
        if (bean.getData().getUserInfo().get(0).getMobile() != null && !bean.getData().getUserInfo().get(0).getMobile().equals("") && !bean.getData().getUserInfo().get(0).getMobile().equals("null")){
            modile = bean.getData().getUserInfo().get(0).getMobile();
            // The phone number is masked to its first three digits and everything from index 7 on,
            // so 12345678901 shows as 123****8901.
            mRightTvs.get(3).setText(modile.substring(0,3)+"****"+modile.substring(7));
        }
    }

    @Override
    public void showInfo(String info) {
        // Only this exact message sends the user to login; any other info is just toasted.
        if (info.equals("token过期")){
            showToast("token过期，请重新登录！");
            toActivity(LoginActivity.class);
        }else {
            showToast(info);
        }
    }

    @Override
    public void showChangeData(String result) {
        // On success the overlays close and the profile is fetched again, so the labels show what
        // the server stored.
        if (result.equals("success")){
            dismiss();
            mPresenter.getMineData();
        }else {
            // Only a rejected birth date gets a message, and its label is cleared; other failed
            // changes are silent.
            if (type == 4){
                mRightTvs.get(2).setText("");
                showToast("出生日期不能大于当前日期");
            }
        }
    }

    @Override
    public void showChangeHeadImg(String url) {
        // The upload returns the image url, which is saved as change type 1; its success reply
        // then reloads the profile with the new avatar.
        mPresenter.changeMineData(1,url,"","","");
    }


}
