/*
 * Shows the user's withdrawal records. init styles the title bar, sets up the list and starts
 * WithDrawRecordPresenter.getRecord, whose results come back through showData or showInfo.
 * showData writes the total and, when records arrive, copies them into dataList. dataList is the
 * same list handed to the adapter, so a clicked position indexes the record whose id opens
 * WithDrawDetailsActivity. The public view fields are set by WithDrawRecordActivity$$ViewBinder.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.WithDrawRecordAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.WithDrawRecordData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawRecordActivity extends BaseActivity implements  WithDrawRecordConstract.WithDrawRecordView {
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mPriceTv;
    public RelativeLayout mNoDataRel;
    public RecyclerView mRecy;
    public RelativeLayout mBg_rel;

    private WithDrawRecordAdapter mAdapter;

    /**
     * The adapter receives this list through setData, and item clicks index into it, so it must
     * stay in step with what the adapter shows.
     */
    List<WithDrawRecordData.DataBean.CashBean> dataList = new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.withdraw_reco_layout;
    }
    @Override
    public void init() {

        setStatusColor("#0DCBC4");

        mTitleTv.setText("提现记录");
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));

        mBg_rel.setBackgroundDrawable(getResources().getDrawable(R.drawable.pack_withdraw_bg));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));


        // The layout manager turns off vertical scrolling, so the list does not scroll by itself.
        mRecy.setLayoutManager(new LinearLayoutManager(this){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // OkGo sends the request asynchronously, and its result reaches showData or showInfo
        // through the presenter's callback.
        new WithDrawRecordPresenter(this).getRecord();

        mAdapter  = new WithDrawRecordAdapter(this);
        mRecy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View v, int p) {
                // p is the adapter position; because dataList holds the same entries that were
                // passed to setData, index p gives the clicked record's id.
                toActivity(WithDrawDetailsActivity.class,"id",dataList.get(p).getId());
            }
        });

    }

    /**
     * The ViewBinder's click listener on the back image calls this; any other view id is ignored.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.tab_image_back){
            finish();
        }
    }



    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showData(WithDrawRecordData data) {
        // The total is compared as text, so only the exact string "0.00" counts as empty; in that
        // case the empty-state layout is shown and the list is hidden.
        if(data.getData().getTotalCahses().equals("0.00")){
            mPriceTv.setText("0.00");
            mNoDataRel.setVisibility(View.VISIBLE);
            mRecy.setVisibility(View.GONE);
        }else {
            mPriceTv.setText(data.getData().getTotalCahses());
        }

        List<WithDrawRecordData.DataBean.CashBean> cash = data.getData().getCash();
        // A null or empty cash list leaves dataList and the adapter unchanged.
        if(cash != null && cash.size() > 0){
            dataList.clear();
            dataList.addAll(cash);
            mAdapter.setData(dataList);
        }

    }

    @Override
    public void showInfo(String info) {
        ToastMgr.builder.display(info, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics page tracking is paired across onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
