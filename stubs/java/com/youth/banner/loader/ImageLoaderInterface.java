// Stand-in for Banner 1.4.x (com.youth.banner): makes the view of one banner page and shows an
// image (whatever object the caller passed to setImages) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
