/*
 * Binds the views of a MineFragment layout into the fragment's public fields and attaches click
 * listeners to the tappable views. Each click listener forwards to the fragment's single
 * setOnClick method. bind looks up every view in source, casts it to the field's type and stores
 * each view that gets a listener in an InnerUnbinder. bind returns that unbinder, and the caller
 * keeps it. A later unbind call removes those listeners and nulls every field. A second unbind
 * throws.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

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
 * The type parameter lets a subclass of MineFragment reuse these bindings, because every field and
 * setOnClick are reached through T.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so each view that gets a listener can be stored
    // in it as soon as it is found. A subclass can override createUnbinder to return an extended
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field in that error. castView then casts the view to the field's declared type, so a
    // layout that does not match fails here instead of at first use.
    target.refresh_layout = finder.castView(finder.findRequiredView(source, 2131232422, "field 'refresh_layout'"), 2131232422, "field 'refresh_layout'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    // This view is kept in the unbinder before it is cast and given a listener. Keeping it means
    // unbind can later remove the listener from this same instance.
    unbinder.headImgView = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'setOnClick'");
    target.mHeadImg = finder.castView(unbinder.headImgView, R.id.head_img, "field 'mHeadImg'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier
    // debounced click is still being handled, which stops double taps. Every listener in this
    // method calls target.setOnClick, and that method chooses the action by view id.
    unbinder.headImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.iv_vip = finder.castView(finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'"), R.id.iv_vip, "field 'iv_vip'");
    target.mWingImg = finder.castView(finder.findRequiredView(source, R.id.wing_img, "field 'mWingImg'"), R.id.wing_img, "field 'mWingImg'");
    unbinder.activaBtnView = finder.findRequiredView(source, R.id.activa_btn, "field 'mActivaBtn' and method 'setOnClick'");
    target.mActivaBtn = finder.castView(unbinder.activaBtnView, R.id.activa_btn, "field 'mActivaBtn'");
    unbinder.activaBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTimeTv = finder.castView(finder.findRequiredView(source, R.id.vip_timeTv, "field 'mTimeTv'"), R.id.vip_timeTv, "field 'mTimeTv'");
    target.mUserDocTv = finder.castView(finder.findRequiredView(source, R.id.user_docTv, "field 'mUserDocTv'"), R.id.user_docTv, "field 'mUserDocTv'");
    unbinder.goLoginView = finder.findRequiredView(source, R.id.go_loginTv, "field 'mHeadTv' and method 'setOnClick'");
    target.mHeadTv = finder.castView(unbinder.goLoginView, R.id.go_loginTv, "field 'mHeadTv'");
    unbinder.goLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.understandView = finder.findRequiredView(source, R.id.understandTv, "field 'mUnderStandTv' and method 'setOnClick'");
    target.mUnderStandTv = finder.castView(unbinder.understandView, R.id.understandTv, "field 'mUnderStandTv'");
    unbinder.understandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // This view gets only a listener and no field of its own. The same id is looked up again below
    // as the first entry of mMsgList.
    unbinder.msgView = finder.findRequiredView(source, R.id.mine_msgTv, "method 'setOnClick'");
    unbinder.msgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.saveView = finder.findRequiredView(source, R.id.save_layout, "method 'setOnClick'");
    unbinder.saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.huiRlView = finder.findRequiredView(source, R.id.mine_hui_rl, "method 'setOnClick'");
    unbinder.huiRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.balanceView = finder.findRequiredView(source, R.id.mine_balance, "method 'setOnClick'");
    unbinder.balanceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.addressView = finder.findRequiredView(source, R.id.address_layout, "method 'setOnClick'");
    unbinder.addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.collectView = finder.findRequiredView(source, R.id.collect_layout, "method 'setOnClick'");
    unbinder.collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.peoView = finder.findRequiredView(source, R.id.peo_layout, "method 'setOnClick'");
    unbinder.peoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.storeView = finder.findRequiredView(source, R.id.store_layout, "method 'setOnClick'");
    unbinder.storeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.sugView = finder.findRequiredView(source, R.id.sug_layout, "method 'setOnClick'");
    unbinder.sugView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.judgeView = finder.findRequiredView(source, R.id.judge_layout, "method 'setOnClick'");
    unbinder.judgeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.shareView = finder.findRequiredView(source, R.id.share_layout, "method 'setOnClick'");
    unbinder.shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    unbinder.settView = finder.findRequiredView(source, R.id.sett_layout, "method 'setOnClick'");
    unbinder.settView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The list order is a contract with MineFragment.showData, which writes by index. Index 1 is
    // mine_priceTv and gets the balance, index 2 is mine_numTv and gets the preferential count,
    // and index 3 is save_price_tv and gets the saved money.
    target.mMsgList = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.mine_msgTv, "field 'mMsgList'"), 
        finder.<TextView>findRequiredView(source, R.id.mine_priceTv, "field 'mMsgList'"), 
        finder.<TextView>findRequiredView(source, R.id.mine_numTv, "field 'mMsgList'"), 
        finder.<TextView>findRequiredView(source, R.id.save_price_tv, "field 'mMsgList'"));
    // This groups the seven menu rows, each of which already has its click listener from the
    // lookups above. Changing the order changes any index-based use of mListRela.
    target.mListRela = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.collect_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.peo_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.store_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.sug_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.judge_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.share_layout, "field 'mListRela'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.sett_layout, "field 'mListRela'"));
    // The caller must keep this object to release the bindings later. Dropping it leaves the
    // listeners attached, and they hold the fragment.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus every view that was given a listener, because the fragment's
   * fields alone do not cover the listener-only views.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * When non-null, the bindings are live. It is set to null once unbind has finished.
     */
    private T target;

    View headImgView;

    View activaBtnView;

    View goLoginView;

    View understandView;

    View msgView;

    View saveView;

    View huiRlView;

    View balanceView;

    View addressView;

    View collectView;

    View peoView;

    View storeView;

    View sugView;

    View judgeView;

    View shareView;

    View settView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time is treated as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) returns. If the hook throws, target stays set
      // and unbind can be called again.
      this.target = null;
    }

    /**
     * This hook can be overridden. It expects every view field to be set, which bind guarantees
     * because findRequiredView throws instead of returning null.
     */
    protected void unbind(T target) {
      target.refresh_layout = null;
      target.mTitleTv = null;
      target.mBgRel = null;
      // The anonymous listeners capture target, so removing them drops the view's reference to the
      // fragment. Setting the field to null alone would not drop that reference.
      headImgView.setOnClickListener(null);
      target.mHeadImg = null;
      target.iv_vip = null;
      target.mWingImg = null;
      activaBtnView.setOnClickListener(null);
      target.mActivaBtn = null;
      target.mTimeTv = null;
      target.mUserDocTv = null;
      goLoginView.setOnClickListener(null);
      target.mHeadTv = null;
      understandView.setOnClickListener(null);
      target.mUnderStandTv = null;
      msgView.setOnClickListener(null);
      saveView.setOnClickListener(null);
      huiRlView.setOnClickListener(null);
      balanceView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      collectView.setOnClickListener(null);
      peoView.setOnClickListener(null);
      storeView.setOnClickListener(null);
      sugView.setOnClickListener(null);
      judgeView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      settView.setOnClickListener(null);
      target.mMsgList = null;
      target.mListRela = null;
    }
  }
}
