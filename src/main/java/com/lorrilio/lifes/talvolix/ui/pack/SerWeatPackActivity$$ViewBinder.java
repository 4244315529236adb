/*
 * Binds SerWeatPackActivity's views: four single fields, two lists of two views each, and click
 * handlers that all call the same onClick. bind resolves each id in the source and requires every
 * view to exist. It stores each clicked view in the unbinder so that unbind can remove its
 * listener. get_verif_btn and finish_btn are looked up twice, once for the click and once for
 * mBtnLists, so the list holds the same instances. Unbinding may happen once.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 设置微信钱包
 */
public class SerWeatPackActivity$$ViewBinder<T extends SerWeatPackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.view2131232834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mHeadImg = finder.castView(finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'"), R.id.headImg, "field 'mHeadImg'");
    target.mHeadTv = finder.castView(finder.findRequiredView(source, R.id.headName, "field 'mHeadTv'"), R.id.headName, "field 'mHeadTv'");
    // Only the click is bound for this id; the view reaches the activity through mBtnLists below.
    view = finder.findRequiredView(source, R.id.get_verif_btn, "method 'onClick'");
    unbinder.view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    unbinder.view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps the annotation order, so index 0 is phone_edit and index 1 is verifTv.
    // The same holds for get_verif_btn and finish_btn in mBtnLists.
    target.mEditLists = Utils.listOf(
        finder.<EditText>findRequiredView(source, R.id.phone_edit, "field 'mEditLists'"), 
        finder.<EditText>findRequiredView(source, R.id.verifTv, "field 'mEditLists'"));
    target.mBtnLists = Utils.listOf(
        finder.<Button>findRequiredView(source, R.id.get_verif_btn, "field 'mBtnLists'"), 
        finder.<Button>findRequiredView(source, R.id.finish_btn, "field 'mBtnLists'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SerWeatPackActivity> implements Unbinder {
    private T target;

    View view2131232834;
    View view2131231353;
    View view2131231293;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws rather than clearing views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the stored views because the target's fields may already be
      // null or reassigned.
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mHeadImg = null;
      target.mHeadTv = null;
      view2131231353.setOnClickListener(null);
      view2131231293.setOnClickListener(null);
      target.mEditLists = null;
      target.mBtnLists = null;
    }
  }
}
