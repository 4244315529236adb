package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.commonlib.helper.ResourcesHelper;
import com.lorrilio.lifes.talvolix.R;

/**
 * 自定义土司,同一Context同一时间只允许存在一个{@link AloneToast}
 */
public class AloneToast extends Toast {
	/**
	 * These statics always point at the views of the most recently created toast, and every show()
	 * call writes into them.
	 */
	private static Context mContext;
	private static AloneToast mToast;
	private static ImageView mImage;
	private static TextView mContent;

	private AloneToast(Context context) {
		super(context);
		inflateView(context);
	}

	private void inflateView(Context context) {
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_alone, null);
		mImage = layout.findViewById(R.id.iv_icon);
		mContent = layout.findViewById(R.id.tv_content);
		this.setGravity(Gravity.CENTER, 0, 0);
		this.setView(layout);
	}

	/**
	 * 避免mContext存在时,mToast指向其他的Activity
	 * @param applicationContext - applicationContext
	 * @param resId - 消息文本id
	 * @param duration - 土司时间
	 * @return AloneToast
	 */
	public static Toast show(Context applicationContext, int resId, int duration) {
		return show(applicationContext, ResourcesHelper.getString(resId), duration);
	}

	/**
	 * 避免mContext存在时,mToast指向其他的Activity
	 * @param applicationContext - applicationContext
	 * @param content - 消息文本
	 * @param duration - 土司时间
	 * @return AloneToast
	 */
	public static Toast show(Context applicationContext, CharSequence content, int duration) {
		return show(applicationContext, 0, content, duration);
	}

	/**
	 * 避免mContext存在时,mToast指向其他的Activity
	 * @param applicationContext - applicationContext
	 * @param iconRes - 图片资源id
	 * @param contentId - 消息文本id
	 * @param duration - 土司时间
	 * @return AloneToast
	 */
	public static Toast show(Context applicationContext, int iconRes, int contentId, int duration) {
		return show(applicationContext, iconRes, ResourcesHelper.getString(contentId), duration);
	}

	/**
	 * 避免mContext存在时,mToast指向其他的Activity
	 * @param applicationContext - applicationContext
	 * @param iconRes - 图片资源id
	 * @param content - 消息文本
	 * @param duration - 土司时间
	 * @return AloneToast
	 */
	public static Toast show(Context applicationContext, int iconRes, CharSequence content, int duration) {
		if (applicationContext == null) return null;
		// A different context drops the cached toast so a new one is built for that context. The
		// same context reuses it, so repeated calls replace the text instead of queuing more
		// toasts.
		if (mContext == null || mContext != applicationContext) {
			mContext = applicationContext;
			mToast = null;
		}
		// Building a toast rebinds mImage and mContent to its new layout, so this must run before
		// they are used below.
		if (mToast == null) mToast = new AloneToast(mContext);
		// 图片id存在 -> 显示图片
		if(iconRes == 0) mImage.setVisibility(View.GONE);
		else {
			mImage.setImageResource(iconRes);
			mImage.setVisibility(View.VISIBLE);
		}
		mContent.setText(content);
		mToast.setDuration(duration);
		mToast.show();
		return mToast;
	}

	/**
	 * Does nothing if show() never built a toast.
	 */
	public static void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
		}
	}
}
