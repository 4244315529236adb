/*
 * Static shortcuts that load an image URL into an ImageView. The shorter overloads fill in the
 * default placeholder resource and a zero corner radius. All of them end in
 * ImageHelper.imageLoader.
 */
package com.lorrilio.lifes.talvolix.override.handler;

import android.content.Context;
import android.widget.ImageView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

public final class GlideManager {
   private GlideManager() {
   }
   
   public static void imageLoader(Context context, ImageView view, String imageUrl) {
      imageLoader(context, view, imageUrl, R.mipmap.default_image);
   }
   
   public static void imageLoader(Context context, ImageView view, String imageUrl, int resId) {
      imageLoader(context, view, imageUrl, 0, resId);
   }
   
   public static void imageLoader(Context context, ImageView view, String imageUrl, int radius, int resId) {
      ImageHelper.imageLoader(context, view, imageUrl, radius, resId);
   }
}
