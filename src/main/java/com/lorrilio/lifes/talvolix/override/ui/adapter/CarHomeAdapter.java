/*
 * Lists car service packages in a RecyclerView, one item_car_wash row per CarDataListBean, filled
 * by CarHomeHolder.update. A row shows a section header only when its bean is flagged first, then
 * loads the picture and renders price and sales text. update stores the bean and its WashCarBean
 * as view tags and onClick reads them back, so update must run on a holder before its clicks are
 * handled. A tap on the row tries DispatchPage first and opens ImmedPayActivity only when
 * DispatchPage returns false. A tap on the more label goes straight to DispatchPage.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.ui.home.car.ImmedPayActivity;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarHomeAdapter extends Adapter<CarHomeAdapter.CarHomeHolder, CarDataListBean> {

    public CarHomeAdapter(Context context, Collection<CarDataListBean> source) {
        super(context, source);
    }

    /**
     * The view is inflated without attaching it to container, because the RecyclerView attaches it
     * itself.
     */
    @Override public CarHomeHolder onCreateHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        return new CarHomeHolder(inflater.inflate(R.layout.item_car_wash, container, false));
    }

    /**
     * The view fields are assigned by CarHomeAdapter$CarHomeHolder$$ViewBinder and stay null until
     * its bind has run.
     */
    public class CarHomeHolder extends Holder<CarDataListBean> {
        View title_container;
        /*左侧页面*/
        View left_container;
        /*中间页面*/
        View middle_container;
        /*最右侧页面*/
        View mcv_container;
        /*正文页面*/
        View item_container;
        /*右侧页面*/
        View right_container;
        /*左侧图像*/
        View image_container;
        /*标题页面*/
        TextView tv_title;
        TextView tv_more;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_describe;
        TextView tv_price;
        TextView tv_buy;
        TextView tv_number;

        public CarHomeHolder(View itemView) {
            super(itemView);
        }

        @Override public CarDataListBean update(Collection<CarDataListBean> source, int position) {
            View itemView = this.itemView;
            // The cast requires the adapter's collection to be a List, and position indexes it
            // directly.
            CarDataListBean bean = ((List<CarDataListBean>) source).get(position);
            // The row tag is how onClick gets the bean later, since the holder keeps no field for
            // it.
            itemView.setTag(R.id.tag_key, bean);
            WashCarBean wash = bean.washCarBean;

            /*标题内容*/
            tv_title.setText(wash.serverName);
            tv_more.setText(wash.moreName);
            tv_more.setTag(R.id.tag_key, wash);
            // Only isMore equal to 1 shows the label. Any other value, including 0, hides it and
            // removes its space.
            tv_more.setVisibility(1 == wash.isMore ? View.VISIBLE:View.GONE);
            title_container.setVisibility(bean.first ? View.VISIBLE:View.GONE);

            /*正文内容*/
            ImageHelper.imageLoader(mContext, iv_image, bean.advPic, 6, TextUtils.equals("1", wash.serverId) ? R.mipmap.default_wash:R.mipmap.default_maintain);
            tv_name.setText(bean.className);
            tv_describe.setText(bean.description);

            // With buyTimes 3 and buyMoney 99.5, if the format yields "3次 仅需 99.5 元", buildPrice
            // makes the 3 black and 99, the dot and 5 red.
            tv_price.setText(buildPrice(StringHandler.format("%s次 仅需 %s 元", bean.buyTimes, bean.buyMoney)));
            // Turns each two-character sequence backslash-n in the bean's text into a real line
            // break.
            tv_buy.setText(bean.buttonName.replace("\\n", "\n"));
            tv_number.setText(StringHandler.format("已售%s份", bean.salesVolume));

            return bean;
        }

        @Override public void onClick(View v) {
            switch (v.getId()) {
                // This is the id the binder used for item_container, so it handles taps on the
                // whole row body.
                case 2131231583:
                    CarDataListBean bean = (CarDataListBean) itemView.getTag(R.id.tag_key);
                    if (!DispatchPage.dispatchPage(mContext, bean)) {
                        WashCarBean wash = bean.washCarBean;
                        // Reached only when DispatchPage did not handle the bean. serverId "1" is
                        // passed as "car" and any other as "wash".
                        ImmedPayActivity.startActivity(TextUtils.equals("1", wash.serverId) ? "car":"wash", wash.serverId, bean.smallClassId);
                    }
                    break;
                case R.id.tv_more:
                    // The tag set in update is a WashCarBean, so this cast succeeds only while
                    // WashCarBean is a ParameterBean.
                    DispatchPage.dispatchPage(mContext, (ParameterBean) v.getTag(R.id.tag_key));
                    break;
            }
        }


        /* 构建价格模板 */
        private Spannable buildPrice(String content) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Empty or null content returns an empty builder, so the price view shows nothing.
            if (!TextUtils.isEmpty(content)) {
                // Matches each run of digits and each single dot as separate spans.
                Pattern pattern = Pattern.compile("(\\d+|\\.)");
                Matcher matcher = pattern.matcher(builder.append(content));
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    builder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A match starting at index 0 is black and every later match is red. Every
                    // match is also bold and 1.5 times larger.
                    builder.setSpan(new ForegroundColorSpan(0 == start ? Color.BLACK:Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }
    }
}
