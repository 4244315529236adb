/*
 * Wires ProfessWashActivity's views and click handlers into its fields, using ButterKnife. bind()
 * finds each required view by id in the given source and casts it into the matching activity
 * field. Seven of those views also get a debounced click listener, and all seven listeners forward
 * to the one setOnClick(View) method. Four more fields receive fixed-order lists of views. Each
 * view that gets a listener is also stored in an InnerUnbinder, which bind() returns. Its unbind()
 * must be called only once: it removes those listeners and nulls the fields.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.R;

/**
 * Generic over T so a subclass of ProfessWashActivity can be bound with the same field and method
 * set.
 */
public class ProfessWashActivity$$ViewBinder<T extends ProfessWashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each view that gets a click listener can be
    // recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the click binding: the same View is cast into mBackImg
    // and kept in the unbinder. A missing id makes findRequiredView fail with the description text
    // given here.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // The listener only forwards to target.setOnClick(p0). That method tells the seven clickable
    // views apart by id, so every click route ends in that one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mSpringView = finder.castView(finder.findRequiredView(source, R.id.springView, "field 'mSpringView'"), R.id.springView, "field 'mSpringView'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.card_rene, "field 'mCarBtn' and method 'setOnClick'");
    target.mCarBtn = finder.castView(view, R.id.card_rene, "field 'mCarBtn'");
    unbinder.cardReneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTopCardBg = finder.castView(finder.findRequiredView(source, R.id.top_card_bg, "field 'mTopCardBg'"), R.id.top_card_bg, "field 'mTopCardBg'");
    target.mClickLayout = finder.castView(finder.findRequiredView(source, R.id.click_car_layout, "field 'mClickLayout'"), R.id.click_car_layout, "field 'mClickLayout'");
    target.mCarList = finder.castView(finder.findRequiredView(source, R.id.car_list, "field 'mCarList'"), R.id.car_list, "field 'mCarList'");
    // layout_message is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message' and method 'setOnClick'");
    target.layout_message = view;
    unbinder.layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.iv_message = finder.castView(finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'"), R.id.iv_message, "field 'iv_message'");
    target.iv_message_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_message_arrow, "field 'iv_message_arrow'"), R.id.iv_message_arrow, "field 'iv_message_arrow'");
    target.tv_message_title = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'"), R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_content = finder.castView(finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'"), R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_num = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
    // edit_car_img and sele_carImg are bound here only for clicks, but they also appear in
    // mCardImgs below, so each is looked up twice.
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
    // The two tab buttons are click-bound here and also collected into mTabBtns, where the
    // activity recolours them by index.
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
    // Order is significant. The activity writes the card name, plate, description and
    // remaining-count text into indexes 0 to 3 in this sequence, so reordering these ids changes
    // which view shows which value.
    target.mCarLists = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.car_title, "field 'mCarLists'"), 
        finder.<TextView>findRequiredView(source, R.id.sele_carTv, "field 'mCarLists'"), 
        finder.<TextView>findRequiredView(source, R.id.card_numTv, "field 'mCarLists'"), 
        finder.<TextView>findRequiredView(source, R.id.oneTv, "field 'mCarLists'"));
    target.mCardImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.car_img, "field 'mCardImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.edit_car_img, "field 'mCardImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.sele_carImg, "field 'mCardImgs'"));
    // Index 0 of mTabBtns pairs with index 0 of mLines (first tab), and index 1 with index 1.
    // setOnClick and setGreyBtnBg rely on that pairing.
    target.mTabBtns = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tab_one_btn, "field 'mTabBtns'"), 
        finder.<TextView>findRequiredView(source, R.id.tab_two_btn, "field 'mTabBtns'"));
    target.mLines = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.tab_one_line, "field 'mLines'"), 
        finder.<View>findRequiredView(source, R.id.tab_two_line, "field 'mLines'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the seven click-bound views so that unbind can detach their listeners
   * after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends ProfessWashActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View cardReneView;

    View layoutMessageView;

    View editCarImgView;

    View seleCarImgView;

    View tabOneBtnView;

    View tabTwoBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed only from the seven recorded views. The remaining fields, including
     * the four lists, are simply set to null.
     */
    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mSpringView = null;
      target.mTitleTv = null;
      cardReneView.setOnClickListener(null);
      target.mCarBtn = null;
      target.mTopCardBg = null;
      target.mClickLayout = null;
      target.mCarList = null;
      layoutMessageView.setOnClickListener(null);
      target.layout_message = null;
      target.iv_message = null;
      target.iv_message_arrow = null;
      target.tv_message_title = null;
      target.tv_message_content = null;
      target.tv_message_num = null;
      editCarImgView.setOnClickListener(null);
      seleCarImgView.setOnClickListener(null);
      tabOneBtnView.setOnClickListener(null);
      tabTwoBtnView.setOnClickListener(null);
      target.mCarLists = null;
      target.mCardImgs = null;
      target.mTabBtns = null;
      target.mLines = null;
    }
  }
}
