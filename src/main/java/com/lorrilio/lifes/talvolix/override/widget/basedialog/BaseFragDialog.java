package com.lorrilio.lifes.talvolix.override.widget.basedialog;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talvolix.commonlib.helper.Log;

/**
 * Dialog fragment on a layout given by its DialogBuilder. Subclasses find their views in
 * initView; texts and click listeners set by id are applied after it (a listener runs after the
 * subclass's own click handling).
 */
public abstract class BaseFragDialog extends DialogFragment {

    public interface OnViewClickListener {
        void onClick(BaseFragDialog dialog, View view);
    }

    private final float mDimAmount;
    private final boolean mOutInterfere;
    private final int mWidth, mHeight;
    int mLayoutId, mGravity = Gravity.CENTER;
    private final SparseArray<OnViewClickListener> mListeners = new SparseArray<>();
    private final SparseArray<CharSequence> mTexts = new SparseArray<>();

    /**
     * @param outHost      the host showing it (not kept: show takes the FragmentManager)
     * @param run_bg       dim of the window behind (0..1)
     * @param canCancel    Back closes it
     * @param outInterfere a touch outside closes it
     * @param width        px; 0 or less: 80% of the screen width
     * @param height       px; 0 or less: as high as its content
     */
    public BaseFragDialog(Object outHost, float run_bg, boolean canCancel, boolean outInterfere, int width, int height) {
        mDimAmount = run_bg;
        mOutInterfere = outInterfere;
        mWidth = width;
        mHeight = height;
        setCancelable(canCancel);
    }

    public abstract void initView(View view);

    public BaseFragDialog setListener(int id, OnViewClickListener listener) {
        mListeners.put(id, listener);
        return this;
    }

    public BaseFragDialog setText(int id, CharSequence text) {
        mTexts.put(id, text);
        return this;
    }

    public BaseFragDialog show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        initView(view);
        for (int i = 0; i < mTexts.size(); i++) {
            View target = view.findViewById(mTexts.keyAt(i));
            if (target instanceof TextView) ((TextView) target).setText(mTexts.valueAt(i));
        }
        for (int i = 0; i < mListeners.size(); i++) {
            final OnViewClickListener listener = mListeners.valueAt(i);
            View target = view.findViewById(mListeners.keyAt(i));
            if (target != null) target.setOnClickListener(v -> {
                try {
                    if (this instanceof View.OnClickListener) ((View.OnClickListener) this).onClick(v);
                    listener.onClick(this, v);
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        getDialog().setCanceledOnTouchOutside(mOutInterfere);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(mDimAmount);
            window.setGravity(mGravity);
            window.setLayout(mWidth > 0 ? mWidth : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                    mHeight > 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
