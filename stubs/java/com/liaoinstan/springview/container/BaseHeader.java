// Stand-in for SpringView's com.liaoinstan.springview.container.BaseHeader: the hooks a header (or footer) gets while dragged.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHeader {

    /** Builds the view; it may attach itself to viewGroup and return that. */
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** A drag begins. */
    public abstract void onPreDrag(View rootView);

    /** The drag moved; dy is the distance pulled. */
    public abstract void onDropAnim(View rootView, int dy);

    /** The drag crossed the release limit: true when back under it, false when past it. */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /** Released past the limit: refresh or load starts. */
    public abstract void onStartAnim();

    /** Refresh or load finished. */
    public abstract void onFinishAnim();
}
