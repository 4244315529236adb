package com.talvolix.commonlib.callback.view;

public interface FixTopChangedListener {

    /**
     * top and bottom are reported together as one pair.
     */
    void onSelectorChanged(int top, int bottom);

    void onLimitChanged(int limit);
}
