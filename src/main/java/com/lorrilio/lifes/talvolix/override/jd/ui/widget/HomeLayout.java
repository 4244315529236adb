/*
 * A custom View that adds no drawing or measuring of its own and only writes an error-level log
 * line when built. Each constructor passes its arguments to the matching View constructor and then
 * calls init.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.talvolix.commonlib.helper.Log;

public class HomeLayout extends View {

    public HomeLayout(Context context) {
        this(context, null);
    }

    public HomeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public HomeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Ignores all three arguments; its only effect is the log line, written once per constructed
     * instance.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        Log.e("Initialization.");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Delegates entirely to View, so the view shows only what the base class draws, such as
        // its background.
        super.onDraw(canvas);
    }

}
