/*
 * Builds a category page as a vertical list. It can start with an optional advertisement banner
 * row and an optional recommendation row, followed by one row per second-level class, and each row
 * except the banner holds a three-column grid. The constructor reads two flags, which the code
 * treats as 0 or 1. getItemCount and getItemViewType place rows from those flags, and
 * onBindViewHolder subtracts the same flags to find a second-level class. Grid taps are reported
 * through the OnClickListener given to setonClickListener, and a banner tap goes to DispatchPage.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;

import java.util.ArrayList;
import java.util.List;

public class TypeTwoNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder makes a ThrHolder for any view type other than HEAD and COOMEND, so TITLE
     * is the fallback.
     */
    public static final int HEAD = -1;
    public static final int COOMEND = 1000;
    public static final int TITLE = 10000;
    final JDTypeMoreBean jdTypeMoreBean;
    Context context;
    String id;
    /**
     * These count the banner row and the recommendation row. getItemCount adds them, and title
     * rows use their sum as an offset into twoType.
     */
    int adShown = 0;
    int commShown = 0;
    private OnClickListener onClickListener;
    /**
     * Stays empty when the bean has no second_class_info, so count and index math never meet a
     * null list.
     */
    private List<JDTypeMoreBean.SecondClassInfoBean> twoType = new ArrayList<>();

    public TypeTwoNewAdapter(Context context, JDTypeMoreBean jdTypeMoreBean) {
        this.context = context;
        this.jdTypeMoreBean = jdTypeMoreBean;
        // adv_info and recommend_info are dereferenced without checks, so the bean must carry
        // both.
        adShown = jdTypeMoreBean.adv_info.is_adv;
        commShown = jdTypeMoreBean.recommend_info.is_recommend;
        if (jdTypeMoreBean.second_class_info != null) {
            twoType.addAll(jdTypeMoreBean.second_class_info);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two_head, parent, false));
        } else if (viewType == COOMEND) {
            return new CommHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two, parent, false));
        } else {
            return new ThrHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);
        if (type != HEAD) {
            if (type == COOMEND) {
                CommHolder holder1 = (CommHolder) holder;
                holder1.tvTitle.setText("热门推荐");
                // Holders are recycled, so each bind sets a fresh layout manager before it sets
                // the adapter.
                holder1.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                final List<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> arr = jdTypeMoreBean.recommend_info.recommend_arr;
                // Only a non-empty recommendation list gets a grid adapter and a click listener.
                if (arr != null && !arr.isEmpty()) {
                    final TypeCommAdapter adapter = new TypeCommAdapter(context, arr);
                    holder1.recyclerView.setAdapter(adapter);
                    adapter.setOnItemListener(new OnItemListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            String id = arr.get(position).id;
                            // onClickListener is used without a null check, so setonClickListener
                            // must run before any tap. A recommendation tap sends its item id as
                            // sortID with an empty titleID.
                            onClickListener.toProList(id, "");
                        }

                        @Override
                        public void onItemDoubleClick(View v, int position) {

                        }

                        @Override
                        public boolean onItemLongClick(View v, int position) {
                            return false;
                        }
                    });

                }
            } else if (type == TITLE) {
                ThrHolder holder1 = (ThrHolder) holder;
                // Example: with both flags 1, position 2 maps to twoType[0]; with both flags 0,
                // position 0 maps to twoType[0].
                holder1.tvTitle.setText(twoType.get(position - adShown - commShown).name);
                // The assignment inside the log call overwrites the id field on every title bind.
                Log.d("TAG", id = twoType.get(position - adShown - commShown).id);
                holder1.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                // Clearing the adapter first keeps a recycled holder from showing the previous
                // row's items when this class has no children.
                holder1.recyclerView.setAdapter(null);
                final List<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> thr = twoType.get(position - adShown - commShown).three_class_info;
                if (thr != null && !thr.isEmpty()) {
                    final TypeThrAdapter adapter = new TypeThrAdapter(context, thr);
                    holder1.recyclerView.setAdapter(adapter);
                    adapter.setOnItemListener(new OnItemListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            String id = thr.get(position).id;
                            Log.d("TAG", "thr" + id);
                            // Find the second-level class that owns the clicked third-level class
                            String yesID = "";
                            // Searches every second-level class, not just the bound one. If a
                            // child id sits under several classes the last match wins, and if none
                            // match, yesID stays empty.
                            for (int m = 0; m < twoType.size(); m++) {
                                if (twoType.get(m).three_class_info == null) {
                                    continue;
                                }
                                for (int n = 0; n < twoType.get(m).three_class_info.size(); n++) {
                                    if (id.equals(twoType.get(m).three_class_info.get(n).id)) {
                                        yesID = twoType.get(m).id;
                                    }
                                }
                            }
                            onClickListener.toProList(yesID, id);
                        }

                        @Override
                        public void onItemDoubleClick(View v, int position) {

                        }

                        @Override
                        public boolean onItemLongClick(View v, int position) {
                            return false;
                        }
                    });

                }
            }
        } else {
            HeadHolder holder1 = (HeadHolder) holder;
            final JDTypeMoreBean.AdvInfoBean adInfo = jdTypeMoreBean.adv_info;
            // With no banner url the icon is hidden, but the click listener below is still
            // attached.
            if (!StringHandler.isEmpty(adInfo.adv_url)) {
                GlideManager.imageLoader(context, holder1.ivIcon, adInfo.adv_url);
            } else {
                holder1.ivIcon.setVisibility(View.GONE);
            }
            holder1.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DispatchPage.dispatchPage(context, adInfo, TypeTwoNewAdapter.class.getSimpleName());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: ads 1 and recommend 1 give 0 HEAD, 1 COOMEND, 2+ TITLE. Ads 0 and recommend 1
        // give 0 COOMEND, 1+ TITLE. Ads 1 and recommend 0 give 0 HEAD, 1+ TITLE. With both 0,
        // every row is TITLE.
        if (position == 0 && adShown == 1) {
            return HEAD;
        } else {
            if (position == 0) {
                if (commShown == 1) {
                    return COOMEND;
                } else {
                    return TITLE;
                }
            } else if (position == 1 && commShown == 1 && adShown == 1) {
                return COOMEND;
            } else {
                return TITLE;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 second-level classes with both flags set to 1 give 7 rows.
        return twoType.size() + adShown + commShown;
    }

    public void setonClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * sortID is a second-level class id. titleID is the tapped third-level id, or empty for a
     * recommendation tap.
     */
    public interface OnClickListener {
        void toProList(String sortID, String titleID);
    }

    public class ThrHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_class_two_title)
        TextView tvTitle;
        @BindView(R.id.item_class_thr_recyclerview)
        RecyclerView recyclerView;

        public ThrHolder(View itemView) {
            super(itemView);
            // Fills tvTitle and recyclerView through the matching ViewBinder before the next line
            // uses recyclerView.
            ButterKnife.bind(this, itemView);
            // Turning off nested scrolling lets the outer list handle all scrolling, so the inner
            // grid does not scroll separately.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    public class CommHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_class_two_title)
        TextView tvTitle;
        @BindView(R.id.item_class_thr_recyclerview)
        RecyclerView recyclerView;

        public CommHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same setup as ThrHolder, because both holders inflate item_jd_class_two.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_class_icon_two)
        ImageView ivIcon;

        public HeadHolder(View itemView) {
            super(itemView);
            // After this call ivIcon holds the banner image that onBindViewHolder fills or hides.
            ButterKnife.bind(this, itemView);
        }
    }
}
