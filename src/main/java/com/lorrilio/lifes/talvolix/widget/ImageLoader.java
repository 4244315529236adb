/*
 * Supplies the banner with its image views: each view is a NiceImageView with rounded corners, and
 * each path is loaded into it by ImageHelper, passing R.mipmap.banner_image along.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.widget.ImageView;

import com.othershe.library.NiceImageView;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.youth.banner.loader.ImageLoaderInterface;

public class ImageLoader implements ImageLoaderInterface<ImageView> {
	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		//图片路径为Object类型，直接交给ImageHelper加载
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageHelper.imageLoader(context, imageView, path, R.mipmap.banner_image);
	}

	//提供createImageView 方法，主要是方便自定义ImageView的创建
	@Override
	public ImageView createImageView(Context context) {
		NiceImageView imageView = new NiceImageView(context);
		imageView.setCornerRadius(13);
		return imageView;

	}
}
