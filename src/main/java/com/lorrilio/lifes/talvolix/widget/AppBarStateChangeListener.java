/*
 * Turns the AppBarLayout's scroll offsets into one of three states and calls onStateChanged only
 * when the state differs from the last one reported.
 */
package com.lorrilio.lifes.talvolix.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports only the changes between expanded, collapsed and in between of an AppBarLayout.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offsets run from 0 down to minus the scroll range: with a range of 300, -300 gives
        // COLLAPSED and -150 gives IDLE.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
