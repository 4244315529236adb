/*
 * A fragment that keeps the base fragment's layout id and view setup and adds nothing of its own.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import com.talvolix.baselib.ui.fragment.BaseFragment;

public class CardFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void initialView() {
        super.initialView();
    }
}
