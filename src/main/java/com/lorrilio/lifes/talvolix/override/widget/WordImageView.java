package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorrilio.lifes.talvolix.R;

/**
 * An image control that shows its word, its content description, over the foot of its image, so
 * that the word hides and shows with the control. It stays an ImageView for the code that casts it.
 */
public class WordImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBand = new Paint();
    private final Paint.FontMetrics mMetrics;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(ContextCompat.getColor(context, R.color.grey_thr));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMetrics = mPaint.getFontMetrics();
        mBand.setColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = (int) mPaint.measureText(word()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(getMeasuredWidth(), width), widthMeasureSpec), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() - (mMetrics.descent - mMetrics.ascent);
        canvas.drawRect(0, top, getWidth(), getHeight(), mBand);
        canvas.drawText(word(), getWidth() / 2f, getHeight() - mMetrics.descent, mPaint);
    }

    private String word() {
        return getContentDescription() == null ? "" : getContentDescription().toString();
    }
}
