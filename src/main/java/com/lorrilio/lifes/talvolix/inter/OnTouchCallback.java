/*
 * Callback that receives a touch MotionEvent and returns a boolean result.
 */
package com.lorrilio.lifes.talvolix.inter;

import android.view.MotionEvent;

public interface OnTouchCallback {
    boolean onTouchCallback(MotionEvent event);
}
