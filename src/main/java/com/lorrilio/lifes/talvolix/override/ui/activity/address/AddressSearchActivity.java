/*
 * Shows a city search screen with a keyword box that widens while in use and a result list backed
 * by the shared mAddressNewBeans list. Every text edit and every search action rebuilds that list
 * through findKeywords and refreshes the adapter. Tapping a row sends that row's id to
 * queryCityChoose. A good reply is written to preferences and to the application's user fields,
 * and then LoginActivity opens. The global layout listener added in init is removed again in
 * onDestroy.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressNewBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CityChooseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityChooseDataBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.AddressSearchAdapter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;

import rx.Observer;

public class AddressSearchActivity extends BaseActivity {
    AppCompatImageView iv_back;          // 返回
    AppCompatEditText et_search;         // 关键字
    AppCompatImageView iv_cancel;        // 重置
    View view_line;                      // 分割线
    AppCompatTextView tv_search;         // 搜索
    AppCompatTextView tv_tips;           // 提示
    RecyclerView rv_container;           // 筛选结果
    SmartRefreshLayout srl_container;    // 筛选结果
    /**
     * Read from et_search once in init; resetLayout changes this same object and applies it again.
     */
    private RelativeLayout.LayoutParams mLayoutParams;                                           // 输入框布局参数
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Kept so onDestroy removes the listener from the same observer it was added to.
     */
    private ViewTreeObserver mViewTreeObserver;
    private String                      mKeywords;                                               // 关键字
    /**
     * The adapter holds this same list, so it is cleared and filled in place and the field is
     * never reassigned.
     */
    private final ArrayList<AddressNewBean> mAddressNewBeans = new ArrayList<>();// 地址集合
    private AddressSearchAdapter        mAddressSearchAdapter;                                   // 适配

    @Override
    public void init() {
        setStatusColor(Color.WHITE);
        // 1.设置关闭刷新mode
        srl_container .setEnableRefresh(false);
        // 2.设置关闭加载更多
        srl_container .setEnableLoadMore(false);
        // 3.设置关闭嵌套
        rv_container .setNestedScrollingEnabled(false);
        // 4.创建展示View
        rv_container .setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is kept in a field so findKeywords can notify it after refilling the shared
        // list.
        rv_container .setAdapter(mAddressSearchAdapter = new AddressSearchAdapter(mContext, mAddressNewBeans));
        // 5.点击事件
        mAddressSearchAdapter .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override public void onItemClick(View v, int position)
            {
                super.onItemClick(v, position);
                // position indexes the same list the adapter shows; a null entry is skipped and no
                // request is made.
                final AddressNewBean mAddressNewBean = mAddressNewBeans .get(position);
                if (mAddressNewBean != null)
                {queryCityChoose(mAddressNewBean .id );
                }
            }
        });
        // 6.关键字输入展示相关布局属性
        mLayoutParams = (RelativeLayout.LayoutParams) et_search .getLayoutParams();
        et_search .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus)
            {
                // The box stays wide while it holds text, even after focus is lost, and shrinks
                // only when it is both unfocused and empty.
                resetLayout( hasFocus || !TextUtils.isEmpty(et_search .getText()));
                Log.e(v, hasFocus) ;
            }
        } );
        // 7.监听文本变更
        et_search .addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after )
            {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count )
            {//1.控制重置显示
                // The cancel icon shows for any non-empty text and hides when the text is empty.
                iv_cancel .setVisibility(
                        s.length() > 0 ?
                        View.VISIBLE:View.GONE);
            }
            @Override public void afterTextChanged(Editable s)
            {//2.筛选关键字
                // Runs on every edit, including the clear done by iv_cancel, so the list is
                // rebuilt even for empty text.
                findKeywords(s .toString()) ;
            }
        });
        et_search .setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {//2.搜索键触发搜索
                // Only the keyboard's search action is consumed; any other action returns false
                // and gets the default handling.
                if (EditorInfo .IME_ACTION_SEARCH == actionId )
                {
                    handlerSearchProduct();
                    return true;
                }
                return false;
            }
        });
        // Only the right padding is set to 0; left, top and bottom keep their values.
        et_search .setPadding(
                et_search.getPaddingLeft()
                ,et_search.getPaddingTop()
                ,0
                ,et_search.getPaddingBottom());// 去掉右内间距


        //GlobalLayout监听
        mViewTreeObserver = mContext .getWindow().getDecorView().getViewTreeObserver();
        mViewTreeObserver .addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout()
            {
            }
        });
    }

    @Override public int getContentViewId() {
        return R.layout.activity_address_search;
    }

    /**
     * The switch covers the five ids the binder wires; tv_tips and any other id do nothing.
     */
    public void onViewClicked(View view )
    {
        switch (view.getId())
        {
        case R.id.iv_back:
            finish();
            break;
        case R.id.et_search:
            // Tapping the box widens it at once, whether or not it already has focus.
            resetLayout( true) ;
            break;
        case R.id.iv_cancel:
            // Clearing the text also hides the icon through onTextChanged; it is hidden here as
            // well.
            et_search .setText("");
            view .setVisibility(View .GONE );
            break;
        case R.id.tv_search:
            handlerSearchProduct();
            break;
        case R.id.tv_tips:
            break;
        default:
            break;
        }
    }


    // OverrideActivity.

    @Override protected void onDestroy() {
        try {
            //销毁GlobalLayout
            if (mViewTreeObserver != null)
            {
                if (mOnGlobalLayoutListener != null)
                {
                    // The listener is removed before both references are dropped; a throwable is
                    // logged and super.onDestroy still runs.
                    mViewTreeObserver .removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    mOnGlobalLayoutListener = null;
                }
                mViewTreeObserver = null;
            }
        } catch(Throwable e )
        {Log.e(e .toString());}
        super.onDestroy();
    }

    // Internal methods.

    private void resetLayout(boolean visible ) {
        try
        {
            // When visible, text is vertically centred, the box sits left of iv_cancel and fills
            // the width. Otherwise text is fully centred, the LEFT_OF rule is cleared with anchor
            // 0 and the width wraps the content.
            et_search .setGravity(
                    visible ?
                    Gravity.CENTER_VERTICAL:Gravity.CENTER);
            if (visible)
            {
                mLayoutParams .addRule(RelativeLayout.LEFT_OF ,iv_cancel.getId()) ;
            }
            else
            {
                mLayoutParams .addRule(RelativeLayout.LEFT_OF ,0) ;
            }
            mLayoutParams .width = visible ?
                    ViewGroup .LayoutParams .MATCH_PARENT:ViewGroup .LayoutParams .WRAP_CONTENT ;
            // Setting the params again makes the box lay out with the changes made above.
            et_search .setLayoutParams(mLayoutParams);
        }catch(Throwable e )
        {Log.e(e .toString());}
    }
    private void handlerSearchProduct() {
        try
        {//1.获取关键字
            // Only reads and trims the field; the text is left in place.
            mKeywords = getSearchText();
            //2.判断关键字
            if (StringHandler.isEmpty(mKeywords))
            {
                showToast("请输入城市名称") ;
            } else
            {
                // Clearing focus fires the focus listener, which keeps the box wide because it
                // still holds text.
                et_search.clearFocus();
                findKeywords(mKeywords) ;
            }
        } catch(Throwable e )
        {Log.e(e.toString());}
    }
    private String getSearchText() {
        String keywords = "";
        try
        {
            // Returns an empty string when the field is unbound or reading it throws.
            if (et_search != null)
            {
                keywords = StringHandler.trim(et_search.getText()) ;
            }
        } catch(Throwable e )
        {Log.e(e.toString());}
        return keywords;
    }
    private void findKeywords(String keywords ) {
        try {
            mAddressNewBeans .clear();
            AddressNewBean mAddressNewBean ;
            // Always adds exactly 100 rows with ids 1 to 100. Each name is the keyword followed by
            // the id, or all followed by the id when the keyword is empty; e.g. keyword bei gives
            // bei1 to bei100.
            for(int i = 0; i < 100 ; i++)
            {
                mAddressNewBean = new AddressNewBean() ;
                mAddressNewBean.id = String .valueOf(i +1)  ;
                mAddressNewBean.name = StringHandler.format("%s%s",
                        TextUtils.isEmpty(keywords) ?
                        "all":keywords,mAddressNewBean.id) ;
                mAddressNewBeans .add(mAddressNewBean );
            }
            // The adapter shares this list, so a notify is all that is needed to show the new
            // rows.
            mAddressSearchAdapter .notifyDataSetChanged();
        } catch(Throwable e )
        {Log.e(e.toString());}
    }

    private void updateCityInfo (CityChooseDataBean cityChooseDataBean ) {
        // A null data bean changes nothing and opens no screen.
        if (cityChooseDataBean != null)
        {
            SPUtil.put( "isCity",true);
            SPUtil.put("isFirst" ,false );
            final String mUserId = cityChooseDataBean.userId;
            SPUtil.put("userId",mUserId);
            final String mUserName = cityChooseDataBean.userName;
            SPUtil.put("userName",mUserName);
            SPUtil    .put("newCity" ,cityChooseDataBean.countryName);
            // The application gets the same user id and name that were just saved to preferences,
            // so both stores hold the same values.
            HuiApplication .getInstance() .setUserId(mUserId )
                    .setUserName(mUserName );

            // Opens LoginActivity with the extra go_back set to 9.
            toActivity(LoginActivity .class ,
                    "go_back" ,9 );
        }
    }


    //重新选择城市
    private void queryCityChoose(String cityId) {
        // When netType returns 0 only a toast shows; no dialog or request is started.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            showDialog();
            // The dialog closes in onCompleted or onError; onNext never closes it.
            ApiService .queryCityChoose(new Observer<CityChooseRespBean>() {
                @Override public void onCompleted() {
                    dismissDialog();
                }
                @Override public void onError(Throwable e) {
                    dismissDialog();
                    Log .e(e .toString());
                }
                @Override public void onNext(CityChooseRespBean mCityChooseRespBean) {
                    try
                    {
                        // The data is applied only when statusCodeHandler returns false; a true
                        // result leaves the saved city and user info unchanged.
                        if(!StatusHandler.statusCodeHandler(mContext, mCityChooseRespBean))
                        {
                            CityChooseDataBean mCityChooseDataBean = mCityChooseRespBean.data;
                            updateCityInfo(mCityChooseDataBean) ;
                        }
                    }
                    catch (Throwable e) {
                        // A throwable while applying the reply is logged and goes no further, so
                        // the Observer does not rethrow it.
                        Log .e(e .toString());
                    }
                }
            },cityId );
        }
    }
}
