/*
 * Shows the activity's layout views in its package-visible fields and sends taps on three of them
 * to the activity's onClick. bind looks up each view by resource id through the Finder and casts
 * the views that fill typed fields. It stores the three clickable views in an InnerUnbinder and
 * returns it. A later call to unbind detaches those listeners and nulls every field. Each unbinder
 * can be used once, because the second unbind call finds the target already cleared and throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class InviteGoodsDetailActivity$$ViewBinder<T extends InviteGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted description names the field in the error that findRequiredView raises when the id
    // is missing from the layout, so each id here must exist in activity_invite_goods_detail.
    target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.iv_header = finder.castView(finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"), R.id.iv_header, "field 'iv_header'");
    target.wrapper_container = finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.middle_container = finder.findRequiredView(source, R.id.middle_container, "field 'middle_container'");
    target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.tv_one = finder.castView(finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView(finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
    // view_line and content_container are looked up with ids from another module's R class, and
    // tv_tips likewise below.
    target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
    target.two_container = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
    target.tv_three = finder.castView(finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'"), R.id.tv_three, "field 'tv_three'");
    target.tv_four = finder.castView(finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'"), R.id.tv_four, "field 'tv_four'");
    target.float_container = finder.findRequiredView(source, R.id.float_container, "field 'float_container'");
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_type = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    View view;
    // A single lookup supplies both the field and the click target. The view is also kept on the
    // unbinder because unbind needs it after the field is nulled.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    unbinder.tvLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to target.onClick,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content_container = finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
    target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
    // iv_go_top is bound the same way as the two tabs and also reaches onClick.
    view = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onClick'");
    target.iv_go_top = finder.castView(view, R.id.iv_go_top, "field 'iv_go_top'");
    unbinder.ivGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory is overridable, so a subclass can return its own InnerUnbinder that clears more
   * state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the clickable views from the end of bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends InviteGoodsDetailActivity> implements Unbinder {
    private T target;

    View tvLeftView;

    View tvRightView;

    View ivGoTopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes the three click listeners.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.iv_header = null;
      target.wrapper_container = null;
      target.mtb_title = null;
      target.middle_container = null;
      target.one_container = null;
      target.tv_one = null;
      target.tv_two = null;
      target.view_line = null;
      target.two_container = null;
      target.tv_three = null;
      target.tv_four = null;
      target.float_container = null;
      target.view = null;
      target.tv_type = null;
      // The listener is removed through the saved view rather than the field, so the anonymous
      // listener stops holding the activity even though the field is nulled on the next line.
      tvLeftView.setOnClickListener(null);
      target.tv_left = null;
      tvRightView.setOnClickListener(null);
      target.tv_right = null;
      target.content_container = null;
      target.srl_container = null;
      target.rv_container = null;
      target.tv_tips = null;
      ivGoTopView.setOnClickListener(null);
      target.iv_go_top = null;
    }
  }
}
