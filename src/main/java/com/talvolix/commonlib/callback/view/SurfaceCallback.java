/*
 * Supplies an android Surface and offers a release call returning an int.
 */
package com.talvolix.commonlib.callback.view;

import android.view.Surface;

public interface SurfaceCallback {

    Surface getSurface();

    int release();
}
