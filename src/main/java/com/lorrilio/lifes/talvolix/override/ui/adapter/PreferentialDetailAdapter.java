/*
 * Drives a product-detail list in which each PreferentialBean's itemType picks one of four row
 * kinds: an image banner, a price and shop descriptor, an HTML detail with booking notes, or a
 * grid of recommendations. getItemViewType reads itemType, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder then hands the position to the holder's update,
 * which reads mData and casts bean.obj to the type that row expects. A bean whose obj has another
 * type leaves that row's content as it was. The private Spannable helpers build the styled price,
 * savings, sales and follower texts shown by the descriptor row, whose onClick opens the VIP web
 * page or the store page, or asks for the share picture.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PreferentialBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillBusinessInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillRecommendBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePreviewActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.widget.GridDividerItemDecoration;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.widget.ZoomRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreferentialDetailAdapter extends RecyclerAdapter {

    /**
     * The backing list shared by all holders. They index it directly with the bound position, so
     * it must not change without a matching notify call.
     */
    private final List<PreferentialBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Passed to ZoomRecyclerView.setZoomView when the banner row is created.
     */
    private LinearLayoutManager mLayoutManager;


    public PreferentialDetailAdapter(Context context, List<PreferentialBean> data, LinearLayoutManager layoutManager) {
        super(context);
        this.mData = data;
        this.mLayoutManager = layoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        // Type numbers map to rows in onCreateViewHolder: 1 is the banner, 2 the descriptor, 3 the
        // detail, and any other value the recommendations.
        return mData.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.preferential_detail_image_item, parent, false);
                ((ZoomRecyclerView) parent).setZoomView(view, mLayoutManager);
                holder = new ImageHolder(view);
                break;
            case 2:
                holder = new DescriptorHolder(LayoutInflater.from(mContext).inflate(R.layout.preferential_detail_title_item, parent, false));
                break;
            case 3:
                holder = new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.preferential_detail_content_item, parent, false));
                break;
            // Any type other than 1, 2 or 3, including 0 or a negative value, falls through to the
            // recommendation row.
            default:
                holder = new RecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.preferential_detail_recommend_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All four holders extend RecyclerHolder, so update always runs; the holders ignore
        // dataSet and read mData by position.
        if (holder instanceof RecyclerHolder) ((RecyclerHolder) holder).update(mData, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Adds sxNum to the numeric saleNum and returns the total followed by 份, but only when the
     * total is between 1 and 100. Otherwise, or when saleNum is not an integer, the result is
     * empty, and the caller then hides tv_goods_number. For example, sxNum 10 with saleNum "5"
     * gives 15, which is shown, while 95 with "10" gives 105, which is not.
     */
    private Spannable buildLimit(int sxNum, String saleNum) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        int num = -1;
        try {
            num = sxNum + Integer.valueOf(StringHandler.defVal(saleNum, "0"));
            if (num > 0 && 100 >= num) ssb.append(StringHandler.format(" %s份 ", num));
        } catch (Exception e) {
            Log.e(e.toString());
        }


        return ssb;
    }

    /**
     * Builds the VIP price with its integer digits enlarged and the price and currency sign in
     * bold red, followed by the store price struck through.
     */
    private Spannable builderPrice(String vipPrice, String price) {
        String vip = StringHandler.defVal(vipPrice, "0.00");
        String notVip = StringHandler.defVal(price, "0.00");

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(StringHandler.format("¥%s", vip));

        //匹配数字的正则表达式
        String regex = "\\d+";
        Pattern p = Pattern.compile(regex);
        // Only the first run of digits is enlarged, so for "¥12.50" the match is "12" at positions
        // 1 to 3 and the decimals keep their normal size.
        Matcher m = p.matcher(ssb);
        //获取数字位于SpannableStringBuilder中的位置
        if (m.find()) {
            int priceStartPos = m.start();
            int priceEndPos = m.end();
            ssb.setSpan(new RelativeSizeSpan(1.5f), priceStartPos, priceEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Starting one position before the match takes in the ¥ sign, which assumes the price
            // text begins with a digit. The span ends at the current length and, being exclusive,
            // does not spread onto the store price appended later.
            ssb.setSpan(new ForegroundColorSpan(Color.RED), priceStartPos - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), priceStartPos - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(notVip)) {
            ssb.append(StringHandler.format("  门市价¥%s", notVip));
            // The struck range is measured on the text without its two leading spaces, so for
            // store price "20" only "门市价¥20" is struck and the gap stays plain.
            ssb.setSpan(new StrikethroughSpan(), ssb.length() - (StringHandler.format("门市价¥%s", notVip).length()), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Builds the VIP offer line and, when sheng is positive, appends a savings amount; a sheng of
     * zero or below adds nothing.
     */
    private Spannable vipSuggest(String vipPrice, double sheng) {
        String price = StringHandler.defVal(vipPrice, "0.00");

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(StringHandler.format("VIP会员只需¥%s", price));

        //匹配数字的正则表达式
        String regex = "\\d+";
        Pattern p = Pattern.compile(regex);
        // The lead text holds no digits, so the first match is the integer part of the price.
        Matcher m = p.matcher(ssb);
        //获取数字位于SpannableStringBuilder中的位置
        if (m.find()) {
            int priceStartPos = m.start();
            int priceEndPos = m.end();
            ssb.setSpan(new RelativeSizeSpan(1.5f), priceStartPos, priceEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), priceStartPos - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), priceStartPos - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (0 < sheng) {

            ssb.append("，立省 ");
            // The + 1 skips the ¥ appended next, so the savings spans cover the digits but not the
            // sign.
            int saveStart = ssb.length() + 1;
            // Locale.US fixes the decimal separator as a dot, so indexOf(".") below finds it. For
            // example, 3.5 becomes "3.50" and only the "3" is enlarged.
            String save = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(sheng);

            ssb.append(StringHandler.format("¥%s", save));
            ssb.setSpan(new RelativeSizeSpan(1.5f), saveStart, saveStart + save.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), saveStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), saveStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Produces text such as "12 人购买 还剩 30 份", with both counts in orange; a missing value falls
     * back to "0".
     */
    private Spannable builderBuy(String saleNum, String seckillNum) {
        String surplus = StringHandler.defVal(seckillNum, "0");
        String buy = StringHandler.defVal(saleNum, "0");

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(buy);
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(" 人购买 还剩 ");
        // mStart marks where the remaining count begins, so only that number gets the second
        // orange span.
        int mStart = ssb.length();
        ssb.append(surplus);
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)), mStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(" 份");
        return ssb;
    }

    private Spannable builderHits(String hits) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String concern = StringHandler.defVal(hits, "0");
        ssb.append(StringHandler.format("%s人关注", concern));
        // Colors the first concern.length() characters, which are the count because the format
        // puts it first. For example, "7" gives "7人关注" with only the "7" in orange.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)), 0, concern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Banner row showing the product pictures. A tap opens MultiplePreviewActivity with the
     * current images at the tapped index.
     */
    final class ImageHolder extends RecyclerHolder {

        Banner bn_banner;

        /**
         * The same list instance is given to the banner and read by the click listener, so a tap
         * previews the images from the latest update.
         */
        private final List<String> mImages = new ArrayList<>();

        public ImageHolder(View itemView) {
            super(itemView);

            // bn_banner is used right after super returns, so the superclass constructor must
            // already have bound it; otherwise this line throws NullPointerException.
            bn_banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            imageLoader(imageView, (String) path);
                        }
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //跳转预览
                            MultiplePreviewActivity.startActivity(mImages, position);
                        }
                    })
                    .setBannerStyle(3);
            bn_banner.setIndicatorGravity(6);
            bn_banner.setBannerAnimation(Transformer.Default);
            // Pages advance every 3000 ms.
            bn_banner.setDelayTime(3000);
        }

        @Override
        public BaseBean update(Collection dataSet, int position) {
            PreferentialBean bean = mData.get(position);
            Object obj = bean.obj;
            if (obj instanceof SecKillInfoBean) {
                SecKillInfoBean infoBean = (SecKillInfoBean) obj;
                List<String> pic = infoBean.pic;
                // An empty or missing picture list skips the rebuild, so a recycled holder keeps
                // showing its previous images.
                if (null != pic && !pic.isEmpty()) {
                    mImages.clear();
                    String company = infoBean.companycn;
                    List<String> titles = new ArrayList<>();
                    for (String url : pic) {
                        // Titles run parallel to the images, with one company name per picture,
                        // because the banner pairs titles and images by index.
                        titles.add(company);
                        mImages.add(url);
                    }
                    bn_banner.setBannerTitles(titles);
                    bn_banner.setImages(mImages);
                    bn_banner.start();
                }
            }
            return bean;
        }
    }

    /**
     * Descriptor row holding the title, prices, purchase counts, purchaser avatars, VIP prompt,
     * red packet note and shop card.
     */
    final class DescriptorHolder extends RecyclerHolder {

        TextView tv_goods_name, tv_goods_price, tv_goods_number, tv_goods_tips;
        TextView tv_info_one;
        TextView tv_info_two;
        TextView tv_info_three;

        RelativeLayout rl_vip;
        TextView tv_vip_one;
        TextView tv_vip_two;

        RelativeLayout rl_purchased;
        LinearLayout ll_purchased_one;
        TextView tv_purchased_two;

        RelativeLayout rl_more;
        ImageView iv_more_one;
        TextView tv_more_name;
        LinearLayout ll_more_two;
        TextView tv_more_three;
        TextView tv_more_address;

        View ll_container;
        View fl_container;

        TextView tv_friends;

        TextView tv_red;

        List<CircleImageView> iv_purchased_images;


        public DescriptorHolder(View itemView) {
            super(itemView);
        }

        @Override
        public BaseBean update(Collection dataSet, int position) {
            PreferentialBean bean = mData.get(position);
            Object obj = bean.obj;
            // Only a SecKillBusinessInfoBean is handled; the shop card below is still filled when
            // seckillInfo is null.
            if (obj instanceof SecKillBusinessInfoBean) {
                SecKillBusinessInfoBean shops = (SecKillBusinessInfoBean) obj;
                SecKillInfoBean info = shops.seckillInfo;
                if (null != info) {
                    // The share title is set only when present, so an empty value leaves whatever
                    // text the view already had.
                    if (!TextUtils.isEmpty(info.shareNewTitle)) {
                        tv_friends.setText(info.shareNewTitle);
                    }

                    tv_goods_name.setText(info.title);
                    tv_goods_price.setText(builderPrice(info.vip_price, info.markey_price));
                    tv_goods_number.setText(buildLimit(info.sxNum, info.SaleNum));
                    // Hidden when buildLimit returned empty text, meaning the total was outside 1
                    // to 100 or the sale count could not be parsed.
                    tv_goods_number.setVisibility(TextUtils.isEmpty(tv_goods_number.getText()) ? View.GONE : View.VISIBLE);
                    tv_goods_tips.setText(info.summary);
                    tv_vip_one.setText(vipSuggest(info.vip_price, info.sheng));
                    // A positive isVip hides the join-VIP button; zero or a negative value shows
                    // it.
                    tv_vip_two.setVisibility(info.isVip > 0 ? View.GONE : View.VISIBLE);

                    List<String> purchaser = info.Purchaser;
                    if (null != purchaser && !purchaser.isEmpty()) {
                        // The loop runs over the five avatar slots. With three purchasers, slots 0
                        // to 2 load a picture and slots 3 and 4 are hidden; purchasers beyond the
                        // fifth are ignored. With no purchasers at all, the slots keep their
                        // earlier state.
                        int count = purchaser.size();
                        //最多5个头像
                        for (int i = 0; i < iv_purchased_images.size(); i++) {
                            //获取ImageView
                            CircleImageView view = iv_purchased_images.get(i);
                            //写入头像
                            if (count > i) {
                                imageLoader(view, purchaser.get(i));
                            }
                            //隐藏更多
                            view.setVisibility(count > i ? View.VISIBLE : View.GONE);
                        }
                    }

                    tv_info_three.setText(builderHits(info.hits));
                    // The remaining count passed here is sxNum, the same value buildLimit adds to
                    // the sale count.
                    tv_purchased_two.setText(builderBuy(info.SaleNum, String.valueOf(info.sxNum)));
                    try {
                        // The purchase block is shown only for a positive sale count; an
                        // unparsable count is logged and leaves visibility unchanged.
                        int num = Integer.parseInt(StringHandler.defVal(info.SaleNum, "0"));
                        rl_purchased.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }

                    // The tag carries busId and the company name to onClick, which reads index 0
                    // as the store id.
                    rl_more.setTag(R.id.tag_key, new String[]{info.busId, info.companycn});
                    if (TextUtils.isEmpty(info.givehongbao)) {
                        tv_red.setVisibility(View.GONE);
                    } else {
                        tv_red.setVisibility(View.VISIBLE);
                        tv_red.setText(info.givehongbao);
                    }

                    // Only an isShow equal to 1 shows the container; any other value hides it.
                    ll_container.setVisibility(1 == info.isShow ? View.VISIBLE : View.GONE);
                }
                imageLoader(iv_more_one, shops.shops_logo);
                tv_more_name.setText(shops.companycn);
                // Address and distance are joined with a bar and a km suffix.
                tv_more_address.setText(StringHandler.format("%s | %skm", shops.address, shops.distance));
            }
            return bean;
        }

        /**
         * Single handler for the three views wired by the binder, told apart by view id.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_vip_two:
                    HuiApplication application = HuiApplication.getInstance();
                    Intent intent = new Intent(mContext, HomeWebActivity.class);
                    intent.putExtra("from", "PreferentialDetailActivity");
                    // The user name and token are passed through Uri.encode so characters such as
                    // & or spaces cannot break the query string.
                    intent.putExtra("url", ApiService.matchServer() + "/TalvoLix_Api/CardBag/CardBagNew.php?username=" + Uri.encode(application.getUserName()) + "&token=" + Uri.encode(application.getTocken()));
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_more_three:
                    // The tag exists only after update has run with a non-null seckillInfo; before
                    // that, tapping does nothing.
                    Object obj = rl_more.getTag(R.id.tag_key);
                    if (obj instanceof String[]) {
                        String[] ids = (String[]) obj;

                        intent = new Intent(mContext, VipStoreActivity.class);
                        intent.putExtra("storeId", ids[0]);

                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.fl_container:
                    // The share picture is requested only when the adapter's context is a
                    // PreferentialDetailActivity; other hosts ignore the tap.
                    if (mContext instanceof PreferentialDetailActivity) {
                        ((PreferentialDetailActivity) mContext).getSharePic();
                    }
                    break;
            }


        }
    }

    /**
     * Recommendation row holding a two-column grid of SecKillRecommendBean items.
     */
    final class RecommendHolder extends RecyclerHolder {

        RelativeLayout rl_recommend;
        TextView tv_recommend_title;
        RecyclerView rv_recommend_content;

        /**
         * Refilled in place on each update instead of replaced, because this instance was handed
         * to RecommendAdapter.
         */
        private List<SecKillRecommendBean> mRecommendData = new ArrayList<>();
        //推荐适配器
        private RecommendAdapter mRecommendAdapter;

        public RecommendHolder(View itemView) {
            super(itemView);

            rv_recommend_content.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecommendAdapter = new RecommendAdapter(mContext, mRecommendData);
            rv_recommend_content.setAdapter(mRecommendAdapter);
            // The decoration is added once here; adding it in update would stack the spacing on
            // each rebind.
            rv_recommend_content.addItemDecoration(new GridDividerItemDecoration((int) SystemHelper.getDimension(R.dimen.dp_10), Color.WHITE));

        }

        @Override
        public BaseBean update(Collection dataSet, int position) {
            PreferentialBean bean = mData.get(position);
            Object obj = bean.obj;
            // The cast is unchecked, so element types are not verified here. notifyDataSetChanged
            // runs even when obj is not a List, which redraws the previous items.
            if (obj instanceof List) {
                List<SecKillRecommendBean> beans = (List<SecKillRecommendBean>) obj;
                mRecommendData.clear();
                mRecommendData.addAll(beans);
            }
            mRecommendAdapter.notifyDataSetChanged();
            return bean;
        }
    }

    /**
     * Detail row showing the HTML product description in a WebView, plus the booking notice text.
     */
    final class DetailHolder extends RecyclerHolder {

        LinearLayout ll_wv_container;
        WebView wv_content;
        TextView tv_notice_name;
        LinearLayout ll_notice;
        TextView tv_notice_content;

        LinearLayout ll_other;
        TextView tv_other_name;
        TextView tv_other_content;

        public DetailHolder(View itemView) {
            super(itemView);

            // The settings are applied once per holder, before update loads any content.
            WebSettings settings = wv_content.getSettings();
            // 单列布局，适应屏幕宽度
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
        }

        @Override
        public BaseBean update(Collection dataSet, int position) {
            PreferentialBean bean = mData.get(position);
            Object obj = bean.obj;
            // Expects an array whose first element is the HTML and whose second is a
            // SecKillInfoBean; an array shorter than two elements throws
            // ArrayIndexOutOfBoundsException.
            if (obj instanceof Object[]) {
                Object[] objs = (Object[]) obj;
                // String.valueOf turns a null first element into the text "null", which is not
                // empty and so keeps the container visible.
                String url = String.valueOf(objs[0]);

                ll_wv_container.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);

                // The content is loaded as data with no base URL, and the string
                // SystemHelper.htmlHandler returns for img and video is appended after it.
                wv_content.loadDataWithBaseURL(null, StringHandler.format("%s%s", url, SystemHelper.htmlHandler("img", "video")), "text/html", "utf-8", null);

                obj = objs[1];
                if (obj instanceof SecKillInfoBean) {
                    SecKillInfoBean info = (SecKillInfoBean) obj;
                    String advance = "";
                    // A switch on a String throws NullPointerException if advance_booking is null.
                    // The value "0" means no booking is needed, "1" gives 24 hours and any other
                    // value gives 48 hours.
                    switch (info.advance_booking) {
                        case "0":
                            advance = "无需提前预约";
                            break;
                        default:
                            advance = StringHandler.format("需要提前%s小时预约", TextUtils.equals("1", info.advance_booking) ? "24" : "48");
                            break;
                    }
                    tv_notice_content.setText(StringHandler.format("消费截止日期：%s\r\n预约信息：%s", info.closing_date, advance));
                }
            }

            return bean;
        }

        /**
         * Returning true marks every touch as consumed, so the WebView's own touch handling does
         * not receive these events.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }


}
