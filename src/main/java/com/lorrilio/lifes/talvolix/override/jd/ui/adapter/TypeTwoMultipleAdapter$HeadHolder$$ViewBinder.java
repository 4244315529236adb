package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Binds the header image from item_class_icon_two in item_jd_class_two_head. The id must exist
 * there, or findRequiredView throws.
 */
public class TypeTwoMultipleAdapter$HeadHolder$$ViewBinder<T extends TypeTwoMultipleAdapter.HeadHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.item_class_icon_two, "field 'ivIcon'"), R.id.item_class_icon_two, "field 'ivIcon'");
    return unbinder;
  }
  /**
   * Creates a unbinder that can remove the bindings in {@link #bind(Finder, Object, Object)}.
   * Subclasses can override this method to provide alternate bindings unbinder implementations.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  /**
   * Simple unbinder that can remove the bindings made in the corresponding {@link #bind(Finder, Object, Object)}.
   * Subclasses can extend this to provide additional behavior upon {@link #unbind()} call.
   */
  protected static class InnerUnbinder<T extends TypeTwoMultipleAdapter.HeadHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind() throws, because the first call clears target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }
    /**
     * Perform any work necessary to remove the view bindings.
     */
    protected void unbind(T target) {

      // Dropping this reference lets the holder release its view.
      target.ivIcon = null;

    }
  }
}
