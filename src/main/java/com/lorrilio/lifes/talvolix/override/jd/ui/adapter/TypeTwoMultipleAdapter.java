/*
 * Builds a mixed list for one category page: an optional ad header, an optional recommendation
 * block, then one row per second-level class, each holding a nested three-column grid of its
 * third-level classes. The constructor fixes the ad and comm counts, which getItemCount,
 * getItemViewType and the position offset in onBindViewHolder all share. Clicks in either nested
 * grid are passed to the OnClickListener given to setonClickListener.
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

public class TypeTwoMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEAD = -1;
    public static final int COOMEND = 1000;
    public static final int TITLE = 10000;
    Context context;
    private OnClickListener onClickListener;
    final JDTypeMoreBean jdTypeMoreBean;
    String id;
    /**
     * ad and comm count the rows placed before the second-level classes; they are added to the
     * item count and subtracted from positions.
     */
    int ad= 0;
    int comm= 0;
    private List<JDTypeMoreBean.SecondClassInfoBean> twoType = new ArrayList<>();


    public TypeTwoMultipleAdapter(Context context, JDTypeMoreBean jdTypeMoreBean) {
        this.context = context;
        this.jdTypeMoreBean = jdTypeMoreBean;
        // adv must be non-null here. isDisplay is used as a row count, so only 0 or 1 keeps
        // getItemCount in step with getItemViewType, which treats only 1 as a header.
        this.ad = jdTypeMoreBean.adv.isDisplay;
        if (jdTypeMoreBean.recommendClass != null && !jdTypeMoreBean.recommendClass.isEmpty()) {
            comm = 1 ;
        }
        // A null secondClass leaves twoType empty, so only the header and recommendation rows
        // appear.
        if (jdTypeMoreBean.secondClass != null) {
            twoType.addAll(jdTypeMoreBean.secondClass);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two_head,parent,false));
        } else if (viewType == COOMEND) {
            return new CommHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two,parent,false));
        } else {
            // Any other view type, in practice TITLE, gets a ThrHolder; CommHolder and ThrHolder
            // share the item_jd_class_two layout and bind the same ids.
            return new ThrHolder(LayoutInflater.from(context).inflate(R.layout.item_jd_class_two,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case HEAD:
                final HeadHolder headHolder = (HeadHolder) holder;
                final JDTypeMoreBean.AdvInfoBean adInfo = jdTypeMoreBean.adv;
                // An empty advPic hides the image, but the click listener is set either way.
                if (!StringHandler.isEmpty(adInfo.advPic)) {
                    GlideManager.imageLoader(context, headHolder.ivIcon, adInfo.advPic);
                } else {
                    headHolder.ivIcon.setVisibility(View.GONE);
                }
                headHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click hands the whole ad bean and this class's simple name to
                        // DispatchPage.
                        DispatchPage.dispatchPage(context, adInfo, TypeTwoMultipleAdapter.class.getSimpleName());
                    }
                });
                break;
            case COOMEND:
                CommHolder commHolder = (CommHolder) holder;
                commHolder.tvTitle.setText("热门推荐");
                commHolder.recyclerView.setLayoutManager(new GridLayoutManager(context,3));
                final List<JDTypeMoreBean.RecommendInfoBean.RecommendArrBean> arr = jdTypeMoreBean.recommendClass;
                if (arr != null && !arr.isEmpty()) {
                    // A new grid adapter is built on every bind; a recommended item opens the
                    // product list with its own id as classId and an empty subId.
                    final TypeCommAdapter commAdapter = new TypeCommAdapter(context, arr);
                    commHolder.recyclerView.setAdapter(commAdapter);
                    commAdapter.setOnItemListener(new OnItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                                String id = arr.get(position).id;
                                onClickListener.toProList(id,"");
                        }

                        @Override
                        public void onItemDoubleClick(View view, int position) {

                        }

                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            return false;
                        }
                    });
                }
                break;
            case TITLE:
                final ThrHolder thrHolder = (ThrHolder) holder;
                // Subtracting the leading rows gives the twoType index: with ad=1 and comm=1,
                // position 2 maps to index 0.
                thrHolder.tvTitle.setText(twoType.get(position-ad-comm).name);
                // This field is overwritten on every bind and holds the last bound row's id; the
                // click handlers below use their own local id.
                id = twoType.get(position-ad-comm).id;
                Log.d("TAG",id);
                thrHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                final List<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> thr = twoType.get(position - ad - comm).threedClass;
                // With no third-level classes, the grid's adapter is cleared.
                if (thr != null && !thr.isEmpty()) {
                    TypeThrAdapter adapter = new TypeThrAdapter(context, thr);
                    thrHolder.recyclerView.setAdapter(adapter);
                    adapter.setOnItemListener(new OnItemListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String id = thr.get(position).id;
                            Log.d("TAG","thr"+id);
                            // find the second-level class that contains the clicked third-level class
                            String ids = "";
                            // Every second-level class is scanned without breaking, so if the id
                            // appears under several, the last match wins; with no match ids stays
                            // "".
                            for (int i = 0; i < twoType.size(); i++) {
                                List<JDTypeMoreBean.SecondClassInfoBean.ThreeClassInfoBean> classes = twoType.get(i).threedClass;
                                if (classes == null) {
                                    continue;
                                }
                                for (int j = 0; j < classes.size(); j++) {
                                    if (id.equals(classes.get(j).id)) {
                                        ids = twoType.get(i).id;
                                    }
                                }
                            }
                             onClickListener.toProList(ids,id);
                        }

                        @Override
                        public void onItemDoubleClick(View view, int position) {

                        }

                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            return false;
                        }
                    });
                } else {
                    // Holders are recycled, so without this the grid would still show the previous
                    // row's third-level classes.
                    thrHolder.recyclerView.setAdapter(null);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // optional ad header first, then optional recommendation block, then the second-level classes
        if (position == 0) {
            // For example, ad=0 and comm=1 give COOMEND at 0 and TITLE from 1; ad=1 and comm=0
            // give HEAD at 0 and TITLE from 1.
            if (ad == 1) {
                return HEAD;
            } else if (comm == 1) {
                return COOMEND;
            } else  {
                return TITLE;
            }
        } else if (position == 1) {
            if (comm == 1 && ad == 1) {
                return COOMEND;
            } else  {
                return TITLE;
            }
        } else {
            return TITLE;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 second-level classes with ad and comm both 1 give 7 rows.
        return twoType.size()+ad+comm;
    }

    public class HeadHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        public HeadHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills ivIcon through the generated HeadHolder binder, which fails
            // if the layout lacks the required id.
            ButterKnife.bind(this,itemView);
        }
    }

    public class CommHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        RecyclerView recyclerView;
        public CommHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Must follow bind, since recyclerView is null until then; with nested scrolling off,
            // the outer list handles the scrolling.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    public class ThrHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        RecyclerView recyclerView;
        public ThrHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
    /**
     * Must be called before any nested grid item is clicked, because both click handlers call
     * onClickListener without a null check.
     */
    public void setonClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        /**
         * classId is a second-level or recommended class id; subId is the clicked third-level id,
         * or "" for recommendation clicks.
         */
        void toProList(String classId,String subId);
    }
}
