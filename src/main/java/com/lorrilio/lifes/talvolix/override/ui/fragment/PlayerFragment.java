/*
 * Plays one video of the find feed inside a pager page. onViewCreated reads the FindVideoBean from
 * the arguments and fills the cover, texts and the business and product links. onStateChanged
 * alone plays or pauses through the shared MediaPlayerHandler. It is driven by setUserVisibleHint
 * as pages change and by onPause and onResume, which use mPausedByLifecycle.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.view.StateCallback;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FindVideoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaPlayerHandler;

/**
 * One page of the find feed: the video (played while the page is visible), its cover, title and
 * likes, and the business and product it shows, which open their pages.
 */
public class PlayerFragment extends BaseFragment implements StateCallback<Boolean> {

    /**
     * Null until onViewCreated reads it, and stays null if the arguments hold none. onStateChanged
     * then does nothing.
     */
    private FindVideoBean mData;
    private TextureView mTexture;
    private ImageView mCover;
    /**
     * Set by onPause so that onResume restarts only a video the lifecycle paused. It is cleared on
     * every resume.
     */
    private boolean mPausedByLifecycle;

    public static PlayerFragment newInstance(FindVideoBean data, int position) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = getArguments() == null ? null : (FindVideoBean) getArguments().getSerializable("data");
        if (mData == null) return;
        mTexture = view.findViewById(R.id.surface_container);
        mCover = view.findViewById(R.id.iv_image);
        ImageHelper.imageLoader(getActivity(), mCover, mData.image, R.mipmap.default_image);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mData.title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(mData.describe);
        ((TextView) view.findViewById(R.id.tv_num)).setText(String.valueOf(mData.star));
        TextView name = view.findViewById(R.id.tv_name);
        TextView address = view.findViewById(R.id.tv_address);
        TextView product = view.findViewById(R.id.tv_price);
        if (mData.business != null) {
            name.setText(mData.business.name);
            // Address and distance are joined by a space, each empty when missing. For example,
            // address "A" with no distance gives "A ".
            address.setText(StringHandler.format("%s %s", StringHandler.defVal(mData.business.address, ""), StringHandler.defVal(mData.business.distance, "")));
            name.setOnClickListener(v -> dispatch(mData.business));
        }
        if (mData.product != null) {
            // For example, title "T" with price 9 gives "T ¥9". A missing price leaves "T ¥".
            product.setText(StringHandler.format("%s ¥%s", mData.product.title, StringHandler.defVal(mData.product.price, "")));
            product.setOnClickListener(v -> dispatch(mData.product));
        }
        // setUserVisibleHint can arrive before the view exists, while mTexture is null and
        // onStateChanged returns early. So the visible page starts its video here, once the views
        // are ready.
        if (getUserVisibleHint()) onStateChanged(true);
    }

    private void dispatch(ParameterBean bean) {
        DispatchPage.dispatchPage(getActivity(), bean, PlayerFragment.class.getSimpleName());
    }

    /** Plays this page's video while it is the visible page; pauses it otherwise. */
    @Override
    public int onStateChanged(Boolean visible) {
        // Returns 0 when nothing was done and 1 after a play or pause. The cover, once hidden, is
        // not shown again on pause.
        if (mData == null || mTexture == null) return 0;
        if (Boolean.TRUE.equals(visible)) {
            mCover.setVisibility(View.GONE);
            MediaPlayerHandler.getInstance().play(mData.uri, mTexture, null);
        } else {
            MediaPlayerHandler.getInstance().pause(mData.uri);
        }
        return 1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager reports page changes here, so the page being left pauses and the new one
        // plays.
        onStateChanged(isVisibleToUser);
    }

    @Override
    public void onPause() {
        // Pausing before super keeps the video from running while the screen is away. The flag
        // records that this pause came from the lifecycle.
        onStateChanged(false);
        mPausedByLifecycle = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean paused = mPausedByLifecycle;
        mPausedByLifecycle = false;
        // The find feed may sit on a hidden tab of the outer pager; only the shown page resumes.
        Fragment parent = getParentFragment();
        // For example, returning to the app while another feed page is current leaves this video
        // paused, because its user-visible hint is false.
        if (paused && getUserVisibleHint() && (parent == null || parent.getUserVisibleHint())) onStateChanged(true);
    }
}
