/*
 * Binds the fragment's views and click handlers with ButterKnife, and lets them be released again.
 * Each required view is looked up in the source by resource id, cast, and stored in one of the
 * fragment's public fields. Five of these views get click listeners that all call the fragment's
 * setOnClick method. The returned InnerUnbinder keeps those five views so that unbind can remove
 * their listeners and null the fragment's fields.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.R;

public class ProfessMainCarFragment$$ViewBinder<T extends ProfessMainCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mXiImg = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.xi_img, "field 'mXiImg'"), R.id.xi_img, "field 'mXiImg'");
    target.mTopImg = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.top_img, "field 'mTopImg'"), R.id.top_img, "field 'mTopImg'");
    View view;
    // This view is both the mCardBtn field and a click source, so it is looked up once and the
    // same reference is used for both.
    view = finder.findRequiredView(source, R.id.card_rene, "field 'mCardBtn' and method 'setOnClick'");
    target.mCardBtn = finder.<Button>castView(view, R.id.card_rene, "field 'mCardBtn'");
    unbinder.cardReneView = view;
    // All five listeners call the same setOnClick method, which chooses what to do from the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mPorfessRecy = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.profess_recy, "field 'mPorfessRecy'"), R.id.profess_recy, "field 'mPorfessRecy'");
    target.mSpringView = finder.<SpringView>castView(finder.<View>findRequiredView(source, R.id.springView, "field 'mSpringView'"), R.id.springView, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.tab_one_btn, "method 'setOnClick'");
    unbinder.tabOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_two_btn, "method 'setOnClick'");
    unbinder.tabTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // edit_car_img and sele_carImg are clickable here and are also put into mCardImgs below, so
    // each of these views is looked up twice.
    view = finder.findRequiredView(source, R.id.edit_car_img, "method 'setOnClick'");
    unbinder.editCarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sele_carImg, "method 'setOnClick'");
    unbinder.seleCarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The fragment reads this list by index: 0 is car_title, 1 is card_numTv, 2 is oneTv and 3 is
    // sele_carTv. Reordering these arguments changes which text each index sets in showData.
    target.mCardTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.car_title, "field 'mCardTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.card_numTv, "field 'mCardTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.oneTv, "field 'mCardTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.sele_carTv, "field 'mCardTvs'"));
    target.mCardImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.edit_car_img, "field 'mCardImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.sele_carImg, "field 'mCardImgs'"));
    // Index 0 is tab one and index 1 is tab two in both this list and mLines, and setOnClick
    // relies on that pairing.
    target.mTabBtns = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tab_one_btn, "field 'mTabBtns'"), 
        finder.<TextView>findRequiredView(source, R.id.tab_two_btn, "field 'mTabBtns'"));
    target.mLines = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.tab_one_line, "field 'mLines'"), 
        finder.<View>findRequiredView(source, R.id.tab_two_line, "field 'mLines'"));
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfessMainCarFragment> implements Unbinder {
    private T target;

    View cardReneView;

    View tabOneBtnView;

    View tabTwoBtnView;

    View editCarImgView;

    View seleCarImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call always throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listeners drops the anonymous listeners that reference the fragment, and
     * nulling the fields releases the views.
     */
    protected void unbind(final T target) {
      target.mXiImg = null;
      target.mTopImg = null;
      cardReneView.setOnClickListener(null);
      target.mCardBtn = null;
      target.mPorfessRecy = null;
      target.mSpringView = null;
      tabOneBtnView.setOnClickListener(null);
      tabTwoBtnView.setOnClickListener(null);
      editCarImgView.setOnClickListener(null);
      seleCarImgView.setOnClickListener(null);
      target.mCardTvs = null;
      target.mCardImgs = null;
      target.mTabBtns = null;
      target.mLines = null;
    }
  }
}
