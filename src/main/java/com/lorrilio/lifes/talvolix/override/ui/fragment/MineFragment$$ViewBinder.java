/*
 * Binds the views of a MineFragment layout to the fragment's public fields and sends their clicks
 * to its setOnClick and multiple methods, then undoes that binding. bind looks up each required
 * view by resource id through the Finder and casts and assigns it to the matching target field.
 * For each clickable view it installs a DebouncingOnClickListener and records the view in the
 * InnerUnbinder it returns. InnerUnbinder keeps the target and those clickable views. Its unbind
 * clears every listener and nulls the fields and lists, and it works only once, because a second
 * call finds the target already null and throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

/**
 * Works for MineFragment or any subtype T. The bound fields must not be private on the target,
 * because they are assigned directly.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created first so that each clickable view can be stored in it as it is
        // bound. createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not found in source, and the quoted description
        // names the field or method in that error. A layout missing any of these ids therefore
        // stops binding partway.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        // castView checks the found view against the field's declared type and reports any
        // mismatch with the same description text.
        target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
        // This view is both a field and a click target, so the description names both. The raw
        // view is also kept in the unbinder so that its listener can be removed later.
        view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'setOnClick'");
        target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
        unbinder.headImgView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap does
        // not run setOnClick twice. The listener captures target, which is why the parameter is
        // final.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // p0 is the clicked view, and setOnClick switches on its id to choose the action.
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'");
        target.iv_vip = finder.castView(view, R.id.iv_vip, "field 'iv_vip'");
        view = finder.findRequiredView(source, R.id.wing_img, "field 'mWingImg'");
        target.mWingImg = finder.castView(view, R.id.wing_img, "field 'mWingImg'");
        view = finder.findRequiredView(source, R.id.activa_btn, "field 'mActivaBtn' and method 'setOnClick'");
        target.mActivaBtn = finder.castView(view, R.id.activa_btn, "field 'mActivaBtn'");
        unbinder.activaBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_card, "field 'user_card'");
        target.user_card = finder.castView(view, R.id.user_card, "field 'user_card'");
        view = finder.findRequiredView(source, R.id.user_docTv, "field 'mUserDocTv'");
        target.mUserDocTv = finder.castView(view, R.id.user_docTv, "field 'mUserDocTv'");
        view = finder.findRequiredView(source, R.id.flag_one, "field 'flag_one' and method 'setOnClick'");
        target.flag_one = finder.castView(view, R.id.flag_one, "field 'flag_one'");
        unbinder.flagOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.flag_two, "field 'flag_two' and method 'setOnClick'");
        target.flag_two = finder.castView(view, R.id.flag_two, "field 'flag_two'");
        unbinder.flagTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.understandTv, "field 'mUnderStandTv' and method 'setOnClick'");
        target.mUnderStandTv = finder.castView(view, R.id.understandTv, "field 'mUnderStandTv'");
        unbinder.understandTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        // view_1 to view_3 have no field on the target. They are only stored in the unbinder, and
        // their clicks go to multiple, which branches on the id.
        view = finder.findRequiredView(source, R.id.view_1, "method 'multiple'");
        unbinder.viewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.multiple(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_2, "method 'multiple'");
        unbinder.viewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.multiple(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_3, "method 'multiple'");
        unbinder.viewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.multiple(p0);
            }
        });

        // mine_msgTv and mine_phoneTv get click listeners here and are looked up again below as
        // members of mMsgList, so the same TextView is reached both ways.
        view = finder.findRequiredView(source, R.id.mine_msgTv, "method 'setOnClick'");
        unbinder.mineMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.save_layout, "method 'setOnClick'");
        unbinder.saveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.collect_layout, "method 'setOnClick'");
        unbinder.collectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_layout, "method 'setOnClick'");
        unbinder.orderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share_layout, "method 'setOnClick'");
        unbinder.shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_layout, "method 'setOnClick'");
        unbinder.addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sett_layout, "method 'setOnClick'");
        unbinder.settLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mine_phoneTv, "method 'setOnClick'");
        unbinder.minePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_wait_tv, "method 'setOnClick'");
        unbinder.orderWaitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_ing_tv, "method 'setOnClick'");
        unbinder.orderIngView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_succ_tv, "method 'setOnClick'");
        unbinder.orderSuccView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_can_tv, "method 'setOnClick'");
        unbinder.orderCanView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        // Utils.listOf keeps argument order, and the fragment reads these lists by index. In
        // mOrderTvs, index 0 is order_oneTv and index 1 is order_twoTv.
        target.mOrderTvs = Utils.listOf
                (
                        finder.<TextView>findRequiredView(source, R.id.order_oneTv, "field 'mOrderTvs'"),
                        finder.<TextView>findRequiredView(source, R.id.order_twoTv, "field 'mOrderTvs'")
                );
        // The order fixes the indexes that showData uses. Index 1 is mine_priceTv, for the
        // balance, and index 3 is save_price_tv, for the saved amount. Index 0 is the message view
        // and index 2 is the phone view.
        target.mMsgList = Utils.listOf
                (
                        finder.<TextView>findRequiredView(source, R.id.mine_msgTv, "field 'mMsgList'"),
                        finder.<TextView>findRequiredView(source, R.id.mine_priceTv, "field 'mMsgList'"),
                        finder.<TextView>findRequiredView(source, R.id.mine_phoneTv, "field 'mMsgList'"),
                        finder.<TextView>findRequiredView(source, R.id.save_price_tv, "field 'mMsgList'")
                );
        // These layouts already got click listeners above. This list only gathers references and
        // adds no listeners.
        target.mListRela = Utils.listOf
                (
                        finder.<RelativeLayout>findRequiredView(source, R.id.order_layout, "field 'mListRela'"),
                        finder.<RelativeLayout>findRequiredView(source, R.id.share_layout, "field 'mListRela'"),
                        finder.<RelativeLayout>findRequiredView(source, R.id.sett_layout, "field 'mListRela'")
                );
        // The caller keeps this unbinder and must call unbind once when the views go away.
        return unbinder;
    }

    /**
     * Each call to bind gets its own new InnerUnbinder, which holds the given target.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that received a listener in bind. The view fields are
     * package-visible so that bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends MineFragment> implements Unbinder
    {
        /**
         * Non-null from construction until the first unbind. A null value then marks the bindings
         * as cleared.
         */
        private T target;
        /**
         * Each View field here is assigned in bind before it returns, so unbind calls
         * setOnClickListener on all of them without null checks.
         */
        View headImgView;
        View activaBtnView;
        View flagOneView;
        View flagTwoView;
        View understandTvView;
        View viewOne;
        View viewTwo;
        View viewThree;
        View mineMsgView;
        View saveLayoutView;
        View collectLayoutView;
        View orderLayoutView;
        View shareLayoutView;
        View addressLayoutView;
        View settLayoutView;

        View orderCanView;
        View orderSuccView;
        View orderIngView;
        View orderWaitView;
        View minePhoneView;


        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * final, so a subclass cannot skip the once-only guard. A subclass overrides unbind(T)
         * instead.
         */
        @Override
        public final void unbind()
        {
            T target = this.target;
            // A second call reaches this point because target was set to null after the first
            // call.
            if (target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clearing runs before target is nulled, so unbind(T) still receives the fragment.
            unbind(target);
            this.target = null;
        }

        /**
         * Removes each listener so the views no longer reach target through the anonymous
         * listeners. It also nulls every field and list that bind set, so the fragment drops its
         * view references.
         */
        protected void unbind(final T target)
        {
            target.refresh_layout = null;
            target.mTitleTv = null;
            target.mBgRel = null;
            // The listener is removed through the stored view rather than through target.mHeadImg,
            // because that field is nulled on the next line.
            headImgView.setOnClickListener(null);
            target.mHeadImg = null;
            target.iv_vip = null;
            target.mWingImg = null;
            activaBtnView.setOnClickListener(null);
            target.mActivaBtn = null;
            target.user_card = null;
            target.mUserDocTv = null;
            flagOneView.setOnClickListener(null);
            target.flag_one = null;
            flagTwoView.setOnClickListener(null);
            target.flag_two = null;
            understandTvView.setOnClickListener(null);
            target.mUnderStandTv = null;
            // view_1 to view_3 have no target fields, so only their listeners are cleared.
            viewOne.setOnClickListener(null);
            viewTwo.setOnClickListener(null);
            viewThree.setOnClickListener(null);

            mineMsgView.setOnClickListener(null);
            saveLayoutView.setOnClickListener(null);
            collectLayoutView.setOnClickListener(null);
            orderLayoutView.setOnClickListener(null);
            shareLayoutView.setOnClickListener(null);
            addressLayoutView.setOnClickListener(null);
            settLayoutView.setOnClickListener(null);
            minePhoneView.setOnClickListener(null);
            orderWaitView.setOnClickListener(null);
            orderIngView.setOnClickListener(null);
            orderSuccView.setOnClickListener(null);
            orderCanView.setOnClickListener(null);
            // The lists are nulled last. Any of their members that had listeners were already
            // cleared one by one above.
            target.mOrderTvs = null;
            target.mMsgList = null;
            target.mListRela = null;
        }
    }
}
