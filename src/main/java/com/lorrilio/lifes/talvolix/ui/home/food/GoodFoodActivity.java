/*
 * Shows a header image and a tabbed pager of category pages. On init it styles the header and
 * builds a loading dialog. When a network connection is reported, it asks a GoodFoodPresenter to
 * load data for an empty class id. The presenter calls back into showProgress, hideProgress,
 * showData and showInfo; showData fills mTabList and fragments in parallel, one entry per
 * category, and binds them to the ViewPager and TabLayout through TabAdapter. The expand image
 * opens a popup grid of the same titles, where a tapped position selects the matching tab. disiss
 * closes both the loading dialog and the popup and is shared by hideProgress, item selection and
 * onDestroy.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Good_Food_Label_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.GoodFoodEntity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodActivity extends BaseActivity implements GoodFoodContract.GoodFoodView
{
    /**
     * Tab titles, indexed the same way as fragments; TabAdapter reads both by position, so the two
     * lists must stay the same length.
     */
    public List<String> mTabList=new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds only the most recent popup; disiss dismisses whichever one it points to.
     */
    private PopupWindow list_pop;
    public TabLayout mTabLayout;

    public ViewPager mViewPager;

    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    /**
     * 搜索
     */
    public RelativeLayout mSearchLayout;
    public ImageView mTopImg;

    private LoadingDialog dialog1;

    @Override
    public int getContentViewId()
    {
        return R.layout.good_one_frag_layout;
    }

    @Override
    public void init()
    {
        setStatusColor("#FE823B");
        // Built before the request so that showProgress, which the presenter calls first, finds
        // the dialog non-null.
        initLoadingDialog();
        mBgRel.setBackgroundColor(getResources().getColor(R.color.orange_top_bg));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("每日特惠");
        // Passing this makes the activity the view that the presenter reports progress, data and
        // messages to.
        GoodFoodPresenter presenter=new GoodFoodPresenter(this);
        // netType returns 0 for no connection; then only a toast is shown and no request or
        // loading dialog follows, so the pager stays empty.
        if (netType()==0)
        {
            showToast(StringUtils.getNetString());
        }else
        {
            //正式网络请求
            presenter.getFoodData("");
        }

    }

    /**
     * Delegates to NetHelperUtil; 0 is the only value this class checks.
     */
    @Override
    public int netType()
    {
        //网络连接状态，0：无网络
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * 初始化Loading
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();

    }
    /**
     * 点击
     * @param view
     */
    public void setOnClick(View view)
    {
        // The three ids match the views whose listeners the ViewBinder set; any other id falls
        // through and does nothing.
        switch (view.getId())
        {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.expandImg:
                initTabPopupWindow();
                break;
            case R.id.search_layout:
                toActivity(GoodFoodSearchActivity.class);
                break;
        }
    }
    private void initView()
    {
        // Scrollable mode lets many category tabs share one row.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); // 设置tab模式为可滚动
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);// 给ViewPager设置适配器
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the tab titles
        // come from mTabList.
        mTabLayout.setupWithViewPager(mViewPager);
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

    /**
     * 悬浮框显示所有标签
     */
    public void initTabPopupWindow()
    {
        // A new popup, content view and adapter are built on each tap of the expand image,
        // replacing the previous list_pop reference.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.good_food_pop_layout, null);
        RecyclerView currentRecyler=contentView.findViewById(R.id.label_list);
        // Five labels per row.
        currentRecyler.setLayoutManager(new GridLayoutManager(this,5));
        currentRecyler.addItemDecoration(new MyItemDecoration(0, 0, 0, 30));
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        list_pop = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        //设置半透明背景
        ColorDrawable cd = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(cd);

        //允许弹框超出屏幕边界
        list_pop.setClippingEnabled(false);

        //绑定数据，然后设置点击
        Good_Food_Label_Adapter adapter=new Good_Food_Label_Adapter(GoodFoodActivity.this);
        currentRecyler.setAdapter(adapter);
        // The adapter receives the activity's own mTabList, so grid positions line up with tab
        // positions.
        adapter.setData(mTabList);

        //2.设置PopupWindow可获取焦点
        list_pop.setFocusable(true);

        //3、设置PopupWindow外部不可触摸
        list_pop.setOutsideTouchable(false);

        //4、设置PopupWindow在TabLayout下方显示
        list_pop.showAsDropDown(mTabLayout);

        adapter.setOnItemClickListenter(new OnItemClickListenter()
        {
            @Override
            public void setOnItemClickListenter(View view, int psition)
            {
                // psition is the grid index, which equals the tab index because both the grid and
                // the tabs come from mTabList.
                mTabLayout.getTabAt(psition).select();
                // Closes the popup; it also dismisses the loading dialog if that is still showing.
                disiss();
            }
        });
    }
    /**
     * Hands the ViewPager the fragments built in showData; getCount from fragments.size() decides
     * how many pages and tabs exist.
     */
    class TabAdapter extends FragmentPagerAdapter
    {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }

    @Override
    public void showProgress()
    {
        dialog1.show();
    }

    @Override
    public void hideProgress()
    {
        disiss();
    }

    @Override
    public void showData(GoodFoodEntity goodFoodEntiy)
    {
        // Only the title list is cleared here, while fragments is appended to below.
        mTabList.clear();
        GoodFoodEntity.DataBean bean= goodFoodEntiy.getData();
        // The banner is loaded into the top image only when the response carries one.
        if (bean.getBanner()!=null)
        {
            //加载数据
            GlideImgManager.loadImage(this,bean.getBanner(),mTopImg);
        }
        if (bean.getCategory()!=null&&bean.getCategory().size()>0)
        {
            for (int i = 0; i <bean.getCategory().size() ; i++)
            {
                mTabList.add(bean.getCategory().get(i).getClassName());
                GoodFoodSonFragment sonFragment=new GoodFoodSonFragment();
                Bundle bundle=new Bundle();
                //不是全部
                if (i>0)
                {
                    // Index 0 gets an empty bundle, so its fragment has no classId argument; every
                    // later fragment receives its own category's id.
                    bundle.putString("classId",bean.getCategory().get(i).getClassId());
                }
                sonFragment.setArguments(bundle);
                fragments.add(sonFragment);
                // Runs on every pass of the loop; the adapter set on the final pass sees all
                // categories.
                initView();
            }
        }



    }

    @Override
    public void showInfo(String info)
    {
        // The presenter sends this exact string for response code 201; here the stored token and
        // user id are cleared and LoginActivity is opened, while any other message is only
        // toasted.
        if (info.equals("token过期"))
        {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else
        {
            showToast(info);
        }
    }
    /**
     * Each part is null-checked, so this can run before the dialog or popup exists; the dialog is
     * dismissed only while it is showing.
     */
    public void disiss()
    {
        if (dialog1!=null)
        {
            if (dialog1.isShowing())
            {
                dialog1.dismiss();
            }
        }
        if (list_pop != null)
        {
            list_pop.dismiss();
        }
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Closes a dialog or popup still attached to the finishing activity.
        disiss();
    }

}
