/*
 * Shows a two-column city picker: the left list holds top-level entries and the right list shows
 * the nested city list of whichever left entry is selected. initialView wires both adapters over
 * the shared mOneBeans and mTwoBeans lists, then calls loadCity, which reads a JSON array of
 * CityBean from a file path held by the hosting AddressMultipleActivity or else from a raw
 * resource. Parsing runs on a ThreadPool thread, and the lists are refilled on the UI thread
 * before the adapters are notified. The selected left bean is stored as a view tag on
 * one_container, and both the click handler and its delayed refill read that tag.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.RecyclerHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.ThreadPool;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CityBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CityOneAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CityTwoAdapter;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityAllFragment extends BaseFragment {
    /**
     * Lists owned by this fragment and passed to the adapters; the shown code changes them only
     * inside UI-thread runnables, each followed by a notify call.
     */
    private final List<CityBean> mOneBeans = new ArrayList<CityBean>();
    private final List<CityBean> mTwoBeans = new ArrayList<>();

    private CityOneAdapter mCityOneAdapter;//左侧
    private CityTwoAdapter mCityTwoAdapter;//右侧
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Assigned by the view binder's bind and set to null by its unbind, so they are only usable
     * between those two calls.
     */
    RecyclerView one_container;
    NestedScrollView right_container;
    RecyclerView two_container;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_all;
    }
    public static Fragment newInstance() {
        return new CityAllFragment();
    }

    @Override
    public void initialView() {
        super.initialView();
        one_container.setNestedScrollingEnabled(false);
        RecyclerHelper.clearItemAnimator(one_container);
        one_container.setAdapter(mCityOneAdapter = new CityOneAdapter(mContext, mOneBeans));
        one_container.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(mContext));
        // Clears the selected flag on the previously tagged bean, then tags and selects the
        // clicked one. It redraws the visible left rows so that both highlights update, and
        // finally refills the right list.
        mCityOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    Object tag = one_container.getTag(R.id.tag_key);
                    if (tag instanceof CityBean) ((CityBean)tag).selected = false;
                    final CityBean cityBean = getBeanAndSetTag(position);
                    if (cityBean != null) {
                        try {
                            if (mLinearLayoutManager != null) {
                                int _start = mLinearLayoutManager.findFirstVisibleItemPosition();
                                int _end = mLinearLayoutManager.findLastVisibleItemPosition();
                                // Example: if rows 3 to 9 are visible, the range starts at 3 with
                                // count 9 - 3 + 1 = 7.
                                mCityOneAdapter.notifyItemRangeChanged(_start, _end - _start + 1);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        // The task is started from a pool thread. The right list is refilled and
                        // the adapter notified on the UI thread, because RecyclerView data must
                        // only change on the main thread.
                        ThreadPool.getInstance().submit(new Runnable() {
                            @Override
                            public void run() {
                                final List<CityBean> city = cityBean.city;
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If another left entry was clicked before this ran, the
                                        // tag no longer matches and this stale refill is dropped,
                                        // so a slower earlier click cannot overwrite the newer
                                        // right list.
                                        if (one_container.getTag(R.id.tag_key) != cityBean) return;
                                        mTwoBeans.clear();
                                        if (city != null && !city.isEmpty()) mTwoBeans.addAll(city);
                                        mCityTwoAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }

            }
        });

        two_container.setNestedScrollingEnabled(false);
        right_container.setNestedScrollingEnabled(false);
        two_container.setLayoutManager(new LinearLayoutManager(mContext));
        two_container.setAdapter(mCityTwoAdapter = new CityTwoAdapter(mContext, mTwoBeans));
        // The integer tag records that the decoration was already added, so running initialView
        // again on the same view does not stack a second bottom gap.
        if (two_container.getTag(R.id.tag_key) == null) {
            two_container.setTag(R.id.tag_key, 1);
            two_container.addItemDecoration(new RecyclerView.ItemDecoration(){
                private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        // Only the last right-side row gets a bottom offset of dp_13. For example,
                        // with 5 cities, the row at layout position 4 gets it and every other row
                        // gets 0.
                        outRect.bottom = (mTwoBeans.size() - 1) == parent.getChildLayoutPosition(view) ? WIDTH_13 : 0;
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            });
        }
        loadCity();
    }

    /**
     * Prefers the JSON file at the activity's CITY_JSON path and falls back to the bundled raw
     * resource when that file is absent or when any step throws, including the cast of mContext.
     * It returns this at once, while the lists fill later.
     */
    public CityAllFragment loadCity() {
        try {
            String dirPath = ((AddressMultipleActivity)mContext).CITY_JSON;
            if (FileHelper.exists(dirPath)) return loadCity(dirPath);
            return readRawCity();
        } catch (Throwable e) {
            try {
                Log.e(e);
                return readRawCity();
            } catch (Throwable e1) {
                Log.e(e1);
            }
        }
        return this;
    }

    public CityAllFragment loadCity(String path) {
        queryCityInfo(path);
        return this;
    }

    /**
     * Tags the bean at position and marks it selected without clearing the earlier selection; the
     * click handler clears the old flag itself, and a load replaces the whole list. A position
     * outside mOneBeans throws.
     */
    private CityBean getBeanAndSetTag(int position) {
        CityBean cityBean = mOneBeans.get(position);
        if (cityBean != null) {
            one_container.setTag(R.id.tag_key, cityBean);
            cityBean.selected = true;
        }
        return cityBean;
    }
    private CityAllFragment readRawCity() {
        queryCityInfo(mContext.getResources().openRawResource(R.raw.city_json));
        return this;
    }

    private void queryCityInfo(String json) {
        try {
            // Returns without opening anything when the path is empty or FileHelper.existsTrue
            // rejects it.
            if (StringHandler.isEmpty(json) || !FileHelper.existsTrue(json)) return;
            queryCityInfo(new FileInputStream(json));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The pool thread takes over the stream and closes it in its finally block. On the calling
     * thread, the stream is closed only when it reports nothing available or when submitting
     * throws.
     */
    private void queryCityInfo(final InputStream inputStream) {
        try {
            if (inputStream == null) return;
            // A zero result from available() is treated as empty input, so the stream is closed
            // and nothing is parsed.
            if (inputStream.available() <= 0) {
                inputStream.close();
                return;
            }
            ThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Reads the whole stream with the platform default charset and joins lines
                        // without separators, which Gson does not need between JSON tokens.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = reader.readLine()) != null) stringBuilder.append(line);
                        // 字符流转字符串
                        String json = String.valueOf(stringBuilder);

                        // Gson maps a top-level array to CityBean objects, each of which may carry
                        // a nested city list for the right column. A null or empty result leaves
                        // the current lists unchanged.
                        final List<CityBean> cityBeans = new Gson().fromJson(json, new TypeToken<List<CityBean>>() {}.getType());
                        if (cityBeans == null || cityBeans.isEmpty()) {
                            reader.close();
                            return;
                        }
                        // Both lists are cleared and refilled together on the UI thread. Then the
                        // first province is preselected and its cities fill the right side.
                        synchronized (CityAllFragment.class) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mOneBeans.clear();
                                    mTwoBeans.clear();
                                    try {
                                        mOneBeans.addAll(cityBeans);
                                        CityBean bean = getBeanAndSetTag(0);
                                        if (bean != null) {
                                            List<CityBean> city = bean.city;
                                            if (city != null && !city.isEmpty()) mTwoBeans.addAll(city);
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                    try {
                                        // Notifying sits in its own try, so a failure while
                                        // copying data still refreshes whatever was already added.
                                        mCityOneAdapter.notifyDataSetChanged();
                                        mCityTwoAdapter.notifyDataSetChanged();
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                }
                            });
                        }
                        // 关闭流
                        reader.close();
                    } catch (Throwable e) {
                        Log.e(e);
                    } finally {
                        // Runs on every path, including after reader.close above, so the stream
                        // may be closed twice; any error there is only logged.
                        try {
                            inputStream.close();
                        } catch (Throwable e1) {
                            Log.e(e1);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            Log.e(e);
            try {
                if (inputStream != null) inputStream.close();
            } catch (Throwable e1) {
                Log.e(e1);
            }
        }
    }
}
