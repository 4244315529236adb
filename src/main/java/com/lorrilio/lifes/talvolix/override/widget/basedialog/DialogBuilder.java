/*
 * Creates a dialog of a given BaseFragDialog subclass by reflection, then sets the layout and
 * gravity that BaseFragDialog reads when it builds its view and window. The subclass must declare
 * a public constructor taking (Object, float, boolean, boolean, int, int).
 */
package com.lorrilio.lifes.talvolix.override.widget.basedialog;

/**
 * Builds a BaseFragDialog subclass (through its six-argument constructor) with layout, gravity
 * and cancel behaviour; half-dimmed behind, default size.
 */
public class DialogBuilder<T extends BaseFragDialog> {

    private final Class<T> mClass;
    private int mLayoutId, mGravity = android.view.Gravity.CENTER;
    private boolean mCancelable = true;

    public DialogBuilder(Class<T> clazz) {
        mClass = clazz;
    }

    public DialogBuilder<T> setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public DialogBuilder<T> setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public DialogBuilder<T> setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public T build() {
        try {
            T dialog = mClass.getConstructor(Object.class, float.class, boolean.class, boolean.class, int.class, int.class)
                    .newInstance(null, 0.5f, mCancelable, mCancelable, 0, 0);
            dialog.mLayoutId = mLayoutId;
            dialog.mGravity = mGravity;
            return dialog;
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor surfaces as an unchecked exception from build.
            throw new IllegalStateException(e);
        }
    }
}
