/*
 * Hosts the delivery-address flow as a two-page pager that cannot be swiped: page 0 is the address
 * list fragment and page 1 the add/edit fragment. init reads the caller's extras and builds the
 * pager. Each page change updates the title and makes the newly shown fragment call queryAddress.
 * The fragments call back through switchFragment, setId, setPOI and postData; postData sends the
 * address form to the server, together with a come_from value taken from the extras and the user's
 * credentials. Pressing back on the edit page returns to the list instead of closing the activity.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.lzy.okgo.OkGo;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.fragment.AddressAddFragmentNew;
import com.lorrilio.lifes.talvolix.override.ui.fragment.AddressFragmentNew;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends LocationActivity implements ViewPager.OnPageChangeListener {
    public MultipleTitleBar mtb_title;
    TextView title_middle_name;
    MultipleViewPager vp_container;

    private final String[] TITLES = new String[]{"收货地址", "编辑地址"};

    public String mId;          // 收货地址Id
    /**
     * Written only by onPageSelected and read by onBackPressed to choose between leaving and going
     * back to the list.
     */
    private int mPosition;      // 当前页码
    private String mAddressJson;// 定位信息
    public int mFrom;           // 页面（收货地址）来源
    /**
     * Index 0 holds the list fragment and index 1 the edit fragment; every cast in this class
     * relies on that order.
     */
    public  List<Fragment> fragments = new ArrayList<>(); // 列表页与编辑页
    public String mBuId;
    public String mStoreId;
    public int mType = 1;
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        setLocationHideDialog(false);
        mtb_title .setLeftImage (R.mipmap.login_back);
        mtb_title .setTitle ("收货地址")
                .setRightThreeInvisibleImage();
        title_middle_name .setTextColor(getResources().getColor(R.color.black));
        //intent获取地址ID
        Intent mIntent = getIntent();
        if (mIntent .hasExtra( "id") )
        {
            mId = mIntent .getStringExtra( "id") ;
        }
        // from and type arrive as extras and are turned into ints here; mFrom later feeds
        // getComeFrom, and buid and sid are kept as strings.
        mFrom = NumberHelper.getInteger(IntentHelper .getValue( getIntent() ,"from" ), 0 );
        mType = NumberHelper .getInteger( IntentHelper .getValue( getIntent() ,"type" ),1);
        mBuId = IntentHelper .getValue( getIntent() ,"buid" );
        mStoreId = IntentHelper .getValue( getIntent() ,"sid" );
        //添加fragment
        fragments.add(AddressFragmentNew .newInstance());//收货地址Fragment
        fragments.add(AddressAddFragmentNew .newInstance());//编辑地址
        // With scrolling off, pages change only through the setCurrentItem calls in this class.
        vp_container.setScrollable(false);
        vp_container.addOnPageChangeListener( this);
        vp_container.setAdapter( new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position ) {
                return position == 0 ? fragments.get(0) : fragments .get(1);}
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager can restore a saved fragment instead of calling getItem, so the list
                // entry is replaced with the instance actually attached; later casts from
                // fragments then reach the fragment on screen.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;}
            @Override
            public int getCount() {
                // One page per title, so exactly two.
                return TITLES.length ;}
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1 ) {}

    @Override
    public void onPageSelected(int position) {
        mPosition = position ;
        mtb_title .setTitle(TITLES[position] );
        // Each time a page becomes current its fragment reloads, e.g. going back from edit to list
        // runs queryAddress on the list again.
        if (position == 0) {
            ((AddressFragmentNew) fragments .get(0)).queryAddress();
        }
        if (position == 1) {
            ((AddressAddFragmentNew) fragments .get(1)).queryAddress() ;
        }
    }
    @Override
    public void onPageScrollStateChanged(int i) {}
    // Public methods.
    public void switchFragment(int fromFragment) {
        // Indexes of 2 or higher are ignored, so only the two existing pages can be selected.
        if (fromFragment < TITLES.length )
        {
            vp_container .setCurrentItem(fromFragment);
        }
    }
    public void setId(int from , String id ) {
        // Only from == 1 is handled: the id reaches the edit fragment before the pager moves, so
        // it is already set when onPageSelected runs that fragment's queryAddress.
        if (from == 1)
        {
            ((AddressAddFragmentNew) fragments .get(1)).setId(id);
            vp_container .setCurrentItem(from );
        }
    }
    /**
     * Passes type and coordinates unchanged to the edit fragment, whether or not that page is
     * showing.
     */
    public void setPOI(int type, int latitudeE6, int longitudeE6) {
        ((AddressAddFragmentNew) fragments .get(1)).setPOI(type, latitudeE6, longitudeE6) ;
    }


    @Override
    public void successful(int type, BDLocation location ) {
        // The location is stored as filtered JSON before the base class handles it; any throwable
        // from either step is logged rather than thrown back to the location callback.
        try
        {
            mAddressJson = ObjectHelper .filterJson(location);
            super.successful(type ,location );
        }
        catch(Throwable e )
        {Log.e(e);}
    }

    public void onClick(View v ) {
        try {
            // Only the view wired by the binder is handled; the keyboard is hidden first, then the
            // same back logic as the system back key runs.
            if (v.getId() == 2131232953) {
                SystemHelper .hideSoftKeyboard(v);
                onBackPressed();
            }
        } catch(Throwable e )
        {Log.e(e);}
    }

    @Override public void onBackPressed() {
        if (mPosition == 0)
        {//判断收货地址列表是否存在当前收货地址
            // If the list no longer contains the id passed in, the caller gets RESULT_OK with id
            // -1; if it still exists, no result is set before the activity finishes.
            if (!((AddressFragmentNew) fragments .get(0)).hasIdExists(mId) )
            {
                Intent mIntent = new Intent();
                mIntent .putExtra( "id", "-1");
                setResult(RESULT_OK, mIntent) ;
            }
            super.onBackPressed();
        } else
        {
            // On the edit page back shows the list again and resets the edit fragment's id to an
            // empty string.
            vp_container .setCurrentItem(0) ;
            ((AddressAddFragmentNew) fragments .get(1)).setId("" );
        }
    }

    public int getComeFrom () {
        int from = mFrom ;
        // Source 3 is returned unchanged; any other source gives 1 when a store id came in and 0
        // when it did not, e.g. mFrom 2 with no sid extra gives 0.
        if (3 == mFrom )
        {// 来源3原样返回
        } else
        {
            from = TextUtils .isEmpty(mStoreId ) ?
                    0:1;
        }
        return from ;
    }

    public <T, I>
    void postData(String acType, String addressId, String fullname,
                  String mobile, double txLongitude, double latitude,
                  String location_address, String address, String address_str,
                  String doorplate, int default_status,
                  String location_map, String select_map, String select_address,
                  Callback<T, I> callback )
    {
        try{
            // Without a connection no request is built: a toast shows and the dialog is dismissed.
            if (AppHelper.hasConnected())
            {showDialog();
                // The request is a form POST tagged with mContext, and the callback gets its
                // result. Every field is sent with an empty flag array, so params keeps its
                // default behaviour. come_from comes from getComeFrom, and the two user ids and
                // the token come from the application instance. This method dismisses the dialog
                // only on the offline and exception paths.
                final HuiApplication mApplication = HuiApplication.getInstance();
                // App接口
                RequestHelper .execute(OkGo .<T>post(ServerMatcher .buildServer(
                "/TalvoLix_Api/ClientSide/userDeliveryAddress.php" ))
                .tag( mContext )
                .params( "ac_type", acType, new boolean[ 0 ] )
                .params( "address_id", addressId, new boolean[ 0 ] )
                .params( "fullname", fullname, new boolean[ 0 ] )
                .params( "mobile", mobile, new boolean[ 0 ] )
                .params( "longitude", txLongitude, new boolean[ 0 ] )
                .params( "latitude", latitude, new boolean[ 0 ] )
                .params( "location_address", location_address, new boolean[ 0 ] )
                .params( "address" ,address
                , new boolean[ 0 ] )
                .params( "address_str", address_str, new boolean[ 0 ] )
                .params( "doorplate", doorplate, new boolean[ 0 ] )
                .params( "default_status", default_status, new boolean[ 0 ] )
                .params( "location_map", location_map, new boolean[ 0 ] )
                .params( "select_map", select_map, new boolean[ 0 ] )
                .params( "select_address", select_address, new boolean[ 0 ] )
                .params( "come_from", getComeFrom(), new boolean[ 0 ] )
                .params( "userId", mApplication.getUserId_2(), new boolean[ 0 ] )
                .params( "zzUserID", mApplication.getzUserId(), new boolean[ 0 ] )
                .params( "token", mApplication.getTocken(), new boolean[ 0 ] )
                , callback );
            }
            else
            {showToast(StringUtils.getNetString());
                dismissDialog();
            }
        }catch(Throwable e )
        {dismissDialog();
            // A throwable while building or sending the request closes the dialog before it is
            // logged, so the progress dialog does not stay on screen.
            Log.e(e);
        }
    }
}
