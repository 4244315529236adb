package com.lorrilio.lifes.talvolix.override.helper;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Frame animations for loading indicators.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    /**
     * Sets a looping frame animation on the view and returns it (not started).
     * Without frames the view's own drawable is used: an animation-list as it is, any other
     * drawable as a single frame.
     */
    public static AnimationDrawable buildAnimation(ImageView view, int duration, int... frames) {
        Drawable current = view.getDrawable();
        if (frames.length == 0 && current instanceof AnimationDrawable) return (AnimationDrawable) current;
        AnimationDrawable animation = new AnimationDrawable();
        if (frames.length == 0 && current != null) animation.addFrame(current, duration);
        for (int frame : frames) {
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), frame);
            if (drawable != null) animation.addFrame(drawable, duration);
        }
        animation.setOneShot(false);
        view.setImageDrawable(animation);
        return animation;
    }
}
