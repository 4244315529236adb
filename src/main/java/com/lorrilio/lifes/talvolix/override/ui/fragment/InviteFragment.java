/*
 * Shows one invitation poster. newInstance stores the InviteBean in the arguments under "item",
 * and onViewCreated reads it back to load the poster and QR code images and set the caption.
 * Because the bean lives in the arguments, the system can recreate the fragment with the same
 * poster.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

/**
 * One invitation poster of the pager: the poster picture with the member's QR code and its
 * caption.
 */
public class InviteFragment extends BaseFragment {

    public static InviteFragment newInstance(InviteBean item) {
        InviteFragment fragment = new InviteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If there are no arguments or no bean, the views stay as inflated and nothing is loaded.
        InviteBean item = getArguments() == null ? null : (InviteBean) getArguments().getSerializable("item");
        if (item == null) return;
        ImageHelper.imageLoader(getActivity(), (ImageView) view.findViewById(R.id.iv_image), item.postPic, R.mipmap.default_image);
        ImageHelper.imageLoader(getActivity(), (ImageView) view.findViewById(R.id.iv_qr), item.qrCode, R.mipmap.default_image);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(item.qrDesc);
    }
}
