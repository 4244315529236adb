/*
 * Builds one preview page in code, with no layout file. It is an ImageView on black that fits the
 * whole image, loaded from the url newInstance stored under "image".
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

/**
 * One page of the image preview: the image, whole, on black; a tap closes the preview.
 */
public class MultiplePreviewFragment extends Fragment {

    public static MultiplePreviewFragment newInstance(String image) {
        MultiplePreviewFragment fragment = new MultiplePreviewFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setBackgroundColor(Color.BLACK);
        // A tap finishes the hosting activity, which closes the whole preview rather than only
        // this page.
        view.setOnClickListener(v -> requireActivity().finish());
        // requireArguments throws if the fragment was created without arguments, as a bare
        // constructor call would leave them.
        ImageHelper.imageLoader(inflater.getContext(), view, requireArguments().getString("image"), R.mipmap.default_image);
        return view;
    }
}
