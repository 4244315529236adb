package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SystemHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.youth.banner.Banner;

/**
 * Banner subclass that restyles two inner text views fetched from the base class through
 * SystemHelper.reflect. The title gets padding, a leading drawable and 13sp text. When the number
 * indicator exists, each page change schedules a main-thread task that shows the number before the
 * slash in bold at 1.5 times the size. Each step is skipped when its lookup returns null, and
 * failures in the task or in page handling are logged rather than thrown.
 */
public class IBanner extends Banner {

    /**
     * Created only when the indicator view was found; a null handler means page changes do nothing
     * extra.
     */
    private Handler mHandler;
    private Runnable mTask;

    public IBanner(Context context) {
        this(context, null);
    }

    public IBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextView tv_title = (TextView) SystemHelper.reflect(this, "bannerTitle");
        if (null != tv_title) {
            tv_title.setCompoundDrawablePadding((int) SystemHelper.getDimension(R.dimen.dp_5));
            ViewHelper.setDrawable(tv_title, R.mipmap.pack_store_img, 1);
            tv_title.setTextSize(13);
        }

        TextView tv_indicator = (TextView) SystemHelper.reflect(this, "numIndicatorInside");
        if (null != tv_indicator) {
            mHandler = new Handler(Looper.getMainLooper());
            // Reads the indicator's text when the task runs, so it styles whatever text the
            // indicator holds at that moment.
            mTask = () -> {
                try {
                    tv_indicator.setText(buildIndicator(tv_indicator.getText()));
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        try {
            if (null != mHandler) {
                // Removing before posting keeps a single pending restyle: fast page flips each
                // restart the 200 ms delay, and only the last one runs.
                mHandler.removeCallbacks(mTask);
                mHandler.postDelayed(mTask, 200);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private Spannable buildIndicator(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            String indicator = String.valueOf(text);
            // For "3/5", pos is 1 and len is 1, so only "3" is bolded and enlarged; empty text
            // gives back an empty builder.
            int pos = Math.max(0, indicator.indexOf("/"));
            int len = indicator.substring(0, pos).length();
            builder.append(indicator)
                    .setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new RelativeSizeSpan(1.5f), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
