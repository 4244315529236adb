package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Fills ivIcon and tvTitle from type_thr_icon and type_thr_title. Both ids must exist in
 * item_jd_class_thr, or findRequiredView throws.
 */
public class TypeThrAdapter$ViewHolder$$ViewBinder<T extends TypeThrAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    TypeThrAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.type_thr_icon, "field 'ivIcon'"), R.id.type_thr_icon, "field 'ivIcon'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.type_thr_title, "field 'tvTitle'"), R.id.type_thr_title, "field 'tvTitle'");
    return unbinder;
  }
  /**
   * Creates a unbinder that can remove the bindings in {@link #bind(Finder, Object, Object)}.
   * Subclasses can override this method to provide alternate bindings unbinder implementations.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new TypeThrAdapter$ViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }
  /**
   * Simple unbinder that can remove the bindings made in the corresponding {@link #bind(Finder, Object, Object)}.
   * Subclasses can extend this to provide additional behavior upon {@link #unbind()} call.
   */
  protected static class InnerUnbinder<T extends TypeThrAdapter.ViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // Unbinding twice throws. Target is nulled after the first call, so this check catches any
      // repeat.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }
    /**
     * Perform any work necessary to remove the view bindings.
     */
    protected void unbind(T target) {

      // Clearing the fields releases the holder's references to its views.
      target.ivIcon = null;
      target.tvTitle = null;

    }
  }
}
