/*
 * Shows the product rows of a single order in a RecyclerView, with both the row layout and the
 * click target chosen by one order type. setData stores the order id, web url, type and product
 * list in adapter fields. Every row reports that type as its view type, so onCreateViewHolder
 * builds the same holder kind for the whole list. Each holder fills its views from the shared list
 * at its position. A click on any row opens the detail screen for the stored order id, not for the
 * tapped product.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderDetailPhonePayActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PaySpeedActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4TakeoutActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MIne_order_son_Adapter extends RecyclerAdapter {

    /**
     * Shared with the inner holders, which read their bean from it by position.
     */
    private List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> mStrList = new ArrayList();
    /**
     * One type for the whole adapter; it drives both the layout choice and the click routing.
     */
    private int mItemType;
    private String mUrl;
    private String mOrderId;

    public MIne_order_son_Adapter(Context context) {
        super(context);
    }

    /**
     * The id, url and type apply to every row. The list is cleared before the new items are added,
     * so rows from a previous order never mix in. A null list leaves no rows.
     */
    public void setData(String orderId, String url, int itemType, List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> arrayList) {
        mOrderId = orderId;
        mUrl = url;
        mItemType = itemType;

        mStrList.clear();
        if (arrayList != null) mStrList.addAll(arrayList);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position, so all rows use one layout.
        return mItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // the layout depends on the order type given in setData
        switch (viewType) {
            // Types 3 and 6 share the order layout, and types 2 and 7 share the discount layout;
            // for example, type 6 yields an OrderHolder.
            case 1:
                return new SecondsHolder(inflater.inflate(R.layout.order_seconds_item, parent, false));
            case 2:
                return new PreferentialPurchaseHolder(inflater.inflate(R.layout.order_preferential_purchase_item, parent, false));
            case 3:
                return new OrderHolder(inflater.inflate(R.layout.order_order_item, parent, false));
            case 4:
                return new CarServiceHolder(inflater.inflate(R.layout.order_car_service_item, parent, false));
            case 6:
                return new OrderHolder(inflater.inflate(R.layout.order_order_item, parent, false));
            case 7:
                return new PreferentialPurchaseHolder(inflater.inflate(R.layout.order_preferential_purchase_item, parent, false));
            case 10:
                return new PhoneHolder(inflater.inflate(R.layout.order_phone_item, parent, false));
        }
        // Any type not listed above, such as 5 or 8, falls back to the monthly or year card
        // layout.
        return new MonthlyYearCardHolder(inflater.inflate(R.layout.order_monthly_year_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above extends RecyclerHolder, so each row reaches update.
        if (holder instanceof RecyclerHolder) {
            ((RecyclerHolder) holder).update(mStrList, position);
        }
    }

    @Override
    public int getItemCount() {
        // The list is created with the adapter and only cleared or refilled, so the count is its
        // size.
        return mStrList == null ? 0 : mStrList.size();
    }

    /**
     * Base for every row kind: it sets the picture, title and company from the bean and handles
     * the row's clicks.
     */
    abstract class Holder extends RecyclerHolder implements View.OnClickListener {
        @BindView(R.id.iv_left)
        ImageView iv_left;
        @BindView(R.id.ll_right_container)
        LinearLayout ll_right_container;
        @BindView(R.id.tv_one)
        TextView tv_one;
        @BindView(R.id.tv_two)
        TextView tv_two;
        @BindView(R.id.tv_three)
        TextView tv_three;
        @BindView(R.id.tv_four)
        TextView tv_four;
        @BindView(R.id.tv_five)
        TextView tv_five;
        @BindView(R.id.view_divider)
        View view_divider;

        public Holder(View itemView) {
            super(itemView);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            // Stores the row position on the view under tag_key.
            itemView.setTag(R.id.tag_key, position);
            // Reads the adapter's list directly; the data argument is not used.
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            imageLoader(iv_left, bean.pic);
            tv_one.setText(bean.title);
            tv_two.setText(bean.companycn);
            return bean;
        }

        @Override
        public void onClick(View v) {
            // Routes by the adapter's type, so every row in the list opens the same screen with
            // the same order id. Type 4 and any unlisted type do nothing.
            switch (mItemType) {
                case 1:
                    Order_Details_Activity.startActivity(mOrderId);
                    break;
                case 2:
                    OrderDetail4PayActivity.startActivity(mOrderId);
                    break;
                case 3:
                    try {
                        // No url opens the takeout detail screen; otherwise the url opens in the
                        // web screen.
                        if (StringHandler.isEmpty(mUrl)) {
                            OrderDetail4TakeoutActivity.startActivity(mOrderId);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext, WebLoadActivity.class);
                            intent.putExtra("web_type", "1");
                            intent.putExtra("url", mUrl);
                            // An Activity context starts the web screen for a result with request
                            // code 10; any other context starts it plainly.
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).startActivityForResult(intent, 10);
                            } else {
                                mContext.startActivity(intent);
                            }
                        }
                    } catch (Throwable throwable) {
                        // Any failure while opening a screen is logged and the click is dropped.
                        Log.e(throwable);
                    }
                    break;
                case 6:
                    OrderDetailActivity.startActivity(mOrderId, 6);
                    break;
                case 7:
                    OrderDetail4PaySpeedActivity.startActivity(mOrderId);
                    break;
                case 10:
                    OrderDetailPhonePayActivity.startActivity(mOrderId);
                    break;
            }
        }
    }

    /**
     * Declares its own tv_five and tv_six; the generated binder points both tv_five fields at the
     * same view.
     */
    class SecondsHolder extends Holder {
        @BindView(R.id.tv_five)
        TextView tv_five;
        @BindView(R.id.tv_six)
        TextView tv_six;

        public SecondsHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            // The validity line is hidden when there is no closing date, though its text is still
            // set.
            tv_two.setVisibility(TextUtils.isEmpty(bean.closing_date) ? View.GONE : View.VISIBLE);
            tv_two.setText(StringHandler.format("使用有效期：%s前", bean.closing_date));
            tv_four.setText(StringHandler.format("x %s", bean.num));
            // The price string is parsed to a double and shown with two decimals, so "12.5"
            // becomes "¥ 12.50". An empty price leaves whatever text the recycled view already
            // showed.
            if (!TextUtils.isEmpty(bean.price)) {
                tv_three.setText(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(Double.parseDouble(bean.price))));
            }
            tv_five.setText(StringHandler.format("¥ %s", new DecimalFormat("0.00").format(bean.original_price)));
            tv_five.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // setPaintFlags replaces all paint flags, leaving only anti-aliasing and
            // strike-through on the original price.
            tv_five.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            tv_six.setText(StringHandler.format("小计¥%s", bean.pay_price));
            return bean;
        }

    }

    class OrderHolder extends Holder {
        public OrderHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            tv_two.setText(StringHandler.format("¥%s", bean.original_price));
            tv_three.setText(StringHandler.format("x%s", bean.num));
            tv_four.setText(StringHandler.format("小计¥%s", bean.pay_price));
            // Only type 6 sets the extra parameter line; for type 3, tv_five keeps its layout
            // state.
            if (6 == mItemType){
                // Only an exact empty string hides the line; any other value, including null,
                // shows it.
                if (!"".equals(bean.param)){
                    tv_five.setVisibility(View.VISIBLE);
                    tv_five.setText(bean.param);
                } else {
                    tv_five.setVisibility(View.GONE);
                }
            }
            return bean;
        }

    }

    class CarServiceHolder extends Holder {
        public CarServiceHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            tv_two.setText(bean.param);
            return bean;
        }

    }

    class PreferentialPurchaseHolder extends Holder {
        public PreferentialPurchaseHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            if (mItemType == 2) {
                tv_one.setText(bean.companycn);
            } else if (mItemType == 7) {
                tv_one.setText(bean.title);
            }
            tv_one.setText("HUI卡折扣买单");
            tv_two.setText(bean.param);
            tv_three.setText(StringHandler.format("¥%s", bean.original_price));
            tv_three.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // The original price is struck through; setPaintFlags keeps only anti-aliasing and
            // strike-through.
            tv_three.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            tv_four.setText(StringHandler.format("¥%s", new DecimalFormat("0.00").format(bean.pay_price)));

            // A missing count or "10" hides the discount label; otherwise, for example, "8" shows
            // "8折".
            if (TextUtils.isEmpty(bean.num) || TextUtils.equals(bean.num, "10")) {
                tv_five.setVisibility(View.GONE);
            } else {
                tv_five.setVisibility(View.VISIBLE);
                tv_five.setText(StringHandler.format("%s折", bean.num));
            }

            return bean;
        }

    }

    class PhoneHolder extends Holder {
        public PhoneHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            tv_two.setText(StringHandler.format("充值号码：%s", bean.tel));
            tv_three.setText(StringHandler.format("充值日期：%s", bean.date));
            return bean;
        }

    }

    class MonthlyYearCardHolder extends Holder {
        public MonthlyYearCardHolder(View convertView) {
            super(convertView);
        }

        @Override
        public BaseBean update(Collection data, int position) {
            super.update(data, position);
            MineOrderData.DataBean.OrderInfoBean.ProDataBean bean = mStrList.get(position);
            // The status line is fixed text; only the expiry date comes from the bean's param.
            tv_two.setText("您的会员级别已变更为【尊享会员】");
            tv_three.setText(StringHandler.format("过期日期：%s", bean.param));
            return bean;
        }

    }

}
