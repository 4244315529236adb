/*
 * Shows the user's profile page: a pull-to-refresh screen that is filled from data the
 * MineFragPresenter loads. Its clicks open other screens, start a share flow or offer a support
 * call. The presenter is created in onActivityCreated. It is asked for data there, on each
 * pull-to-refresh, when the fragment is shown again and when certain child screens return, and it
 * reports back through showProgress, hideProgress, showData and showInfo. Every load path checks
 * netType first and shows a toast instead of loading when the type is 0. showData also stores tel
 * and parameterBean, which later click handlers depend on.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.ZipHelper;
import com.talvolix.commonlib.util.MD5;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.DocumentHelper;
import com.talvolix.network.helper.TipsHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineFragData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SharedDataRespBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.ui.mine.CollectActivity;
import com.lorrilio.lifes.talvolix.ui.mine.MineDataActivity;
import com.lorrilio.lifes.talvolix.ui.mine.MineFragContract;
import com.lorrilio.lifes.talvolix.ui.mine.MineFragPresenter;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Save_MoneyBill_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.SettingActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * desc 我的个人中心页面
 */
public class MineFragment extends BaseFragment implements MineFragContract.MineFragView
{

    /**
     * Public so that the view binder can assign it. It becomes null after unbinding, so callbacks
     * that arrive later have to check it, as hideProgress and showInfo do.
     */
    public SmartRefreshLayout refresh_layout;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public ImageView mHeadImg;
    public ImageView mWingImg;
    public TextView mActivaBtn;
    public ImageView iv_vip;
    public TextView user_card;
    public TextView mUserDocTv;
    public TextView flag_one;
    public TextView flag_two;
    public TextView mUnderStandTv;
    /**
     * Stays true until the first showData. The loading dialog therefore appears only for loads
     * made before any data has arrived, and later loads show only the refresh spinner.
     */
    private boolean mStatus = true;


    /**
     * These lists are read by index. In mOrderTvs, 0 is the waiting-count badge and 1 is the
     * order-count badge. In mMsgList, 1 is the balance and 3 is the saved money.
     */
    public List<TextView> mOrderTvs;
    public List<TextView> mMsgList;
    public List<RelativeLayout> mListRela;

    private MineFragPresenter mPresenter;
    /**
     * Built by initPhonePopupWindow on first use and reused after that. dismiss() also closes it.
     */
    private PopupWindow phoneppw;
    /**
     * A loading dialog that cannot be cancelled, built in onActivityCreated. showProgress shows it
     * and dismiss() hides it.
     */
    private LoadingDialog dialog1;

    /**
     * Set by showData and null until then. While it is null, the phone click shows a toast instead
     * of the popup.
     */
    private String tel;//电话号码
    /**
     * Set by showData and passed to DispatchPage when activa_btn is clicked. It is null if that
     * click comes before any data.
     */
    private ParameterBean parameterBean;
    private IWXAPI wxapi;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is only logged here, and any logging error is caught so that the view is still
        // returned.
        View view = getMyRootView(inflater, R.layout.mine_frag_layout_old, container);

        try
        {
            Log.e(view);
        } catch (Throwable e)
        {
            Log.e(e);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // A fully transparent status color, which onHiddenChanged applies again whenever the
        // fragment is shown.
        setStatusColor("#00000000");

        mTitleTv.setText("个人中心");
        // The dialog has to exist before the presenter's first load, so that showProgress has
        // something to show.
        initLoadingDialog();
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mBgRel.setBackgroundColor(getResources().getColor(R.color.color_mine));

        // The instance is created with the app id from AppConfig and registered with that same id.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.WEACHAT_ID, true);
        wxapi.registerApp(AppConfig.WEACHAT_ID);


        // The presenter receives this fragment as its view, so its callbacks land in the methods
        // below.
        mPresenter = new MineFragPresenter(this);

        // A network type of 0 is treated as offline. The first load is then skipped and only a
        // toast is shown.
        if (netType() == 0)
        {
            showToast(StringUtils.getNetString());
        } else
        {
            mPresenter.getData();
        }

        // Each pull reloads through the presenter. When online, the spinner is stopped by
        // showData, hideProgress or showInfo.
        refresh_layout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout)
            {
                if (netType() == 0)
                {
                    showToast(StringUtils.getNetString());
                    // No data callback will follow in the offline case, so the refresh spinner has
                    // to be stopped here. In the online case the view callbacks stop it.
                    refresh_layout.finishRefresh();
                } else
                {
                    mPresenter.getData();
                }
            }
        });
    }


    @Override
    public int netType()
    {
        return NetHelperUtil.getNetWorkType(getActivity());
    }


    /**
     * Handles the three extra views. view_1 zips the document folder, view_2 unzips a fixed
     * archive into a fixed folder, and view_3 asks before deleting the document root. A loading
     * dialog is shown first and runnable dismisses it: two seconds later for the file work, at
     * once for view_3. If the dialog cannot be shown, the method returns without doing anything.
     */
    public void multiple(View view)
    {
        final LoadingDialog dialog;
        try
        {
            dialog = LoadingDialog.showDialog("操作中...", getActivity());
        } catch (Throwable e)
        {
            Log.e(e);
            return;
        }

        // Dismissal is wrapped so that a failure is logged rather than thrown from the posted
        // callback.
        final Runnable runnable = () ->
        {
            try
            {
                LoadingDialog.dismissDialog(dialog);
            } catch (Throwable e)
            {

                Log.e(e);
            }
        };

        try
        {
            switch (view.getId())
            {
                case R.id.view_1:
                    try
                    {
                        // The folder to archive. It is deleted once the zip succeeds.
                        final String path = DocumentHelper.generatePathDoc();
                        // The archive path is "<generatePath()>/TalvoLix_API_<formatDate()>.zip",
                        // written next to the folder being zipped.
                        String zpath = StringHandler.format("%s/%s", DocumentHelper.generatePath(), StringHandler.format("%s_API_%s.zip", "TalvoLix", StringHandler.formatDate()));

                        boolean status = ZipHelper.zip(path, zpath);

                        if (status)
                        {
                            Log.e(StringHandler.format("Generate zip %s.", zpath));
                        }

                        // Keeps exactly one of the two. On success the source folder is removed
                        // and the zip is kept; on failure the zip file is removed and the source
                        // is kept.
                        FileHelper.delete(status ? path : zpath);
                        Log.e(StringHandler.format("Zip %s %s.", path, status ? "successful" : "failure"));
                    } catch (Throwable e)
                    {
                        Log.e(e);
                    } finally
                    {
                        // Scheduled in finally, so the dialog is dismissed 2000 ms later even if
                        // zipping throws.
                        view.postDelayed(runnable, 2000);
                    }
                    break;
                case R.id.view_2:
                    try
                    {
                        String path = "source.zip";
                        String target = "unzip_directory";
                        final boolean status = ZipHelper.unzip(path, target);

                        if (status)
                        {
                            Log.e(StringHandler.format("Unzip directory %s.", target));
                        } else
                        {
                            // On failure the target folder is deleted, so a partly extracted
                            // directory is not left behind.
                            FileHelper.delete(target);
                        }

                        Log.e(StringHandler.format("Unzip %s %s.", path, status ? "successful" : "failure"));
                    } catch (Throwable e)
                    {

                        Log.e(e);
                    } finally
                    {
                        view.postDelayed(runnable, 2000);
                    }
                    break;
                case R.id.view_3:
                    // The loading dialog is dismissed at once here, because the confirmation
                    // dialog takes its place.
                    runnable.run();
                    // The callback gets the pressed button index and an array of objects. Any
                    // Dialog among those objects is dismissed first, whichever button was pressed.
                    TipsHelper.showDialog(mContext, "Reset会删除原来的所有数据!", "取消", "确定", (which, objects) ->
                    {
                        try
                        {
                            for (final Object object : objects)
                            {
                                if (object instanceof Dialog)
                                {
                                    if (((Dialog) object).isShowing())
                                    {
                                        ((Dialog) object).dismiss();
                                    }
                                }
                            }
                        } catch (Throwable e)
                        {
                            Log.e(e);
                        }
                        try
                        {
                            // Only which == 1 deletes the whole folder returned by generatePath.
                            // Any other value just closes the dialog.
                            if (1 == which)
                            {
                                FileHelper.delete(DocumentHelper.generatePath());
                            }
                        } catch (Throwable e)
                        {

                            Log.e(e);
                        }
                    });
                    break;
                default:
                    // Other ids only close the dialog after the usual delay.
                    view.postDelayed(runnable, 2000);
                    break;
            }
        } catch (Throwable e)
        {
            try
            {
                // If the switch itself throws, the dialog is still scheduled to close.
                view.postDelayed(runnable, 2000);
                Log.e(e);
            } catch (Throwable e1)
            {
                Log.e(e1);
            }
        }
    }


    /**
     * Routes every click that the binder sends to setOnClick, by view id. The profile views open
     * MineDataActivity with request code 0. The order views open Mine_order_Activity with request
     * code 17, which onActivityResult uses to reload.
     */
    public void setOnClick(View view)
    {
        Intent intent;
        String[] values, keys;
        switch (view.getId())
        {
            case R.id.head_img:
            case R.id.flag_one:
            case R.id.flag_two:
                intent = new Intent(getActivity(), MineDataActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.mine_msgTv:
                toActivity(MessageListActivity.class);
                break;
            case R.id.share_layout:
                if (netType() == 0)
                {
                    showToast(StringUtils.getNetString());
                } else
                {
                    shared();
                }
                break;
            case R.id.save_layout:
                toActivity(Save_MoneyBill_Activity.class);
                break;
            case R.id.address_layout:
                // AddressActivity receives from=1 and type=1. Values are matched to keys by index.
                keys = new String[]{"from", "type"};
                values = new String[]{"1", "1"};
                toActivity(AddressActivity.class, values, keys);
                break;
            case R.id.collect_layout:
                toActivity(CollectActivity.class);
                break;
            case R.id.order_layout:
                // Uses the same request code 17 as the filtered order cases, so a RESULT_OK from
                // any of them triggers a reload.
                toActivityForResult(Mine_order_Activity.class, 17);
                break;
            case R.id.order_wait_tv:
                // The "key" extra chooses which order list opens: 1 here, and 2 to 4 in the cases
                // below.
                keys = new String[]{"key"};
                values = new String[]{"1"};
                toActivityForResult(Mine_order_Activity.class, values, 17, keys);
                break;
            case R.id.order_ing_tv://进行中
                keys = new String[]{"key"};
                values = new String[]{"2"};
                toActivityForResult(Mine_order_Activity.class, values, 17, keys);
                break;
            case R.id.order_succ_tv://完成
                keys = new String[]{"key"};
                values = new String[]{"3"};
                toActivityForResult(Mine_order_Activity.class, values, 17, keys);
                break;
            case R.id.order_can_tv://取消
                keys = new String[]{"key"};
                values = new String[]{"4"};
                toActivityForResult(Mine_order_Activity.class, values, 17, keys);
                break;
            case R.id.sett_layout:
                toActivity(SettingActivity.class);
                break;
            case R.id.activa_btn:
                // parameterBean comes from the last showData. The simple class name tells
                // DispatchPage where the call came from.
                DispatchPage.dispatchPage(mContext, parameterBean, MineFragment.class.getSimpleName());
                break;
            case R.id.mine_phoneTv:
                // tel stays null until showData has run.
                if (tel == null)
                {
                    showToast("该平台暂无客户");
                } else
                {
                    getPhonePopupWindowInstance();
                    // getPhonePopupWindowInstance runs first, so phoneppw is non-null here. The
                    // popup is centred on mine_layout, which is looked up in the activity.
                    phoneppw.showAtLocation((View) getActivity().findViewById(R.id.mine_layout), Gravity.CENTER, 0, 0);
                }
                break;
        }
    }


    /**
     * If the popup already exists it is dismissed, so the next showAtLocation starts from a hidden
     * state; otherwise it is built. Either way, phoneppw is non-null afterwards.
     */
    public void getPhonePopupWindowInstance()
    {
        if (null != phoneppw)
        {
            phoneppw.dismiss();
        } else
        {
            initPhonePopupWindow();
        }
    }


    /**
     * Builds the call popup from toast_pop_layout, showing tel as its text. Cancel closes it
     * through dismiss(), and confirm requests the call permission before dialing.
     */
    private void initPhonePopupWindow()
    {
        View popupWindow = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView titleTv = (TextView) popupWindow.findViewById(R.id.toast_titleTv);
        TextView docTv = (TextView) popupWindow.findViewById(R.id.toast_docTv);
        Button cancle = (Button) popupWindow.findViewById(R.id.cancle_btn);
        Button confirm = (Button) popupWindow.findViewById(R.id.confirm_btn);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView mTimeTv = (TextView) popupWindow.findViewById(R.id.timeTv);
        mTimeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        confirm.setText("呼叫");
        docTv.setText(tel);
        docTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        confirm.setWidth(popupWindow.getWidth());
        cancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirm does nothing unless the popup is currently showing.
                if (null != phoneppw && phoneppw.isShowing())
                {
                    // Requests the permissions that PhoneWidget.build() returns. Only the granted
                    // callback places the call; a denial just shows a toast and leaves the popup
                    // open.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE,
                            new PermissionsResultListener()
                            {
                                @Override
                                public void onPermissionGranted()
                                {
                                    // The CALL action dials straight away without first opening a
                                    // dialer screen, which is why the permission must be granted
                                    // first.
                                    Intent intentPhone = new Intent("android.intent.action.CALL");// 核心意图
                                    intentPhone.setData(Uri.parse("tel:" + tel));// 指定电话号码
                                    startActivity(intentPhone);
                                    // dismiss() also closes the loading dialog if it is showing.
                                    dismiss();
                                }

                                @Override
                                public void onPermissionDenied()
                                {
                                    showToast("已拒绝该权限");
                                }
                            });
                }
            }
        });

        // A full-screen popup over a faint black backdrop: alpha 0x20 is 32 of 255, about 12.5
        // percent. With clipping off, the popup may extend past the screen edges.
        phoneppw = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(cd);
        phoneppw.setClippingEnabled(false);
    }

    public void initLoadingDialog()
    {
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * Closes the loading dialog and the phone popup. Its null checks let it run before either
     * exists. hideProgress and onDestroy both call it.
     */
    public void dismiss()
    {
        if (null != dialog1 && dialog1.isShowing())
        {
            dialog1.dismiss();
        }
        if (phoneppw != null)
        {
            phoneppw.dismiss();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes any windows still showing when the fragment is destroyed.
        dismiss();
    }

    /**
     * Reads the cached share title, description and icon and signs their JSON with MD5, then
     * requests the share data. On success the returned fields replace the cache, and the share
     * popup opens with a URL that carries the user name and id.
     */
    public void shared()
    {


        HuiApplication application = HuiApplication.getInstance();
        String userId = application.getUserId_2();
        String zzUserId = application.getzUserId();
        String token = application.getTocken();
        // Cached values default to empty strings, so before any successful share the signed JSON
        // holds three empty values.
        String sharetitle = SPUtil.get(getActivity(), "sharetitle", "");//分享的标题
        String describe = SPUtil.get(getActivity(), "describe", "");//描述
        String shareicon = SPUtil.get(getActivity(), "shareicon", "");//分享的图标

        Gson gson = new Gson();
        // Gson writes the map in HashMap iteration order, so the MD5 signature depends on that key
        // order.
        Map<String, String> maps = new HashMap<>();
        maps.put("title", sharetitle);
        maps.put("describe", describe);
        maps.put("icon", shareicon);
        String json = gson.toJson(maps);
        String sign = MD5.GetMD5Code(json);

        // Errors show the network message. Completion causes no UI change.
        ApiService
                .querySharedData(new Observer<SharedDataRespBean>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Log.e(e);
                        showToast(StringUtils.getNetString());
                    }

                    @Override
                    public void onNext(SharedDataRespBean shareBean)
                    {
                        // Nothing happens if the body, its data or the url is null. Only a
                        // response that is not successful is passed to StatusHandler.
                        if (shareBean != null)
                        {
                            if (shareBean.isSuccessful())
                            {
                                if (shareBean.getData() != null)
                                {
                                    SharedDataRespBean.DataBean dataBean = shareBean.getData();
                                    if (dataBean.getUrl() != null)
                                    {
                                        String shareUrl = dataBean.getUrl();
                                        String describe = dataBean.getDescribe();
                                        String shareicon = dataBean.getIcon();
                                        String sharetitle = dataBean.getTitle();
                                        // Both query values are encoded with Uri.encode. For
                                        // example, a user name "a b" becomes "a%20b".
                                        String formatUrl = shareUrl + "?username=" + Uri.encode(HuiApplication.getInstance().getUserName())
                                                + "&zz_userid=" + Uri.encode(HuiApplication.getInstance().getzUserId());
                                        // Cached so that the next share request signs these
                                        // updated fields.
                                        SPUtil.put(getActivity(), "shareUrl", formatUrl);
                                        SPUtil.put(getActivity(), "sharetitle", sharetitle);
                                        SPUtil.put(getActivity(), "describe", describe);
                                        SPUtil.put(getActivity(), "shareicon", shareicon);

                                        shareThirdPlatform(sharetitle, describe, shareicon, formatUrl);
                                    }
                                }
                            } else
                            {
                                StatusHandler.statusCodeHandler(mContext, shareBean);
                            }

                        }
                    }
                }, userId, zzUserId, token, "1", sign);


    }

    /**
     * 分享到第三方
     *
     * @param title
     * @param content
     * @param icon
     * @param url
     */
    public void shareThirdPlatform(final String title, final String content, final String icon, final String url)
    {
        try
        {
            View view = View.inflate(mContext, R.layout.share_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView view1 = view.findViewById(R.id.share_one_tv);
            TextView view2 = view.findViewById(R.id.share_two_tv);
            RelativeLayout cancleRela = view.findViewById(R.id.cancle_share_layout);

            View.OnClickListener listener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (v.getId())
                    {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            // share_one_tv passes 1 and share_two_tv passes 0 as the first
                            // argument to SharedHelper.
                            SharedHelper.shareThirdPlatform(v.getId() == R.id.share_one_tv ? 1 : 0, title, content, icon, url);
                            break;
                        case R.id.cancle_share_layout:

                            break;
                    }
                    // Every handled click, cancel included, closes the popup.
                    popupWindow.dismiss();
                }
            };

            view1.setOnClickListener(listener);
            view2.setOnClickListener(listener);
            cancleRela.setOnClickListener(listener);

            // Closes the popup on the back key while it is showing. setFocusable(true) below lets
            // the popup window receive key events.
            view.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && popupWindow.isShowing())
                    {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            // Placed at bottom centre and raised by the virtual navigation bar height when there
            // is one, so the sheet sits above that bar.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);

        } catch (Throwable e)
        {
            Log.e(e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 comes from MineDataActivity. The screen reloads when the returned "flag" extra
        // equals "success".
        if (0 == requestCode && data != null)
        {
            String flag = data.getStringExtra("flag");
            if (flag.equals("success"))
            {
                mPresenter.getData();
            }
        }

        // Request 17 comes from the order screens, and the screen reloads only on RESULT_OK.
        if (17 == requestCode && Activity.RESULT_OK == resultCode)
        {
            mPresenter.getData();//订单状态发生改变的刷新
        }
    }

    @Override
    public void showProgress()
    {
        // Shows the dialog only before the first data arrives, because showData sets mStatus to
        // false.
        if (null != dialog1 && mStatus)
        {
            dialog1.show();
        }
    }

    @Override
    public void hideProgress()
    {
        // Ends both the loading dialog and the refresh spinner. refresh_layout may be null once
        // the views are unbound.
        dismiss();
        if (refresh_layout != null)
        {
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void showData(MineFragData data)
    {
        // From here on, showProgress no longer shows the loading dialog.
        mStatus = false;
        refresh_layout.finishRefresh();
        MineFragData.DataBean dataBean = data.getData();
        // tel and parameterBean are kept for the phone and activate clicks.
        tel = dataBean.getTel();


        parameterBean = dataBean.dredge_member;

        MineFragData.DataBean.UserInfoBean userInfoBean = dataBean.getUserInfo();
        try
        {
            // StringHandler.equals(1, ...) turns each flag into a boolean. Any value that does not
            // match hides the view or clears the state.
            mWingImg.setVisibility(StringHandler.equals(1, dataBean.isTiaraIcon) ? View.VISIBLE : View.GONE);//默认false不显示

            boolean is_partner = StringHandler.equals(1, userInfoBean.is_partner);//默认false不显示

            boolean is_vip = StringHandler.equals(1, userInfoBean.is_vip);//默认false不显示

            /**
             * flag_one(会员类型)与flag_two(合伙人)的背景
             */
            flag_one.setBackgroundResource(!is_partner ? R.drawable.flag_one_shape : R.drawable.flag_one_multiple_shape);
            flag_two.setBackgroundResource(R.drawable.flag_two_multiple_shape);

            /**
             * 合伙人标识（此处id为flag_two）
             */
            flag_two.setText(userInfoBean.partner_txt);
            // The selected state follows the partner flag, which lets the drawable change with it.
            flag_two.setSelected(is_partner);


            /**
             * 会员类型（此处id为flag_one）
             */
            flag_one.setText(userInfoBean.vip_txt);
            flag_one.setSelected(is_vip);

            // The partner tag is hidden for users who are not partners. The membership tag is
            // always shown.
            flag_two.setVisibility(is_partner ? View.VISIBLE : View.GONE);
            flag_one.setVisibility(View.VISIBLE);

            // A card error is logged here, after the tags above have already been set.
            try
            {
                MineFragData.DataBean.CardInfoBean cardInfo = dataBean.cardInfo;
                if (cardInfo != null)
                {
                    mUserDocTv.setTextColor(getResources().getColor(R.color.grey_six));//显示文字
                    mUserDocTv.setText(StringHandler.defVal(cardInfo.endTxt, StringHandler.format("有效期至：%s", cardInfo.endTime)));
                    user_card.setVisibility(View.VISIBLE);
                    user_card.setText(cardInfo.cardId);
                }
            } catch (Throwable e)
            {
                Log.e(e);
            }
        } catch (Throwable e)
        {
            Log.e(e);
        }

        // This branch tests the raw is_vip string. null, empty, "null" and "0" count as not VIP,
        // so any other value, such as "2", counts as VIP, unlike the equals(1, ...) test above.
        String is_vip = userInfoBean.getIs_vip();
        if (is_vip != null && !is_vip.equals("") && !is_vip.equals("null") && !is_vip.equals("0"))
        {
            //是VIP
            mActivaBtn.setVisibility(View.GONE);
            mUnderStandTv.setVisibility(View.GONE);
            iv_vip.setVisibility(View.VISIBLE);
        } else
        {
            //不是VIP
            try
            {
                mUserDocTv.setTextColor(getResources().getColor(R.color.grey_nin));//显示文字
                // The default hint is shown when cardInfo is missing or its endTxt is empty.
                if (dataBean.cardInfo == null || StringHandler.isEmpty(dataBean.cardInfo.endTxt))
                {
                    mUserDocTv.setText("会员可享有更多优惠服务");
                }
            } catch (Throwable e)
            {
                Log.e(e);
            }

            mActivaBtn.setText("去激活 →");
            mActivaBtn.setVisibility(View.VISIBLE);
            mUnderStandTv.setVisibility(View.GONE);
            iv_vip.setVisibility(View.GONE);
        }

        // A non-empty cardDesc overrides the button text set in either branch above. cardType 0
        // then hides the button even for users who are not VIP.
        if (!StringHandler.isEmpty(dataBean.cardDesc))
        {
            mActivaBtn.setText(StringHandler.format("%s →", dataBean.cardDesc));
            mActivaBtn.setVisibility(dataBean.cardType == 0 ? View.GONE : View.VISIBLE);
        }

        //头像
        if (dataBean.getUserInfo().getHeadPic() != null
                && !dataBean.getUserInfo().getHeadPic().equals("") && !dataBean.getUserInfo().getHeadPic().equals("null"))
        {
            // The image is loaded only for a usable head picture value. Otherwise the current
            // image is left as it is.
            GlideManager.imageLoader(getActivity(), mHeadImg, dataBean.getUserInfo().getHeadPic(), R.mipmap.user_image_icon);
        }

        //余额
        if (dataBean.getBalance() == null)
        {
            // Index 1 of mMsgList is the balance view.
            mMsgList.get(1).setText("0.00");
        } else
        {
            mMsgList.get(1).setText(dataBean.getBalance());
        }

        //节省的钱
        if (dataBean.getSaveMoney() == null)
        {
            // A missing saved amount shows 0.00 without the 元 suffix that a present amount gets.
            mMsgList.get(3).setText("0.00");
        } else
        {
            mMsgList.get(3).setText(dataBean.getSaveMoney() + "元");
        }

        //订单数
        if (dataBean.getOrderNum() == null || dataBean.getOrderNum().equals("") || dataBean.getOrderNum().equals("null") || dataBean.getOrderNum().equals("0"))
        {
            // The same null, empty, "null" and "0" test hides the badge instead of showing a zero
            // count.
            mOrderTvs.get(1).setVisibility(View.GONE);
        } else
        {
            mOrderTvs.get(1).setText(dataBean.getOrderNum());
            mOrderTvs.get(1).setVisibility(View.VISIBLE);
        }

        //等待中订单数
        if (dataBean.getWaitNum() == null || dataBean.getWaitNum().equals("") ||
                dataBean.getWaitNum().equals("null") || dataBean.getWaitNum().equals("0"))
        {
            mOrderTvs.get(0).setVisibility(View.GONE);
        } else
        {
            mOrderTvs.get(0).setText(dataBean.getWaitNum());
            mOrderTvs.get(0).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(String info)
    {
        // refresh_layout may be null if this arrives after the views are unbound.
        if (refresh_layout != null)
        {
            refresh_layout.finishRefresh();
        }
        // Only an exact match on this message logs the user out. The token and user id are
        // cleared, then the login screen is opened.
        if (info.equals("token过期"))
        {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else
        {
            showToast(info);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the status color is applied again and the
        // data reloads when online.
        if (!hidden)
        {
            setStatusColor("#00000000");
            if (netType() == 0)
            {
                showToast(StringUtils.getNetString());
            } else
            {
                mPresenter.getData();
            }
        }
    }
}
