package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Binds a CommHolder's title and nested grid. It uses the same ids as the ThrHolder binder because
 * both holders inflate item_jd_class_two.
 */
public class TypeTwoMultipleAdapter$CommHolder$$ViewBinder<T extends TypeTwoMultipleAdapter.CommHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.item_class_two_title, "field 'tvTitle'"), R.id.item_class_two_title, "field 'tvTitle'");
    // findRequiredView throws if the layout lacks this id, so item_jd_class_two must keep it.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_class_thr_recyclerview, "field 'recyclerView'"), R.id.item_class_thr_recyclerview, "field 'recyclerView'");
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
  protected static class InnerUnbinder<T extends TypeTwoMultipleAdapter.CommHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A repeated unbind() throws, since the first call nulls target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }
    /**
     * Perform any work necessary to remove the view bindings.
     */
    protected void unbind(T target) {

      // Clearing both fields drops the holder's references to its views.
      target.tvTitle = null;
      target.recyclerView = null;

    }
  }
}
