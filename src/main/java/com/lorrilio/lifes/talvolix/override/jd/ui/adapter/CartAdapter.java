/*
 * Displays cart items in a RecyclerView and handles row taps that toggle selection or change a
 * quantity. CartAdapter creates a CartHolder for each row from jd_home_layout, and the holder's
 * view fields are filled by its binder. onClick finds the row's JDBean by layout position in the
 * adapter's data, which it treats as a List. It then either flips the bean's selected flag or
 * calls calcBuyNumber to step the number shown in tvNumber within the item's limits.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDBean;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CartAdapter extends Adapter<CartAdapter.CartHolder, JDBean> {

    /**
     * MAX is used as the upper limit only when the computed min exceeds data.max; MIN is the floor
     * applied to data.min.
     */
    private static final int MAX = 10;

    private static final int MIN = 1;

    public CartAdapter(final Context context, final Collection<JDBean> data) {
        super(context, data);
    }

    @Override
    public CartAdapter.CartHolder onCreateHolder(final LayoutInflater inflater, final ViewGroup container, final int viewType) {
        return new CartHolder(inflater.inflate(R.layout.jd_home_layout, container, false));
    }

    public class CartHolder extends Holder<JDBean> {

        TextView tv_vendor, tv_price;

        AppCompatTextView tvFailure, tvClear, tvTips, tvNumber, tvName, tvType;
        ConstraintLayout clearContainer, clContainer, itemContainer;
        FrameLayout tipsContainer;
        View viewLine, viewSelector, viewOne, selectorContainer, viewMinus, viewAdd;
        AppCompatImageView ivImage;

        Group groupReminder, groupGift;
        View maskView;

        AppCompatTextView tvReminder, tvGiftName, tvGiftDescribe, tvGiftNumber;
        View viewTwo;

        /**
         * Reads viewSelector and selectorContainer right after super(view), so those fields must
         * already be assigned when the base constructor returns.
         */
        public CartHolder(final View view) {
            super(view);
            ViewHelper.setTouchDelegate(viewSelector, 100);
            ViewHelper.setTouchDelegate(selectorContainer, 200);
        }

        /**
         * Enlarges and bolds the digits after the first ¥ sign; null or empty input gives an empty
         * result. For "¥88.8" the pattern matches "¥88" at 0 to 3, and start becomes 1 to skip the
         * sign. So "88" gets both spans and ".8" stays plain.
         */
        private Spannable buildPrice(String price) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(price)) {
                builder.append(price);
                Matcher matcher = Pattern.compile("¥\\d+").matcher(builder);
                if (matcher.find()) {
                    int start = matcher.start() + 1, end = matcher.end();
                    builder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }

        @Override
        public void onClick(final View view) {
            // The position comes from getLayoutPosition, and the cast requires the collection
            // given to the adapter to be a List.
            final JDBean data = ((List<JDBean>) mData).get(getLayoutPosition());
            switch (view.getId()) {
                case R.id.view_selector: {
                    // Toggles the view's state and writes the result into data.selected, as
                    // selector_container below also does.
                    view.setSelected(data.selected = !view.isSelected());
                    break;
                }
                case R.id.selector_container: {
                    view.setSelected(data.selected = !view.isSelected());
                    break;
                }
                case R.id.view_minus: {
                    this.calcBuyNumber(1, data);
                    break;
                }
                case R.id.view_add: {
                    this.calcBuyNumber(2, data);
                    break;
                }
            }
        }

        @Override
        public JDBean update(final Collection<JDBean> data, final int position) {
            final JDBean bean = ((List<JDBean>) data).get(position);
            Log.e(bean);
            tv_vendor.setText(bean.toString());
            tv_price.setText(buildPrice("¥88.8"));
            return bean;
        }

        /**
         * 计算购买数量
         *
         * @param operation 1为 -, 2为 +
         * @param data      商品
         */
        private void calcBuyNumber(final int operation, final JDBean data) {
            try {
                // Example: data.min 0 and data.max 5 give min 1 and max 5, while data.min 3 and
                // data.max 2 give min 3 and max MAX, which is 10.
                int min = MIN > data.min ? MIN : data.min;
                int max = min > data.max ? MAX : data.max;
                int buyNumber = NumberHelper.getInteger(tvNumber.getText(), min);
                // A minus press at or below the floor resets the count to min and shows a toast;
                // an add press at or above max does the same with max. Otherwise the count steps
                // by one, so 4 with max 5 becomes 5, and the next add shows the toast. Only
                // tvNumber changes; data is not written.
                if (1 == operation && buyNumber <= min) {
                    tvNumber.setText(String.valueOf(min));
                    ToastMgr.builder.display(StringHandler.format("最少购买%s件哦!", min));
                } else if (2 == operation && buyNumber >= max) {
                    tvNumber.setText(String.valueOf(max));
                    ToastMgr.builder.display(StringHandler.format("最多只能买%s件哦!", max));
                } else {
                    tvNumber.setText(String.valueOf(buyNumber + (1 == operation ? -1 : 1)));
                }
            } catch (final Throwable throwable) {
                Log.e(throwable.toString());
            }
        }

    }

}
