/*
 * Shows the service evaluation screen: a titled header, store details, a tag flow, a five-column
 * grid and two face labels that act as a single-choice rating. init relies on the fields the view
 * binder fills. It styles the header, sets up the grid adapter and feeds a fixed tag list into the
 * flow layout. Clicks arrive through setOnClick, which closes the screen on back. For a face, it
 * first greys both faces through setCheckGrey and then turns the tapped one orange. onPause and
 * onResume report the screen's foreground state to MobclickAgent.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Service_eva_Adapter;
import com.lorrilio.lifes.talvolix.adapter.TagAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.inter.OnTagSelectListener;
import com.lorrilio.lifes.talvolix.widget.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/*
服务评价界面
 */
public class Service_Evaluation_Activity extends BaseActivity {
    /**
     * These fields stay public and keep their names, because the view binder assigns them directly
     * as target.mBgRel and so on.
     */
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public List<TextView> mStoreDocs;
    public ImageView mStoreImg;
    public FlowTagLayout mFlowLayout;
    public List<TextView> mExpress;
    public List<EditText> mEraEds;
    public RecyclerView mPutRecy;
    public Button mPostBtn;

    /**
     * Created in init and filled once by initMobileData, so it is null before init runs.
     */
    private TagAdapter<String> mMobileTagAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_service_eva_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("评价");
        // The grid uses five columns. Returning false from canScrollVertically stops the grid from
        // taking vertical scroll gestures itself.
        mPutRecy.setLayoutManager(new GridLayoutManager(Service_Evaluation_Activity.this, 5) {
            // 禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is given only this activity; the grid's items come from the adapter itself.
        Service_eva_Adapter service_eva_adapter = new Service_eva_Adapter(this);
        mPutRecy.setAdapter(service_eva_adapter);

        // 流式布局
        mMobileTagAdapter = new TagAdapter<>(this);
        mFlowLayout.setTagCheckedMode(2);
        mFlowLayout.setAdapter(mMobileTagAdapter);
        mFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
            }
        });

        // This must stay after mMobileTagAdapter is created above, because initMobileData adds
        // straight into that adapter.
        initMobileData();

    }

    private void initMobileData() {
        List<String> mobileList = new ArrayList<>();
        mobileList.add("android");
        mobileList.add("安卓");
        mobileList.add("SDK源码");
        mobileList.add("IOS");
        mobileList.add("iPhone");
        mobileList.add("游戏");
        mobileList.add("fragment");
        mobileList.add("viewcontroller");
        mobileList.add("cocoachina");
        mobileList.add("移动研发工程师");
        mobileList.add("移动互联网");
        mobileList.add("高薪+期权");

        // The whole fixed tag list is handed to the adapter in one onlyAddAll call.
        mMobileTagAdapter.onlyAddAll(mobileList);
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            // Both faces are reset to grey before the tapped one is highlighted, so at most one
            // face looks selected. For example, tapping cry after smile turns smile grey and cry
            // orange.
            case R.id.smileTv:
                // 微笑
                setCheckGrey();
                Drawable drawable = getResources().getDrawable(R.mipmap.smile_check);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first. Without them the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mExpress.get(0).setCompoundDrawables(null, drawable, null, null);
                mExpress.get(0).setTextColor(getResources().getColor(R.color.orange));
                break;
            case R.id.cryTv:
                // 哭
                setCheckGrey();
                Drawable drawable1 = getResources().getDrawable(R.mipmap.cry_check);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                mExpress.get(1).setCompoundDrawables(null, drawable1, null, null);
                mExpress.get(1).setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * Resets both faces to their unchecked icon and grey text. Index 0 is the smile label and
     * index 1 the cry label, following the binder's list order.
     */
    public void setCheckGrey() {
        Drawable drawable = getResources().getDrawable(R.mipmap.smile_nocheck);
        Drawable drawable1 = getResources().getDrawable(R.mipmap.cry_nocheck);
        // Bounds are needed here for the same reason as in setOnClick, since setCompoundDrawables
        // uses them as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mExpress.get(0).setCompoundDrawables(null, drawable, null, null);
        mExpress.get(1).setCompoundDrawables(null, drawable1, null, null);
        mExpress.get(0).setTextColor(getResources().getColor(R.color.grey));
        mExpress.get(1).setTextColor(getResources().getColor(R.color.grey));
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent call in onResume, so the analytics session for this screen
        // follows its foreground state.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
