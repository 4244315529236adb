/*
 * Shows the user's saved shops as a pull-to-refresh, paged list with swipe-to-delete and a batch
 * "manage" mode. init sets up the title bar, refresh and swipe callbacks, then onLocOrNet checks
 * the network and GPS before myLocation stores the position in HuiApplication and SPUtil and loads
 * page 1 through collectData. collectData sends the stored coordinates with the page number, and
 * showData fills mDataList and the CollectAdapter or shows the empty view. Deletes go through a
 * confirmation popup, then delCollect and delData, whose action depends on whether one swiped row
 * or a batch was chosen. The shared fields page, manager, isManager, isAll, del, pos and ids hold
 * the state between these callbacks.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.CollectAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CollectDataRespBean;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 收藏
 */

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are written by CollectActivity$$ViewBinder.bind and nulled by its
     * unbinder; they are not private so that binder, which is in the same package, can reach them.
     */
    public TextView mTitleTv;
    public TextView mNextTv;
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public SmartRefreshLayout refresh_layout;
    public RelativeLayout mNoDataRel;
    public SwipeMenuRecyclerView mRecyclerview;
    RelativeLayout rlDel;
    LinearLayout llAll;
    TextView tvAll;
    ImageView ivAll;
    TextView tvDel;
    /**
     * Only the first non-null location fix is processed; later callbacks from the location helper
     * are ignored once this is false.
     */
    public boolean isLoc = true;
    /**
     * The page most recently requested, starting at 1; load-more increments it first, and failures
     * or empty pages roll it back.
     */
    public int page = 1;

    /**
     * Passed to CollectAdapter as a string flag: "0" for normal browsing, "1" while manage mode is
     * on.
     */
    public String manager = "0";
    /**
     * The rows on screen, cleared on a page-1 result and extended on later pages; the adapter is
     * built from this list and position-based handlers index into it.
     */
    List<CollectDataRespBean.DataBean.ShopsBean> mDataList = new ArrayList<>();
    CollectAdapter collectAdapter;
    /**
     * Shop ids handed to the delete popup: one id after a swipe delete, or the list from
     * collectAdapter.remove() for a batch delete.
     */
    List<String> ids = new ArrayList<>();
    String del = "0";                                                                            //0代表新进入，1代表单点删除，2代表批量删除
    /**
     * Recreated by initPhonePopupWindow each time a delete is requested.
     */
    PopupWindow delPop;
    /**
     * The adapter position of the swiped row, used by delData to remove just that row after a
     * single delete succeeds.
     */
    int pos;

    /**
     * The view fields are used here directly, so they must already be bound; data loading starts
     * from onLocOrNet rather than from a direct collectData call.
     */
    @Override
    public void init() {
        setStatusColor("#ffffff");
        mTitleTv.setText("我的收藏");
        mNextTv.setVisibility(View.GONE);
        mNextTv.setText("整理");
        //检测网络和位置信息
        onLocOrNet();
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        // Pull-down reloads page 1, while pull-up asks for the next page.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if the request fails or returns no shops,
                // onError or showData lowers it again.
                page++;
                collectData(page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectData(1);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mRecyclerview.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.colorGragy)));// 添加分割线。
        // 侧滑菜单。
        mRecyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        mRecyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * With no network only a toast is shown and nothing loads; with GPS off a dialog offers the
     * location settings; otherwise the location is requested, and that callback loads the list.
     */
    public void onLocOrNet() {
        final int index = netType();
        // A network type of 0 from NetHelperUtil is treated as no connection here.
        if (index == 0) {
            showToast(StringUtils.getNetString());
        } else {
            //判断gps是否打开
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The dialog cannot be dismissed by touching outside or pressing back, so the user
            // must choose one of its two buttons.
            if (!isOpen) {
                //提示后跳到gps设置页
                new AlertDialog.Builder(this).setTitle("通知").setMessage("请开启定位服务").setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 999 is matched in onActivityResult, which asks for the
                        // location once the user comes back from settings.
                        startActivityForResult(intent, 999);
                        dialog.dismiss();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no location request or data load follows
                        // from this branch.
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
            } else {
                myLocation();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the settings page requests a location
        // whether or not GPS was turned on.
        if (requestCode == 999) {
            myLocation();
        }
    }

    /**
     * Requests one position from BDLocationHelper; the callback saves it and then calls
     * collectData with the current page.
     */
    private void myLocation() {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix still loads the list, with whatever coordinates SPUtil stored
                // earlier, or 0 when none were stored.
                if (bdLocation == null) {
                    showToast("定位失败,请检查权限是否打开");
                    collectData(page);
                    return;
                }
                Log.d("TAG", "type->" + bdLocation.getLocType());

                // Clearing the flag before the work keeps a repeated callback from saving the
                // position again or sending a second request.
                if (isLoc) {
                    isLoc = false;
                    Log.d("TAG", "456");
                    String mProvince;
                    String mDistrict;
                    double longitude;
                    double latitude;
                    String cityCode;
                    String mCity = bdLocation.getCity();
                    mProvince = bdLocation.getProvince();
                    mDistrict = bdLocation.getDistrict();
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    cityCode = bdLocation.getCityCode();
                    Log.d("TAG", "loc->" + bdLocation.getProvince());
                    Log.d("TAG", "loc->" + bdLocation.getAddrStr());
                    Log.d("TAG", "loc->" + bdLocation.getCity());
                    Log.d("TAG", "loc->" + bdLocation.getCountry());

                    // A trailing "市" is removed before storing, so "北京市" is saved as "北京"; a null
                    // city is stored as null.
                    if (mCity != null && mCity.endsWith("市")) {
                        mCity = mCity.substring(0, mCity.length() - 1);
                    }
                    HuiApplication.getInstance().setCity(mCity);
                    HuiApplication.getInstance().setDistrict(mDistrict);
                    HuiApplication.getInstance().setLongitude(longitude);
                    HuiApplication.getInstance().setLatitude(latitude);
                    HuiApplication.getInstance().setProvince(mProvince);
                    HuiApplication.getInstance().setCityCode(cityCode);
                    // The coordinates are saved as strings under "longitude" and "latitude", the
                    // keys collectData reads back before each request.
                    SPUtil.put(CollectActivity.this, "city", mCity);
                    SPUtil.put(CollectActivity.this, "mDistrict", mDistrict);
                    SPUtil.put(CollectActivity.this, "longitude", String.valueOf(longitude));
                    SPUtil.put(CollectActivity.this, "latitude", String.valueOf(latitude));
                    SPUtil.put(CollectActivity.this, "mProvince", mProvince);
                    SPUtil.put(CollectActivity.this, "cityCode", cityCode);
                    Log.d("TAG", "sss");
                    collectData(page);
                }
            }
        });
    }

    /**
     * 接口
     */
    public void collectData(int pag) {
        // Reads the user id, zUserId and token from HuiApplication and the saved coordinates from
        // SPUtil, then queries the given page; the result is handled asynchronously by the
        // observer below.
        HuiApplication mHuiApplication = HuiApplication.getInstance();
        String userId = mHuiApplication.getUserId_2();
        String zUserId = mHuiApplication.getzUserId();
        String token = mHuiApplication.getTocken();
        // weidu holds the "longitude" value and jingdu the "latitude" value, and they are sent in
        // that order as v_longitude and v_latitude.
        String weidu = SPUtil.get(this, "longitude", "");
        String jingdu = SPUtil.get(this, "latitude", "");
        Observer<CollectDataRespBean> observer = new Observer<CollectDataRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure both refresh indicators stop and the manage button is hidden, so a
                // failed request leaves no spinner running.
                mNextTv.setVisibility(View.GONE);
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                // Only load-more pages are rolled back: if a request for page 3 fails, page
                // returns to 2 and the next pull-up asks for 3 again; a failed page 1 leaves page
                // at 1.
                if (pag > 1) {
                    page = pag - 1;
                }
                showToast(StringUtils.getNetString());
            }

            @Override
            public void onNext(CollectDataRespBean response) {
                // A non-successful response hides the manage button and passes the response to
                // StatusHandler.
                if (response.isSuccessful()) {
                    showData(response);
                } else {
                    mNextTv.setVisibility(View.GONE);
                    StatusHandler.statusCodeHandler(mContext, response);
                }

                Log.e("Successful -> ", response.isSuccessful());
                Log.e("Response -> ", response);
            }
        };
        // A value never stored is sent as 0, as parseDouble does not accept the empty default.
        double v_longitude = weidu.isEmpty() ? 0 : Double.parseDouble(weidu);
        double v_latitude = jingdu.isEmpty() ? 0 : Double.parseDouble(jingdu);
        // page is set before the request is sent, so showData and onError, which both run later,
        // see the page that was asked for.
        page = pag;
        ApiService.queryCollectData(observer, userId, zUserId, token, v_longitude, v_latitude, pag);
    }

    /**
     * 删除收藏
     *
     * @param shopId
     */
    public void delCollect(List<String> shopId) {
        // Sends one delete request for all the given ids; delData then updates the screen
        // according to del.
        HuiApplication mHuiApplication = HuiApplication.getInstance();
        String userId = mHuiApplication.getUserId_2();
        String zUserId = mHuiApplication.getzUserId();
        String token = mHuiApplication.getTocken();
        String s = shopId.toString();
        // List.toString gives "[12, 34]" for ids 12 and 34, and cutting the first and last
        // characters leaves "12, 34", which is sent as the shop id string.
        String substring = s.substring(1, s.length() - 1);
        Log.d("TAG", substring);
        Observer<CollectDataRespBean> observer = new Observer<CollectDataRespBean>() {
            @Override
            public void onCompleted() {
            }

            // A failed delete shows nothing and leaves the list, del and manage mode unchanged.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CollectDataRespBean response) {
                // Only a non-null response is acted on; a successful one goes to delData and a
                // failed one to StatusHandler.
                if (response != null) {
                    if (response.isSuccessful()) {
                        delData(response);
                    } else {
                        StatusHandler.statusCodeHandler(mContext, response);
                    }
                    Log.e("Successful -> ", response.isSuccessful());
                }

                Log.e("Response -> ", response);
            }
        };

        ApiService.delCollectData(observer, userId, zUserId, token, substring);
    }

    /**
     * 操作成功展示数据
     */
    private void delData(CollectDataRespBean response) {
        // del is "1" only after a swipe delete, so exactly the row at pos is removed locally
        // without asking the server again.
        if ("1".equals(del)) {
            mDataList.remove(pos);
            collectAdapter.notifyDataSetChanged();

        } else {
            // Any other del value, normally "2" from a batch delete, leaves manage mode, resets
            // the adapter to "0", hides the delete bar and reloads page 1 from the server.
            mDataList.clear();
            isManager = false;
            mNextTv.setText("整理");
            manager = "0";
            collectAdapter.setManager("0");
            collectData(1);
            rlDel.setVisibility(View.GONE);
        }

    }

    /**
     * 请求数据展示
     *
     * @param response
     */
    private void showData(CollectDataRespBean response) {
        // Both indicators are finished first, so whichever gesture started this request stops
        // spinning in every branch below.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        CollectDataRespBean.DataBean data = response.getData();
        // A missing data or shops list is handled like an empty page: on page 1 the empty view
        // replaces the list, and in every case load-more is marked as having no more data.
        if (data == null || data.getShops() == null) {
            if (1 == page) {
                mNextTv.setVisibility(View.GONE);
                mNoDataRel.setVisibility(View.VISIBLE);
                refresh_layout.setVisibility(View.GONE);
            }
            refresh_layout.finishLoadMoreWithNoMoreData();
        } else {
            List<CollectDataRespBean.DataBean.ShopsBean> shops = data.getShops();
            Log.d("TAG", "ss" + data.toString());
            // A non-empty page shows the list and the manage button and hides the empty view.
            if (shops.size() > 0) {
                mNoDataRel.setVisibility(View.GONE);
                mNextTv.setVisibility(View.VISIBLE);
                refresh_layout.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows, while later pages are appended after the existing
                // ones.
                if (1 == page) {
                    mDataList.clear();
                }
                mDataList.addAll(shops);
                // The adapter is created on the first non-empty result using the current manager
                // flag; later results only notify it that mDataList changed.
                if (collectAdapter == null) {
                    collectAdapter = new CollectAdapter(this, mDataList, manager);
                    mRecyclerview.setAdapter(collectAdapter);
                } else {
                    collectAdapter.notifyDataSetChanged();
                }
                // The item click listener is set again after every non-empty load.
                setRyAdapter();

            } else {
                if (1 == page) {
                    mNextTv.setVisibility(View.GONE);
                    mNoDataRel.setVisibility(View.VISIBLE);
                    refresh_layout.setVisibility(View.GONE);
                }
                refresh_layout.finishLoadMoreWithNoMoreData();
                // An empty later page undoes the load-more step: with rows shown and page at 3,
                // page drops back to 2 so the next pull-up asks for 3 again.
                if (mDataList.size()>0){
                    page=page-1;
                }
            }
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    public void onClick(View v) {
        // The four ids handled here are the four views given click listeners in
        // CollectActivity$$ViewBinder.
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tab_next:
                // Leaving manage mode resets the label and the adapter flag, hides the delete bar
                // and reloads page 1.
                if (isManager) {
                    isManager = false;
                    mNextTv.setText("整理");
                    manager = "0";
                    collectAdapter.setManager("0");
                    collectData(1);

                    rlDel.setVisibility(View.GONE);
                } else {
                    // Manage mode is only entered with rows present, and rows are only added in
                    // showData after collectAdapter exists, so the adapter is non-null here and in
                    // the later branches.
                    if (mDataList.size() > 0) {
                        isManager = true;
                        mNextTv.setText("完成");
                        manager = "1";
                        collectAdapter.setManager("1");
                        rlDel.setVisibility(View.VISIBLE);
                        // Entering manage mode always starts with the select-all control
                        // unchecked.
                        isAll = false;
                        ivAll.setImageResource(R.mipmap.check_not);
                        tvAll.setText("全选");
                        setRyAdapter();
                    } else {
                        showToast("请收藏店铺");
                    }
                }
                break;

            case R.id.collect_del_tv:
                // The ids come from collectAdapter.remove(); del is set to "2" so that delData
                // treats a successful delete as a batch and reloads.
                ids=collectAdapter.remove();
                del = "2";
                if (ids.size() > 0) {
                    initPhonePopupWindow(ids);
                    // The popup is anchored to the mine_layout view and centred on screen.
                    delPop.showAtLocation((View) findViewById(R.id.mine_layout),
                            Gravity.CENTER, 0, 0);
                } else {
                    showToast("请选择删除店铺");
                }
                break;
            case R.id.collect_all_ll:
                // isAll flips on each tap and the icon and text follow it, then
                // collectAdapter.addAll() or removeAll() is called and the list is redrawn.
                if (isAll) {
                    //选中
                    isAll = false;
                    ivAll.setImageResource(R.mipmap.check_not);
                    tvAll.setText("全选");
                    collectAdapter.addAll();
                } else {
                    //未选中
                    isAll = true;
                    ivAll.setImageResource(R.mipmap.check_sel);
                    tvAll.setText("取消全选");
                    collectAdapter.removeAll();
                }
                collectAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * isManager says whether manage mode is on and is kept in step with manager; isAll says
     * whether the select-all control shows as checked.
     */
    public boolean isManager = false;
    public boolean isAll = false;

    private void setRyAdapter() {
        // In normal mode a tap opens the shop's page through DispatchPage; in manage mode it
        // updates the select-all control from collectAdapter.seleAll().
        collectAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if ("0".equals(manager)) {
                    DispatchPage.dispatchPage(CollectActivity.this, mDataList.get(position), CollectActivity.class.getSimpleName());
                } else {
                    // This keeps the select-all control in step when the user selects or clears
                    // every row one at a time.
                    if (collectAdapter.seleAll()) {
                        isAll = true;
                        ivAll.setImageResource(R.mipmap.check_sel);
                        tvAll.setText("取消全选");
                    } else {
                        isAll = false;
                        ivAll.setImageResource(R.mipmap.check_not);
                        tvAll.setText("全选");
                    }
                }
            }
        });
    }

    /**
     * 设置拉菜单
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one right-side delete item 70dp wide (from dimen dp_70) that fills the
            // row's height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70); // 70dp.
            // MATCH_PARENT 自适应高度，保持和Item一样高

            SwipeMenuItem deleteItem = new SwipeMenuItem(CollectActivity.this)
                    .setBackground(R.color.colorDel)
                    .setImage(R.mipmap.item_coll_del)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.colorWhite))
                    .setTextSize(12)
                    .setWeight(2)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.setOrientation(LinearLayout.HORIZONTAL);
            // 把创建的菜单丢给RecyclerView。
            rightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before handling, so the row slides back whether or not the delete
            // is confirmed.
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            // Position 0 is the delete item, the only item added by mSwipeMenuCreator.
            if (menuBridge.getPosition() == 0) {
                //删除
                ids.clear();
                ids.add(mDataList.get(adapterPosition).getId());
                Log.d("TAG", "删除");
                Log.d("TAG", ids.toString());
                // del and pos are set before the popup opens, and delData reads them when the
                // delete response arrives.
                del = "1";
                pos = adapterPosition;
                if (ids.size() > 0) {
                    initPhonePopupWindow(ids);
                    delPop.showAtLocation((View) findViewById(R.id.mine_layout),
                            Gravity.CENTER, 0, 0);
                } else {
                    showToast("请选择删除店铺");
                }
            }
        }
    };

    /**
     * 显示删除确认弹窗
     */
    private void initPhonePopupWindow(List<String> ids) {
        // Builds a fresh confirmation popup each time; confirming sends the given ids to
        // delCollect and closes it, while cancelling only closes it.
        View view = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView titleTv = view.findViewById(R.id.toast_titleTv);
        TextView docTv = view.findViewById(R.id.toast_docTv);
        Button confirmBtn = view.findViewById(R.id.confirm_btn);
        Button cancelBtn = view.findViewById(R.id.cancle_btn);
        titleTv.setText("温馨提示");
        docTv.setText("是否删除");

        confirmBtn.setWidth(view.getWidth());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPop.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCollect(ids);
                delPop.dismiss();
            }
        });
        // The popup covers the whole window so the dialog is shown over a dimmed screen.
        delPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x20000000 is a mostly transparent black, which dims the content behind the dialog.
        ColorDrawable cd = new ColorDrawable(0x20000000);
        delPop.setBackgroundDrawable(cd);
        // With clipping disabled the popup may extend over areas outside the normal window bounds.
        delPop.setClippingEnabled(false);
    }
}
