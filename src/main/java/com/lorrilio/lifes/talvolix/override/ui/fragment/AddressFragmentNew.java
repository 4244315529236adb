/*
 * Shows a user's delivery addresses in two lists, valid and invalid, inside AddressActivity, and
 * lets the user pick, edit, make default or delete an entry. initialView builds an adapter over
 * mValid and one over mInvalid, then calls queryAddress, whose POST response passes through
 * updatePage to refill those lists in place, mark the activity's current id as selected and
 * refresh both adapters. The set-default and delete requests edit mValid locally once the server
 * accepts them, with no reload. Every dismissDialog call also runs finishRefreshHandler, which
 * shows or hides each list's container by whether that list is empty. The host context is cast to
 * AddressActivity for its type, origin, ids and fragment switching.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewAddressListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NewAddressListDataBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.AddressNewAdapter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressFragmentNew extends BaseFragment {

    /**
     * Assigned and cleared by AddressFragmentNew$$ViewBinder, which is why these fields are
     * package-visible rather than private.
     */
    View valid_container;
    RecyclerView rv_address;
    View invalid_container;
    RecyclerView rv_invalid;

    Button btn_address_add;
    ImageView iv_address_nodata;
    TextView tv_address_nodata;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_new;
    }

    /**
     * Handed to the adapters when they are built; later code changes these lists in place with
     * clear, addAll and remove and then calls notifyDataSetChanged, and never assigns new lists.
     */
    private List<AddressOriginBean> mInvalid = new ArrayList<>();
    private List<AddressOriginBean> mValid = new ArrayList<>();
    private AddressNewAdapter mValidAdapter;

    /**
     * The arguments are an empty Bundle; nothing in this fragment reads them.
     */
    public static AddressFragmentNew newInstance() {
        AddressFragmentNew fragment = new AddressFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initialData() {
        super.initialData();
        // A loading dialog opens before any data arrives; queryAddress also calls showDialog and
        // ends its request paths with dismissAllDialog.
        showDialog();
    }

    @Override
    public void initialView() {
        super.initialView();
        rv_address.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters get the same item layout and the activity's mType.
        mValidAdapter = new AddressNewAdapter(((AddressActivity) mContext).mType, R.layout.item_address_new, mValid);
        rv_address.setAdapter(mValidAdapter);
        // 每一项监听
        mValidAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                if (mContext instanceof AddressActivity) {
                    // A tap returns a choice only when the activity's mFrom is 0 or 3: the id and
                    // the whole address go back with RESULT_OK and the activity finishes; for any
                    // other mFrom a tap does nothing.
                    int from = ((AddressActivity) mContext).mFrom;
                    if (from == 0 || from == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("id", mValid.get(position).id);
                        intent.putExtra("address", mValid.get(position));
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        // 每一项区域监听
        mValidAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                switch (view.getId()) {
                    case R.id.iv_address_update:
                    // Both edit icons hand the tapped address id to the activity's setId, with 1
                    // as the first argument.
                    case R.id.iv_address_update2:
                        ((AddressActivity) mContext).setId(1, mValid.get(position).id);
                        break;
                    case R.id.iv_address_check:
                        // The confirm dialog opens only when the item's state is not equal to 1 by
                        // StringHandler.equals, so tapping the check icon of the current default
                        // does nothing.
                        if (!StringHandler.equals(1, mValid.get(position).state)) {
                            TipsHelper.showWindowWithCancel(mContext, "温馨提示", "是否设为默认地址？", "确定"
                                    , (view1) -> {
                                        try {
                                            // position is read again when the user confirms, so
                                            // the address used is whichever one sits at that index
                                            // in mValid at that moment.
                                            setDefaultAddress(mValid.get(position));
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    });
                        }
                        break;
                    case R.id.iv_address_delete:
                        TipsHelper.showWindowWithCancel(mContext, "温馨提示", "是否删除当前地址？", "确定"
                                , (view1) -> {
                                    try {
                                        deleteAddress(mValid.get(position));
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        rv_invalid.setLayoutManager(new LinearLayoutManager(mContext));
        mInvalidAdapter = new AddressNewAdapter(((AddressActivity) mContext).mType, R.layout.item_address_new, mInvalid);
        rv_invalid.setAdapter(mInvalidAdapter);
        // The query starts only after both adapters exist, so updatePage has adapters to notify.
        queryAddress();
    }

    /**
     * Reached through the binder's debounced listener; only the add button's id is handled.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_address_add:
                    // Before the activity switches to fragment index 1 and changes its title, the
                    // current count of valid addresses is saved under "address"; with three
                    // addresses listed, 3 is stored.
                    SPUtil.put(mContext, "address", mValid.size());
                    ((AddressActivity) mContext).switchFragment(1);
                    ((AddressActivity) mContext).mtb_title.setTitle("新增地址");
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * finishRefreshHandler runs before the base dismissal, so container visibility is brought in
     * line with the lists whenever a dialog is dismissed.
     */
    @Override
    protected Dialog dismissDialog(Boolean... bool) {
        try {
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog(bool);
    }

    // Marks the valid address with the given id as selected
    public boolean hasIdExists(String id) {
        // Returns true and flags only the first non-null address whose id equals id. An empty id
        // or an empty list returns false with no change, and the selected flags of other addresses
        // are left as they were.
        try {
            if (StringHandler.isEmpty(id) || mValid == null || mValid.isEmpty()) {
                return false;
            }
            for (AddressOriginBean address : mValid) {
                if (address != null && TextUtils.equals(id, address.id)) {
                    address.selected = true;
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    private void finishRefreshHandler() {
        try {
            // Each container is hidden when its list is empty; with two valid and zero invalid
            // addresses, only the valid container shows.
            invalid_container.setVisibility(mInvalid.isEmpty() ? View.GONE : View.VISIBLE);
            valid_container.setVisibility(mValid.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private AddressNewAdapter mInvalidAdapter;
    /**
     * Does nothing when data is null. The valid part, the invalid part and the adapter refresh
     * each sit in their own try block, so an exception in one still lets the later ones run.
     */
    private void updatePage(NewAddressListDataBean data) {
        try {
            if (data != null) {
                try {
                    // The list is cleared before refilling, so a null or empty valid list in the
                    // response leaves mValid empty.
                    mValid.clear();
                    List<AddressOriginBean> valid = data.valid;
                    if (valid != null && !valid.isEmpty()) {
                        mValid.addAll(valid);
                    }
                    // The no-data image and text are hidden only when addresses arrived; an empty
                    // result leaves the current visibility as it is.
                    if (!mValid.isEmpty()) {
                        rv_address.setVisibility(View.VISIBLE);
                        iv_address_nodata.setVisibility(View.GONE);
                        tv_address_nodata.setVisibility(View.GONE);
                    }
                    // The address matching the activity's mId is marked before the adapter refresh
                    // below, so the mark shows on the first redraw.
                    hasIdExists(((AddressActivity) mContext).mId);
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    mInvalid.clear();
                    List<AddressOriginBean> invalid = data.invalid;
                    if (invalid != null && !invalid.isEmpty()) {
                        mInvalid.addAll(invalid);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    if (mValidAdapter != null) {
                        mValidAdapter.notifyDataSetChanged();
                    }
                    if (mInvalidAdapter != null) {
                        mInvalidAdapter.notifyDataSetChanged();
                    }
                    // The response's radius, page and capacity are passed back to the activity.
                    if (mContext instanceof AddressActivity) {
                        ((AddressActivity) mContext).setPOI(data.radius, data.page, data.capacity);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 地址列表
     */
    public void queryAddress() {
        try {
            // Without a connection no request is sent: the network message appears as a toast and
            // the dialog is dismissed.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                final HuiApplication app = HuiApplication.getInstance();
                // The request is tagged with the host context, which lets OkGo cancel it by that
                // tag.
                PostRequest post = (PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/userDeliveryAddress.php"))
                        .tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken());
                // The activity supplies the business id, store id and come_from; ac_type "list"
                // selects the listing action of the endpoint that set_default and del also use.
                post.params("business_id", ((AddressActivity) mContext).mBuId);
                post.params("store_id", ((AddressActivity) mContext).mStoreId);
                post.params("come_from", ((AddressActivity) mContext).getComeFrom());
                post.params("ac_type", "list");
                RequestHelper.execute(post, new Callback<NewAddressListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(NewAddressListRespBean model) {
                        try {
                            // The page is refreshed only when statusCodeHandler returns false;
                            // after success, a caught exception or a failure, the dialogs are
                            // dismissed.
                            if (!StatusHandler.statusCodeHandler(mContext, model))
                                updatePage(model.data);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissAllDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissAllDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Sends a set_default request with default_status 1 for this address; the confirm dialog in
     * initialView is its only caller.
     */
    private void setDefaultAddress(final AddressOriginBean address) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                final HuiApplication app = HuiApplication.getInstance();
                PostRequest post = (PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/userDeliveryAddress.php"))
                        .tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken())
                        .params("ac_type", "set_default")
                        .params("address_id", address.id)
                        .params("default_status", 1);
                RequestHelper.execute(post, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean base) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, base)) {
                                showToast(base.msg);
                                // The list is updated locally instead of reloaded: the first
                                // address whose state equals 1 is reset to "0" and the chosen one
                                // set to "1"; states [1,0,0] with the third chosen become [0,0,1].
                                for (AddressOriginBean bean : mValid) {
                                    if (StringHandler.equals(1, bean.state)) {
                                        bean.state = "0";
                                        break;
                                    }
                                }
                                address.state = "1";
                                mValidAdapter.notifyDataSetChanged();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissAllDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissAllDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Sends a del request for this address; the list changes only after the server's status passes
     * statusCodeHandler.
     */
    private void deleteAddress(final AddressOriginBean address) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                final HuiApplication app = HuiApplication.getInstance();
                PostRequest post = (PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/userDeliveryAddress.php"))
                        .tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken())
                        .params("ac_type", "del")
                        .params("address_id", address.id);
                RequestHelper.execute(post, new Callback<BaseRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(BaseRespBean base) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, base)) {
                                // remove drops the first element equal to the bean captured at tap
                                // time. When the last valid address goes, the list is hidden and
                                // the no-data image and text are shown; the invalid container is
                                // not touched here.
                                mValid.remove(address);
                                if (mValid.isEmpty()) {
                                    rv_address.setVisibility(View.GONE);
                                    iv_address_nodata.setVisibility(View.VISIBLE);
                                    tv_address_nodata.setVisibility(View.VISIBLE);
                                }
                                mValidAdapter.notifyDataSetChanged();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissAllDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissAllDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
