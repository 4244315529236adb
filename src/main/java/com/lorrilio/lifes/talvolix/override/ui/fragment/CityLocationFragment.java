/*
 * Shows the current located city and a grid of visited cities, and forwards city clicks to the
 * hosting context. initialView uses the bound fields to set up a three-column grid over
 * mVCityBeans and then applies any CityCurrentDataBean received earlier. refreshCityInfo stores
 * the bean, fills the texts, image and grid, and saves the city code as a tag on tv_go. onClick
 * reads that tag back: it either passes the code to an AnyCallback host or asks an
 * AddressMultipleActivity host to open its city picker.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.AnyCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.VCityBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityCurrentDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CityLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityLocationFragment extends BaseFragment {

    /**
     * Assigned by the view binder and set back to null on unbind.
     */
    NestedScrollView container;
    ConstraintLayout location_container;
    AppCompatTextView tv_title;
    ConstraintLayout location_two_container;
    AppCompatTextView tv_name;
    AppCompatImageView iv_image;
    AppCompatTextView tv_go;
    ConstraintLayout been_container;
    View view_one;
    AppCompatTextView tv_been;
    View view_two;
    AppCompatTextView tv_been_tips;
    RecyclerView been_two_container;
    /**
     * Column count of the grid, set in initialView before the item decoration reads it.
     */
    private int MAX_SPAN_COUNT;
    /**
     * The same list instance is given to the adapter and later refilled in place by
     * refreshCityInfo.
     */
    private List<VCityBean> mVCityBeans = new ArrayList<>();
    private CityLocationAdapter mCityLocationAdapter;
    /**
     * Last bean passed to refreshCityInfo, kept so initialView can apply it once the views exist.
     */
    private CityCurrentDataBean mCityCurrentDataBean;

    public static Fragment newInstance() {
        return new CityLocationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_location;
    }

    @Override
    public void initialView() {
        super.initialView();
        container.setNestedScrollingEnabled(false);
        been_two_container.setNestedScrollingEnabled(false);
        been_two_container.setLayoutManager(new GridLayoutManager(mContext, MAX_SPAN_COUNT = 3));
        been_two_container.setAdapter(mCityLocationAdapter = new CityLocationAdapter(mContext, mVCityBeans));
        // The tag stops a second decoration from being added if initialView runs again on the same
        // RecyclerView, which would double the spacing.
        if (been_two_container.getTag(R.id.tag_key) == null) {
            been_two_container.setTag(R.id.tag_key, 1);
            been_two_container.addItemDecoration(new RecyclerView.ItemDecoration() {
                private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
                private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        int total = mVCityBeans.size();
                        int position = parent.getChildLayoutPosition(view);
                        // With three columns, position % 3 gives the column: 0 is the left edge
                        // and 2 the right edge, and neither gets outer spacing.
                        boolean isFirstColumn = 0 == ((position) % MAX_SPAN_COUNT);
                        boolean isLastColumn = 2 == ((position) % MAX_SPAN_COUNT);
                        // Example with 7 cities: lineTotal is ceil(7/3) = 3. Position 6 gives
                        // currentLine ceil(7/3) = 3, so its bottom is 0. Position 4 is the middle
                        // column of row 2, so it gets WIDTH_6 on both sides and a bottom of
                        // WIDTH_10 + WIDTH_6 / 2.
                        int lineTotal = (int) Math.ceil((total / ((double) MAX_SPAN_COUNT)));
                        int currentLine = (int) Math.ceil(((position) + 1) / ((double) MAX_SPAN_COUNT));
                        //忽略掉最后一行的间隔
                        outRect.bottom = (lineTotal == currentLine) ? 0 : WIDTH_10 + WIDTH_6 / 2;
                        outRect.left = isFirstColumn ? 0 : WIDTH_6;
                        outRect.right = isLastColumn ? 0 : WIDTH_6;
                    } catch (Throwable e) {
                        // A failure in the spacing math is only logged, so the item keeps whatever
                        // offsets were already set.
                        Log.e(e);
                    }
                }
            });
        }
        if (mCityCurrentDataBean != null) refreshCityInfo(mCityCurrentDataBean);
    }

    public void onClick(View v) {
        int id = v.getId();
        // Only the image, name and go views act, and only when the host is an AnyCallback.
        if ((R.id.iv_image == id || R.id.tv_go == id || R.id.tv_name == id) && mContext instanceof AnyCallback) {
            // The city code is the tag refreshCityInfo put on tv_go; a missing tag becomes an
            // empty string.
            Object tag = tv_go.getTag(R.id.tag_key);
            String code = tag == null ? "" : String.valueOf(tag);
            if (!StringHandler.isEmpty(code)) {
                AnyCallback callback = ((AnyCallback) mContext);
                callback.callback(v, code);
            } else if (mContext instanceof AddressMultipleActivity) {
                //选择城市
                ((AddressMultipleActivity) mContext).switchAllCity();
            }
        }
    }


    /**
     * Returns 1 when the update succeeds or tv_go is bound. It returns -1 when an error occurs
     * while tv_go is still null, for example on a call before the views are bound. In that case
     * the bean is still stored for initialView to apply.
     */
    public int refreshCityInfo(CityCurrentDataBean bean) {
        try {
            this.mCityCurrentDataBean = bean;
            if (bean != null) {
                // An empty code means there is no located city. The title, name and image are
                // hidden, and tv_go reads "choose city" with the dp_15 bottom margin instead of
                // "enter current located city" with dp_0.
                boolean empty = StringHandler.isEmpty(bean.code);
                tv_go.setTag(R.id.tag_key, bean.code);
                // Texts are overwritten only when the bean has a value; otherwise the previous
                // text stays.
                if (!TextUtils.isEmpty(bean.title)) tv_title.setText(bean.title);
                if (!TextUtils.isEmpty(bean.name)) tv_name.setText(bean.name);
                if (!TextUtils.isEmpty(bean.vcTitle)) tv_been.setText(bean.vcTitle);
                tv_go.setText(StringHandler.format("%s >", empty ? "选择城市" : "进入当前定位城市"));
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv_go.getLayoutParams();
                params.bottomMargin = (int) ResourcesHelper.getDimension(empty ? R.dimen.dp_15 : R.dimen.dp_0);
                tv_go.setLayoutParams(params);
                ImageHelper.imageLoader(mContext, iv_image, bean.pic, R.mipmap.default_city);
                int visibility = empty ? View.GONE : View.VISIBLE;
                tv_title.setVisibility(visibility);
                tv_name.setVisibility(visibility);
                iv_image.setVisibility(visibility);
                // The grid is refreshed only once initialView has created the adapter.
                if (mCityLocationAdapter != null) {
                    mVCityBeans.clear();
                    List<VCityBean> list = bean.cityBeans;
                    if (list != null && !list.isEmpty()) {
                        mVCityBeans.addAll(list);
                    }
                    been_two_container.setVisibility(mVCityBeans.isEmpty() ? View.GONE : View.VISIBLE);
                    // The tips text is shown exactly when the grid is hidden, which is when the
                    // bean has no cities.
                    tv_been_tips.setVisibility(been_two_container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mCityLocationAdapter.notifyDataSetChanged();
                }
                // Both sections become visible once any non-null bean is applied.
                location_container.setVisibility(View.VISIBLE);
                been_container.setVisibility(View.VISIBLE);

            }
            // A null bean is recorded and returns 1 without changing any view.
            return 1;
        } catch (Throwable e) {
            Log.e(e);
            return tv_go != null ? 1 : -1;
        }
    }
}
