/*
 * Feeds a RecyclerView home screen from one shared list of BusinessInfoBean rows, where each row's
 * itemType picks its view: 1 is the header, 2 the tab title, 4 membership days, and any other
 * value a shop entry. The constructor appends two beans built from 1 and 2 to the caller's list.
 * Each holder's update reads that list at its position to fill views, load images through Glide
 * and build styled text. Taps go back through the HomePageListener given to setOnHomePageListener.
 * TitleViewHolder also hands itself to that listener as a HomePageStatusListener, so the owner can
 * later mark a tab selected; that registration only happens if the listener is already set when
 * the holder is created.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FunctionArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MemberDaysBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ClassListDataBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.widget.AutoLayout;
import com.lorrilio.lifes.talvolix.override.widget.FlowConfig;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.GlideRoundTransform;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 首页列表数据
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * This context supplies resources, Glide requests and activity starts. The QR button casts it
	 * to Activity, so it must be one.
	 */
	private final Context mContext;
	/**
	 * This is the caller's own list, not a copy. Holders index it by adapter position, so changes
	 * to it need a matching notify call.
	 */
	private final List<BusinessInfoBean> mBusinessInfoBeans;
	/**
	 * It may be null, and every click path checks it before use.
	 */
	private HomePageListener mHomePageListener;

	/**
	 * The owner implements this interface to receive taps from the header, tab and shop rows, and
	 * to receive the tab holder.
	 */
	public interface HomePageListener {

		/**
		 * 点击标题选项卡
		 */
		void onClickTitle(int tag, int selected);

		/**
		 * 点击其它功能按钮
		 */
		void onClickHead(int tag, String type);

		/**
		 * 点击广告页
		 * @param advertiseArrBean {@link AdvertiseArrBean}
		 */
		void onClickAdvertise(AdvertiseArrBean advertiseArrBean);

		/**
		 * 点击列表内容
		 */
		void onClickContent(View view, int position);

		/**
		 * 标题选项卡更新方法
		 */
		void notifySetChanged(HomePageStatusListener listener);
	}

	/**
	 * TitleViewHolder implements this, and the owner calls it to change which tab is highlighted.
	 */
	public interface HomePageStatusListener {

		/**
		 * fragment 选择
		 */
		void update(int selectedFragment, String name);

		/**
		 * reset
		 */
		void reset();

	}

	/**
	 * The passed list is modified here: two beans are appended after whatever it already holds. A
	 * list that cannot grow throws UnsupportedOperationException.
	 */
	public HomePageAdapter(Context context, List<BusinessInfoBean> businessInfoBeans) {
		mContext = context;
		mBusinessInfoBeans = businessInfoBeans;
		mBusinessInfoBeans.add(new BusinessInfoBean(1));
		mBusinessInfoBeans.add(new BusinessInfoBean(2));

	}

	@Override
	public int getItemViewType(int position) {
		// The row's itemType is passed straight to onCreateViewHolder's switch.
		return mBusinessInfoBeans.get(position).itemType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Any value other than 1, 2 or 4, including 3, gets the shop-entry layout.
		switch (viewType) {
			case 1:
				return new HeadViewHolder(inflater.inflate(R.layout.home_head_item, parent, false));
			case 2:
				return new TitleViewHolder(inflater.inflate(R.layout.home_title_item, parent, false));
			case 4:
				return new LifeViewHolder(inflater.inflate(R.layout.home_life_item, parent, false));
			default:
				return new ContentViewHolder(inflater.inflate(R.layout.item_new_home_ry, parent, false));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Holders that are not a RecyclerHolder are left unbound; all four created here are
		// RecyclerHolders.
		if (holder instanceof RecyclerHolder) {
			((RecyclerHolder)holder).update(mBusinessInfoBeans, position);
		}
	}

	@Override
	public int getItemCount() {
		// The count includes the two beans appended by the constructor.
		return mBusinessInfoBeans.size();
	}

	/**
	 * 会员天数部分
	 *
	 */
	final class LifeViewHolder extends RecyclerHolder {

		TextView tv_life;
		RelativeLayout rl_life_container;

		public LifeViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Ignores the passed collection and reads the adapter list directly. When obj is not a
		 * MemberDaysBean, the text is left as it was, which on a reused view is the previous row's
		 * text. Each character of days is padded, so "12" becomes " 1   2  ", and this goes after
		 * the home_days string and before 天. builderDays then highlights each digit.
		 */
		@Override
		public BaseBean update(Collection BaseBeans, int position) {
			BusinessInfoBean businessInfoBean = mBusinessInfoBeans.get(position);
			Object data = businessInfoBean.obj;

			if (!(data instanceof MemberDaysBean)) {
				return businessInfoBean;
			}

			StringBuilder stringBuilder = new StringBuilder();
			String dateArg = ((MemberDaysBean) data).days;
			if (!TextUtils.isEmpty(dateArg)) {
				char[] characters = dateArg.toCharArray();
				for (char c : characters) {
					stringBuilder.append(StringHandler.format(" %s  ", c));
				}
			}
			tv_life.setText(builderDays(StringHandler.format("%s %s天", mContext.getResources().getString(R.string.home_days), stringBuilder)));
			return businessInfoBean;
		}

	}

	/**
	 * 标题选择
	 * <limit 3>
	 */
	final class TitleViewHolder extends RecyclerHolder implements HomePageStatusListener, View.OnClickListener{

		List<RelativeLayout> rl_selectors;
		List<TextView> tv_selectors;

		/**
		 * Each tab stores its index 0 to 2 under tag_key, which onClick reports as the selected
		 * tab.
		 */
		public TitleViewHolder(View itemView) {
			super(itemView);

			for (int index = 0; index < rl_selectors.size(); index++) {
				RelativeLayout relativeLayout = rl_selectors.get(index);
				relativeLayout.setTag(R.id.tag_key, index);
				relativeLayout.setOnClickListener(this);
			}

			// Registration happens on every creation of this holder, but only if the listener was
			// set beforehand.
			if (mHomePageListener != null) {
				mHomePageListener.notifySetChanged(this);
			}
		}

		/**
		 * Stores the row position on itemView for onClick; the selected tab comes only through
		 * update(int, String).
		 */
		@Override
		public BaseBean update(Collection BaseBeans, int position) {
			itemView.setTag(R.id.tag_key, position);
			return (BusinessInfoBean) ((List)BaseBeans).get(position);
		}

		/**
		 * Selects only the tab whose index equals selectedFragment and renames only that tab. An
		 * index outside 0 to 2 deselects all three and changes no text.
		 */
		@Override
		public void update(int selectedFragment, String name) {
			for (int index = 0; index < rl_selectors.size(); index++) {
				View selector = rl_selectors.get(index);
				selector.setSelected(selectedFragment == index);
				if (selector.isSelected()) {
					tv_selectors.get(index).setText(name);
				}
			}
		}

		@Override
		public void reset() {
			for (View selector : rl_selectors) {
				selector.setSelected(false);
			}
		}

		/**
		 * The first value is the row position stored by update and the second is the tapped tab's
		 * index. A tap before update has run finds no row tag, and unboxing it throws.
		 */
		@Override
		public void onClick(View v) {
			if (mHomePageListener != null) {
				mHomePageListener.onClickTitle((Integer) itemView.getTag(R.id.tag_key), (Integer) v.getTag(R.id.tag_key));
			}
		}

	}

	/**
	 * 首页头部
	 *
	 */
	final class HeadViewHolder extends RecyclerHolder implements View.OnClickListener {

		public TextView tv_location;
		public ImageView iv_qr;
		public TextView tv_msg_number;
		public ImageView iv_msg_image;
		public Banner home_banner;
		public List<LinearLayout> ll_navs;
		public List<ImageView> iv_navs;
		public List<TextView> tv_navs;
		List<ImageView> iv_advs;
		LinearLayout ll_adv_container;
		public RelativeLayout rl_adm_container;
		public List<TextView> tv_adm_scrolls;
		TextView tv_adm_join;

		/**
		 * mBannerArrBeans and mImages are filled together, so image i shown by the banner belongs
		 * to mBannerArrBeans.get(i).
		 */
		private final List<BannerArrBean> mBannerArrBeans = new ArrayList<>();
		private final List<String> mImages = new ArrayList<>();

		public HeadViewHolder(View itemView) {
			super(itemView);

			// Each nav gets its slot index under tag_key_number here; update later puts the nav's
			// url under tag_key.
			iv_qr.setOnClickListener(this);
			for (int index = 0; index < ll_navs.size(); index++) {
				LinearLayout ll_nav = ll_navs.get(index);
				ll_nav.setTag(R.id.tag_key_number, index);
				ll_nav.setOnClickListener(this);
			}

			for (ImageView imageView: iv_advs) {
				imageView.setOnClickListener(this);
			}

			iv_msg_image.setOnClickListener(this);

			// The click position indexes mBannerArrBeans, which stays in step with the images
			// passed to the banner.
			home_banner.setImageLoader(new ImageLoader()).setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {
					BannerArrBean bannerArrBean = mBannerArrBeans.get(position);
					if (bannerArrBean != null) {
						DispatchPage.dispatchPage(mContext, bannerArrBean, HomePageAdapter.class.getSimpleName());
					}
				}
			}).setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
			home_banner.setIndicatorGravity(BannerConfig.CENTER);
			home_banner.setBannerAnimation(Transformer.Default);
			// Pages advance every 3000 ms.
			home_banner.setDelayTime(3000);

			// Nothing in update makes this container visible again.
			rl_adm_container.setVisibility(View.GONE);

		}

		/**
		 * The location comes from the stored newCity value, with "" as the default. Everything
		 * else needs classListDataBean; when it is null, the header keeps its previous content.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public BaseBean update(Collection BaseBeans, int position) {
			itemView.setTag(R.id.tag_key, position);

			List<BusinessInfoBean> businessInfoBeans = (List<BusinessInfoBean>) BaseBeans;
			BusinessInfoBean businessInfoBean = businessInfoBeans.get(position);
			tv_location.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(SystemHelper.getDimension(R.dimen.sp_16)));
			tv_location.setText(SPUtil.get(mContext, "newCity",""));
			ClassListDataBean classListDataBean = businessInfoBean.classListDataBean;
			if (classListDataBean != null) {
				home_banner.setTag(R.id.tag_key_number, classListDataBean.zz_vip);
				List<BannerArrBean> bannerArrBeans = classListDataBean.bannerArr;
				// A null or empty banner list leaves the old images and beans, so the banner keeps
				// its previous pages.
				if (bannerArrBeans != null && !bannerArrBeans.isEmpty()) {
					try {
						// Both lists are cleared and refilled in one pass to keep banner positions
						// matched to beans.
						mImages.clear();
						mBannerArrBeans.clear();
						mBannerArrBeans.addAll(bannerArrBeans);
						for (BannerArrBean bannerArrBean: mBannerArrBeans) {
							mImages.add(bannerArrBean.pic);
						}
						home_banner.setImages(mImages).start();
					} catch (Exception e) {
						Log.e(e.toString());
						e.printStackTrace();
					}
				}

				// The badge shows the count only when cnt is above zero; for example, 0 hides it
				// and 3 shows "3".
				tv_msg_number.setText(StringHandler.format("%s", classListDataBean.cnt));
				tv_msg_number.setVisibility(classListDataBean.cnt > 0?View.VISIBLE:View.GONE);

				// The join label is hidden only when zz_vip equals "0"; a null or any other value
				// shows it.
				tv_adm_join.setVisibility(TextUtils.equals("0", classListDataBean.zz_vip)?View.GONE:View.VISIBLE);

				List<AdvertiseArrBean> advertiseArrBeans = classListDataBean.advertiseArr;
				// At least four adverts are needed. With three or fewer the whole container is
				// hidden and the image tags keep old values. With five or more, only the first
				// four are used.
				boolean hasAdvertise = advertiseArrBeans != null && 4 <= advertiseArrBeans.size();
				if (hasAdvertise) {
					for (int index = 0; index < advertiseArrBeans.size() && 4 > index; index++) {
						try {
							ImageView imageView = iv_advs.get(index);
							AdvertiseArrBean advertiseArrBean = advertiseArrBeans.get(index);
							imageView.setTag(R.id.tag_key, advertiseArrBean);
							imageLoader(imageView, advertiseArrBean.pic);
						} catch (Exception e) {
							Log.e(e.toString());
							e.printStackTrace();
						}
					}
				}

				ll_adv_container.setVisibility(hasAdvertise?View.VISIBLE:View.GONE);

				// Entry i fills nav slot i. A ninth entry or later makes iv_navs.get fail, and the
				// catch logs it and moves on. Slots without an entry keep their previous icon,
				// text and url tag.
				List<FunctionArrBean> functionArrBeans = classListDataBean.functionArr;
				if (functionArrBeans != null) {
					for (int index = 0; index < functionArrBeans.size(); index++) {
						try {
							FunctionArrBean functionArrBean = functionArrBeans.get(index);
							ll_navs.get(index).setTag(R.id.tag_key, functionArrBean.url);
							imageLoader(iv_navs.get(index), functionArrBean.pic);
							tv_navs.get(index).setText(functionArrBean.explain);
						} catch (Exception e) {
							Log.e(e.toString());
							e.printStackTrace();
						}
					}
				}
			}

			return businessInfoBean;
		}

		/**
		 * Every branch runs only when a listener is set, including the QR and message buttons. The
		 * QR screen is started with request code 1.
		 */
		@Override
		public void onClick(View v) {
			if (mHomePageListener != null) {
				switch (v.getId()) {
					case R.id.iv_qr:
						Intent intent = new Intent(mContext, QRActivity.class);
						((Activity) mContext).startActivityForResult(intent, 1);
						break;
					case R.id.ll_nav_one:
					case R.id.ll_nav_two:
					case R.id.ll_nav_three:
					case R.id.ll_nav_four:
					case R.id.ll_nav_five:
					case R.id.ll_nav_six:
					case R.id.ll_nav_seven:
					case R.id.ll_nav_eight:
						// The slot index is always set by the constructor. The url tag stays null
						// until a functionArr entry has reached that slot.
						mHomePageListener.onClickHead((int)v.getTag(R.id.tag_key_number), (String) v.getTag(R.id.tag_key));
						break;
					case R.id.iv_adv_one:
					case R.id.iv_adv_two:
					case R.id.iv_adv_three:
					case R.id.iv_adv_four:
						// The advert tag is null until update has filled the four slots.
						mHomePageListener.onClickAdvertise((AdvertiseArrBean)v.getTag(R.id.tag_key));
						break;
					case R.id.iv_msg_image:
						mContext.startActivity(new Intent(mContext, MessageListActivity.class));
						break;
				}
			}
		}

	}

	/**
	 * 列表选择
	 */
	final class ContentViewHolder extends RecyclerHolder implements View.OnClickListener, AutoLayout.OnTagClickListener {

		ImageView iv_image;
		TextView tv_name;
		TextView tv_discount;
		TextView tv_distance;
		TextView tv_package;
		TextView tv_number;
		AutoLayout al_label;
		ImageView iv_more;
		View view_line;

		TextView tvRed;
		TextView tvGift;

		/**
		 * Row taps, the expand button and label taps all lead to onClick.
		 */
		public ContentViewHolder(View itemView) {
			super(itemView);

			iv_more.setOnClickListener(this);
			itemView.setOnClickListener(this);
			al_label.setOnTagClickListener(this);
		}

		@SuppressWarnings("unchecked")
		@Override
		public BaseBean update(Collection BaseBeans, int position) {
			itemView.setTag(R.id.tag_key, position);

			BusinessInfoBean businessInfoBean = ((List<BusinessInfoBean>)BaseBeans).get(position);

			// The logo uses a corner radius of 3 and the default placeholder.
			imageLoader(iv_image, businessInfoBean.logo, 3, R.mipmap.default_image);
			tv_name.setText(businessInfoBean.companycn);

			tv_discount.setText(builderDiscount(businessInfoBean.discount_text));
			tv_package.setText(builderPackage(businessInfoBean.title));

			// The distance always has two decimals; for example, 1.5 is shown as "1.50km".
			DecimalFormat df = new DecimalFormat("0.00");

			tv_distance.setText(String.format("%skm", df.format(businessInfoBean.distance)));

			tv_number.setText(StringHandler.format("销量 %s", businessInfoBean.dd_cont));

			List<String> labels = businessInfoBean.bq_arr;

			// The expand button appears only with four or more labels. INVISIBLE keeps its space
			// in the layout.
			iv_more.setVisibility(labels != null && 3 < labels.size()?View.VISIBLE:View.INVISIBLE);

			try {
				List<FlowConfig> flowConfigList = new ArrayList<>();
				if (labels != null && !labels.isEmpty()) {
					// collapsed: only the first labels; expanded: all of them
					for (int index = 0; index < labels.size() && (iv_more.isSelected() || 3 > index); index++) {
						String label = labels.get(index);
						// "返现金" gets red text with a red border and every other label is orange.
						// With five labels, collapsed shows indexes 0 to 2 and expanded shows all
						// five.
						boolean red = TextUtils.equals("返现金", label);
						flowConfigList.add(new FlowConfig(Color.parseColor(red?"#FB5349":"#FA9A00"), label, red?R.drawable.border_red:R.drawable.border_orange));
					}
				}
				al_label.setFlowConfigs(flowConfigList);
			} catch (Exception e) {
				Log.e(e.toString());
			}

			try {
				int size = mBusinessInfoBeans.size();
				// Hides the divider on the last shop row. If the list ends with a type-4 row, that
				// shop row is at size - 2, otherwise at size - 1. For example, size 10 with a
				// type-4 tail hides the line at position 8.
				view_line.setVisibility(position == size - (4 != mBusinessInfoBeans.get(size-1).itemType?1:2)?View.GONE:View.VISIBLE);
			} catch (Exception e) {
				Log.e(e.toString());
			}

			// The red text and the gift text below each show only when their value is non-empty.
			if (TextUtils.isEmpty(businessInfoBean.ddlijian)) {
				tvRed.setVisibility(View.GONE);
			}else {
				tvRed.setVisibility(View.VISIBLE);
				tvRed.setText(businessInfoBean.ddlijian);
			}

			if (TextUtils.isEmpty(businessInfoBean.givehongbao)) {
				tvGift.setVisibility(View.GONE);
			}else {
				tvGift.setVisibility(View.VISIBLE);
				tvGift.setText(businessInfoBean.givehongbao);
			}



			return businessInfoBean;
		}

		@Override
		public void onClick(View v) {
			// A row tap reports the stored position. The expand button toggles its selected state
			// and sets the bottom padding to 1.5 times the label height when expanded (a height of
			// 40 px gives 60) or to dp_10 when collapsed. It then rebinds the row so update
			// redraws the labels. The expanded state lives on the view, so a reused holder keeps
			// it.
			if (itemView == v) {
				if (mHomePageListener != null) {
					mHomePageListener.onClickContent(v, (int) itemView.getTag(R.id.tag_key));
				}
			} else if (iv_more == v) {
				iv_more.setSelected(!iv_more.isSelected());
				iv_more.setPadding(iv_more.getPaddingLeft(), iv_more.getPaddingTop(), iv_more.getPaddingRight(), (int) (iv_more.isSelected() ? al_label.getHeight() * 1.5f: SystemHelper.getDimension(R.dimen.dp_10)));
				notifyItemChanged((int) itemView.getTag(R.id.tag_key));
			}
		}

		/**
		 * A tap on a label behaves exactly like a tap on the row.
		 */
		@Override
		public void onTagClick(View view, FlowConfig config) {
			itemView.performClick();
		}
	}

	/**
	 * Every digit gets orange bold text plus a white background spanning one character on each
	 * side. For example, in " 1  " the background covers the space, the 1 and the following space.
	 * The padding LifeViewHolder adds provides those neighbours for its digits.
	 */
	private Spannable builderDays(String days) {
		String source = StringHandler.defVal(days);
		Resources resources = mContext.getResources();

		SpannableStringBuilder builder = new SpannableStringBuilder(source);
		Pattern pattern = Pattern.compile("\\d");
		Matcher m = pattern.matcher(builder);
		while (m.find()) {
			int start = m.start();
			int end = m.end();

			builder.setSpan(new BackgroundColorSpan(Color.WHITE), start-1, end+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.orange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 控制颜色，
			builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * Only the first digit is enlarged 1.5 times and bolded; for example, in "85 off" only the 8
	 * changes. Null or empty input gives an empty Spannable.
	 */
	private Spannable builderDiscount(String discount) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		if (!TextUtils.isEmpty(discount)) {
			builder.append(discount);

			Pattern pattern = Pattern.compile("\\d");
			Matcher matcher = pattern.matcher(builder);
			if (matcher.find()) {
				int start = matcher.start();
				int end = matcher.end();
				builder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	/**
	 * The prefix "[店铺推荐]" is six characters, so the colour range 0 to 6 covers exactly that
	 * prefix. Empty input adds nothing.
	 */
	private Spannable builderPackage(String pack) {
		SpannableStringBuilder builder = new SpannableStringBuilder();

		if (!TextUtils.isEmpty(pack)) {
			builder.append(StringHandler.format("[店铺推荐]%s", pack));

			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA800")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return builder;
	}

	/**
	 * This overload uses the default placeholder and no rounding.
	 */
	private void imageLoader(final ImageView imageView, String url) {
		imageLoader(imageView, url, R.mipmap.default_image);
	}

	/**
	 * This overload passes a radius of 0, which skips rounding.
	 */
	private void imageLoader(final ImageView imageView, String url, int placeholder) {
		imageLoader(imageView, url, 0, placeholder);
	}

	/**
	 * A placeholder of 0 or less is not applied, and a radius above 0 adds GlideRoundTransform.
	 * The original download is cached on disk. Failures are logged and the view keeps its current
	 * image.
	 */
	private void imageLoader(final ImageView imageView, String url, int radius, int placeholder) {
		try {
			DrawableRequestBuilder<String> drawableRequestBuilder = Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE);
			if (placeholder > 0) {
				drawableRequestBuilder.placeholder(placeholder);
			}
			if (radius > 0) {
				drawableRequestBuilder.transform(new GlideRoundTransform(mContext, radius));
			}

			drawableRequestBuilder.into(imageView);
		} catch (Exception e) {
			Log.e(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Set this before holders are created so new TitleViewHolders can register themselves.
	 */
	public void setOnHomePageListener(HomePageListener homePageListener) {
		this.mHomePageListener = homePageListener;
	}
}
