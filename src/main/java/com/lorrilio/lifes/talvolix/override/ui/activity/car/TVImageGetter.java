/*
 * Renders HTML text in a TextView, with pictures loaded in the background. loadHtml parses the
 * HTML with a new getter bound to the view. Html calls getDrawable for each img source, which
 * returns an empty placeholder at once and fills it when Glide delivers the bitmap.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.car;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows HTML in a TextView; each &lt;img&gt; is loaded with Glide and the text is set again once
 * the picture has arrived.
 */
public final class TVImageGetter implements Html.ImageGetter {

    private final TextView mView;

    private TVImageGetter(TextView view) {
        mView = view;
    }

    public static void loadHtml(TextView view, String html) {
        view.setText(Html.fromHtml(html == null ? "" : html, new TVImageGetter(view), null));
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mView.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // Until this point the placeholder has no level and zero bounds, so it takes no
                // space. Level 1 then selects the bitmap at its own pixel size, and setting the
                // text again makes the TextView lay out anew.
                drawable.addLevel(1, 1, new BitmapDrawable(mView.getResources(), bitmap));
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                mView.setText(mView.getText());
            }
        });
        return drawable;
    }
}
