/*
 * Loads the bookable days and time slots of a shop, lets the user choose one and submits the
 * booking. The date query fills mDates and adds one tab per day. Selecting a tab runs showDay,
 * which copies that day's slots into mTimes, the list the adapter shows, and records the index in
 * mDay. pick marks one slot as selected. confirm reads the selected slot (or its selected
 * sub-slot) with mDates.get(mDay).date and the intent extras, places the order, then opens the
 * matching success screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarDateBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarTimeBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WashCarOrderRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.WashCarDateAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Books a car wash at a shop with a wash card: pick a day (tabs) and a free time slot, then
 * confirm. Started for a result by ProfessWashActivity with the extras tag, serverId,
 * serverSmallId, plateNumber, paramId, cardId, shopName, shopId and times; RESULT_OK on success.
 */
public class WashCarOrderActivity extends BaseActivity {

    /**
     * Days from the last date query; tab positions match its indexes one to one.
     */
    private final List<WashCarDateBean> mDates = new ArrayList<>();
    /**
     * Backing list of mAdapter; it is final and changed only in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private final List<WashCarTimeBean> mTimes = new ArrayList<>();
    private WashCarDateAdapter mAdapter;
    private TabLayout tab_layout;
    /**
     * Index into mDates of the day on screen; confirm takes the booking date from it.
     */
    private int mDay;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wash_car_order;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ((MultipleTitleBar) findViewById(R.id.mtb_title)).setLeftImage(R.mipmap.login_back)
                .setRightThreeInvisibleImage().setTitle("预约洗车");
        ((TextView) findViewById(R.id.tv_shop)).setText(getIntentData("shopName"));
        ((TextView) findViewById(R.id.tv_plate)).setText(getIntentData("plateNumber"));
        tab_layout = findViewById(R.id.tab_layout);
        RecyclerView rv = findViewById(R.id.rv_container);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter = new WashCarDateAdapter(R.layout.item_washcar_date, mTimes));
        mAdapter.setOnItemClickListener((adapter, view, position) -> pick(mTimes.get(position)));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showDay(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        showDialog();
        ApiService.queryWashCarDate(new Observer<WashCarOrderRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(WashCarOrderRespBean bean) {
                // A status the handler deals with, or a reply without reserve_time, leaves the
                // current tabs and slots as they were.
                if (StatusHandler.statusCodeHandler(mContext, bean) || bean.data == null || bean.data.reserve_time == null) return;
                mDates.clear();
                mDates.addAll(bean.data.reserve_time);
                // addTab selects the first tab added to an empty layout, which calls showDay
                // through the listener; the explicit showDay(0) below also covers an empty day
                // list.
                tab_layout.removeAllTabs();
                for (WashCarDateBean date : mDates) {
                    tab_layout.addTab(tab_layout.newTab().setText(StringHandler.format("%s\n%s", date.day, date.date)));
                }
                showDay(0);
            }
        }, getIntentData("serverId"), getIntentData("serverSmallId"), getIntentData("plateNumber"),
                getIntentData("cardId"), getIntentData("shopId"));
    }

    private void showDay(int day) {
        mDay = day;
        mTimes.clear();
        // An index past the list, or a day without slots, leaves the slot list empty; for example,
        // showDay(0) with no dates just clears it.
        if (day < mDates.size() && mDates.get(day).timeInterval != null) mTimes.addAll(mDates.get(day).timeInterval);
        mAdapter.notifyDataSetChanged();
    }

    /** Reserved, full or past slots can't be picked; picking one clears the others of that day. */
    private void pick(WashCarTimeBean time) {
        if (time.is_reserve == 1 || time.sum_status == 1 || time.status == 1) return;
        // Only one slot of the day stays selected: the picked one becomes true and every other one
        // false.
        for (WashCarTimeBean t : mTimes) t.select = t == time;
        // open flips on every pick of the same slot, so tapping it twice sets it back.
        time.open = !time.open;
        mAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        WashCarTimeBean picked = null;
        // If several slots are marked, the last one in list order wins.
        for (WashCarTimeBean t : mTimes) if (t.select) picked = t;
        if (picked == null) {
            showToast("请选择预约时间");
            return;
        }
        String time = picked.time;
        // A slot with sub-slots counts only through a selected sub-slot, whose time replaces the
        // slot's own; if none is selected, the same prompt is shown.
        if (picked.sub_time != null && !picked.sub_time.isEmpty()) {
            time = null;
            for (WashCarTimeBean t : picked.sub_time) if (t.select) time = t.time;
            if (time == null) {
                showToast("请选择预约时间");
                return;
            }
        }
        HuiApplication app = HuiApplication.getInstance();
        showDialog();
        ApiService.orderWashCar(new Observer<WashCarOrderRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("请稍后重试");
            }

            @Override
            public void onNext(WashCarOrderRespBean bean) {
                if (StatusHandler.statusCodeHandler(mContext, bean) || bean.data == null) return;
                String smallId = getIntentData("serverSmallId");
                // added_service 1 sends the user to the screen for extra services, otherwise to
                // the plain booking result; both get the new reserveId.
                if (bean.data.added_service == 1) {
                    AppointmentSuccessfulAddedActivity.startActivity(bean.data.reserveId, smallId, 3, 0);
                } else {
                    AppointmentSuccessfulActivity.startActivity(bean.data.reserveId, smallId, 4, 0);
                }
                // RESULT_OK tells the caller that the booking went through.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, app.getUserId_2(), app.getzUserId(), app.getTocken(), toInt(getIntentData("serverId")),
                toInt(getIntentData("serverSmallId")), getIntentData("paramId"), getIntentData("plateNumber"),
                toInt(getIntentData("cardId")), "", getIntentData("shopId"), 1, mDates.get(mDay).date, time,
                toInt(getIntentData("times")));
    }

    /**
     * Missing or non-numeric extras become 0 instead of throwing: " 12" parses to 12, while "abc"
     * or null (NullPointerException from trim) gives 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
