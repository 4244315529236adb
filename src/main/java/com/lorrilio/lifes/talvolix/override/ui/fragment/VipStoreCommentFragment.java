/*
 * Shows a store's comments page: getLayoutId keeps the storeId argument when present and returns
 * the comment layout, whose rvComment and tvNoData views are bound by
 * VipStoreCommentFragment$$ViewBinder, and initialView runs only the base setup.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.lorrilio.lifes.talvolix.R;

public class VipStoreCommentFragment extends BaseFragment {

    RecyclerView rvComment;
    TextView tvNoData;

    private String mStoreId;

    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("storeId");
        }
        return R.layout.fragment_vipstore_comment;
    }

    @Override
    public void initialView() {
        super.initialView();

    }
}
