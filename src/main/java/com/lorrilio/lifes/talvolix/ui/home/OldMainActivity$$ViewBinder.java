/*
 * Wires the old main screen's bottom tab bar to its activity using ButterKnife's internal binding
 * API. bind looks up the five tab containers, stores each on an InnerUnbinder and gives each a
 * debouncing click listener that forwards to target.onViewClicked. It then fills the activity's
 * public mImgList and mTxtList from ten required views. The returned unbinder later clears those
 * listeners and lists, and it can do this only once.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class OldMainActivity$$ViewBinder<T extends OldMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as it is
    // found, because unbind needs these references to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and its description string
    // names what needed the view. Each of the five tabs repeats this find, store and attach
    // pattern, and all five route to the same onViewClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.bot_rel_one, "method 'onViewClicked'");
    unbinder.botRelOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_two, "method 'onViewClicked'");
    unbinder.botRelTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_hui, "method 'onViewClicked'");
    unbinder.botRelHui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_thr, "method 'onViewClicked'");
    unbinder.botRelThr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_fou, "method 'onViewClicked'");
    unbinder.botRelFou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order is one, two, thr, fou, hui, which differs from the listener order above.
    // OldMainActivity reads these lists by index, so position 4 is the hui tab.
    target.mImgList = Utils.listOf(
        (ImageView) finder.findRequiredView(source, R.id.bot_one_img, "field 'mImgList'"), 
        (ImageView) finder.findRequiredView(source, R.id.bot_two_img, "field 'mImgList'"), 
        (ImageView) finder.findRequiredView(source, R.id.bot_thr_img, "field 'mImgList'"), 
        (ImageView) finder.findRequiredView(source, R.id.bot_fou_img, "field 'mImgList'"), 
        (ImageView) finder.findRequiredView(source, R.id.bot_hui_img, "field 'mImgList'"));
    target.mTxtList = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.bot_one_tv, "field 'mTxtList'"), 
        (TextView) finder.findRequiredView(source, R.id.bot_two_tv, "field 'mTxtList'"), 
        (TextView) finder.findRequiredView(source, R.id.bot_thr_tv, "field 'mTxtList'"), 
        (TextView) finder.findRequiredView(source, R.id.bot_fou_tv, "field 'mTxtList'"), 
        (TextView) finder.findRequiredView(source, R.id.bot_hui_tv, "field 'mTxtList'"));
    return unbinder;
  }

  /** Creates the unbinder to be used for {@code target}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OldMainActivity> implements Unbinder {
    private T target;

    View botRelOne;

    View botRelTwo;

    View botRelHui;

    View botRelThr;

    View botRelFou;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws, so the bindings can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This runs before target is nulled in unbind(). Clearing the listeners drops the anonymous
     * listeners' references to the activity, and nulling the lists releases the ten views.
     */
    protected void unbind(T target) {
      botRelOne.setOnClickListener(null);
      botRelTwo.setOnClickListener(null);
      botRelHui.setOnClickListener(null);
      botRelThr.setOnClickListener(null);
      botRelFou.setOnClickListener(null);
      target.mImgList = null;
      target.mTxtList = null;
    }
  }
}
