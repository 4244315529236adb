/*
 * Binds a FavorPayActivity to its layout. bind looks up each required view by id through the
 * Finder, casts it into the matching public field of the target, and groups related views into
 * lists in a fixed order. Five views get a DebouncingOnClickListener that forwards to
 * target.setOnClick: the back image, the favor button and the three pay rows. Those five views are
 * also kept on the InnerUnbinder so their listeners can be removed later. The returned unbinder is
 * meant to be called once: unbind clears every bound field and listener, drops the target, and
 * throws IllegalStateException on a second call.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class FavorPayActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.ui.home.car.FavorPayActivity> implements ViewBinder<T> {

    /**
     * findRequiredView fails when an id is missing from the layout, so every id below must exist.
     * The string argument only names the field or method in that failure message.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mFavor = finder.castView(finder.findRequiredView(source, R.id.favor_titleOne, "field 'mFavor'"), R.id.favor_titleOne, "field 'mFavor'");
        target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        // One lookup serves both the field and the click binding. The same view instance therefore
        // gets the listener and is stored for later removal.
        View view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.tabImageBackView = view;
        // The listener passes the clicked view itself, so setOnClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.mStoreImg = finder.castView(finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'"), R.id.storeImg, "field 'mStoreImg'");
        target.mNotPutLayout = finder.castView(finder.findRequiredView(source, R.id.not_put_layout, "field 'mNotPutLayout'"), R.id.not_put_layout, "field 'mNotPutLayout'");
        target.mPackUpTv = finder.castView(finder.findRequiredView(source, R.id.packTv, "field 'mPackUpTv'"), R.id.packTv, "field 'mPackUpTv'");
        target.mSeleCheck = finder.castView(finder.findRequiredView(source, R.id.sele_check, "field 'mSeleCheck'"), R.id.sele_check, "field 'mSeleCheck'");
        target.mSeleCheckVip = finder.castView(finder.findRequiredView(source, R.id.sele_check_vip, "field 'mSeleCheckVip'"), R.id.sele_check_vip, "field 'mSeleCheckVip'");
        target.mPriceTv = finder.castView(finder.findRequiredView(source, R.id.priceTv, "field 'mPriceTv'"), R.id.priceTv, "field 'mPriceTv'");
        target.mFavorPriceTv = finder.castView(finder.findRequiredView(source, R.id.favor_priceTv, "field 'mFavorPriceTv'"), R.id.favor_priceTv, "field 'mFavorPriceTv'");
        View view0 = finder.findRequiredView(source, R.id.favor_btn, "field 'mFavorBtn' and method 'setOnClick'");
        target.mFavorBtn = finder.castView(view0, R.id.favor_btn, "field 'mFavorBtn'");
        unbinder.favorBtnView = view0;
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        // The pay rows have no field of their own. They are bound here only for clicks, and appear
        // again as members of mPayRels below.
        View view1 = finder.findRequiredView(source, R.id.weachat_layout, "method 'setOnClick'");
        unbinder.weachatLayoutView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.alipay_layout, "method 'setOnClick'");
        unbinder.alipayLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        View view3 = finder.findRequiredView(source, R.id.pack_up_layout, "method 'setOnClick'");
        unbinder.packUpLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        // List order fixes the indexes the activity uses: 0 is storeNameTv, 1 is storeAddTv and 2
        // is zheTv.
        target.mTopTvs = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.storeNameTv, "field 'mTopTvs'"),
                (TextView) finder.findRequiredView(source, R.id.storeAddTv, "field 'mTopTvs'"),
                (TextView) finder.findRequiredView(source, R.id.zheTv, "field 'mTopTvs'")
        );
        target.mFavorEd = Utils.listOf(
                (EditText) finder.findRequiredView(source, R.id.favor_one_ed, "field 'mFavorEd'"),
                (EditText) finder.findRequiredView(source, R.id.favor_two_ed, "field 'mFavorEd'")
        );
        target.mLayouts = Utils.listOf(
                (RelativeLayout) finder.findRequiredView(source, R.id.favorLayout, "field 'mLayouts'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.balanceLayout, "field 'mLayouts'")
        );
        // weachat_layout, alipay_layout and pack_up_layout are looked up again here. The activity
        // toggles index 1 and hides index 3, balanceLayout, which is also index 1 of mLayouts.
        target.mPayRels = Utils.listOf(
                (RelativeLayout) finder.findRequiredView(source, R.id.weachat_layout, "field 'mPayRels'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.alipay_layout, "field 'mPayRels'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.pack_up_layout, "field 'mPayRels'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.balanceLayout, "field 'mPayRels'")
        );
        // Index 0 is weachat_check and index 1 is alipay_check. The activity's check handling
        // depends on this order.
        target.mPayCheck = Utils.listOf(
                (CheckBox) finder.findRequiredView(source, R.id.weachat_check, "field 'mPayCheck'"),
                (CheckBox) finder.findRequiredView(source, R.id.alipay_check, "field 'mPayCheck'")
        );
        // The activity writes to these by index: 1 is favor_priceTwo, 3 is favor_redu_TwoTv, 4 is
        // favor_priceThr and 5 is favor_redu_ThrTv. Reordering the list shifts which label each
        // value lands in.
        target.mFavorLists = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.favor_priceOne, "field 'mFavorLists'"),
                (TextView) finder.findRequiredView(source, R.id.favor_priceTwo, "field 'mFavorLists'"),
                (TextView) finder.findRequiredView(source, R.id.favor_redu_oneTv, "field 'mFavorLists'"),
                (TextView) finder.findRequiredView(source, R.id.favor_redu_TwoTv, "field 'mFavorLists'"),
                (TextView) finder.findRequiredView(source, R.id.favor_priceThr, "field 'mFavorLists'"),
                (TextView) finder.findRequiredView(source, R.id.favor_redu_ThrTv, "field 'mFavorLists'")
        );
        return unbinder;
    }

    /**
     * Hook for a subclass to supply its own unbinder. bind calls it once per binding.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the five click-bound views until unbind. The view fields are
     * package-visible so bind can fill them.
     */
    protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.home.car.FavorPayActivity> implements Unbinder {
        private T target;

        View tabImageBackView;

        View favorBtnView;

        View weachatLayoutView;

        View alipayLayoutView;

        View packUpLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading into a local first lets the null check reject a repeated call before
            // anything is touched.
            T target = this.target;
            if (null == target) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(target);
            // Clearing the target after the per-field cleanup means only the first call to unbind
            // succeeds.
            this.target = null;
        }

        /**
         * Removes the five click listeners, whose anonymous classes capture the target, and nulls
         * every bound field and list.
         */
        protected void unbind(T target) {
            target.mFavor = null;
            target.mBgRel = null;
            tabImageBackView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.mStoreImg = null;
            target.mNotPutLayout = null;
            target.mPackUpTv = null;
            target.mSeleCheck = null;
            target.mSeleCheckVip = null;
            target.mPriceTv = null;
            target.mFavorPriceTv = null;
            favorBtnView.setOnClickListener(null);
            target.mFavorBtn = null;
            weachatLayoutView.setOnClickListener(null);
            alipayLayoutView.setOnClickListener(null);
            packUpLayoutView.setOnClickListener(null);
            target.mTopTvs = null;
            target.mFavorEd = null;
            target.mLayouts = null;
            target.mPayRels = null;
            target.mPayCheck = null;
            target.mFavorLists = null;
        }
    }
}
