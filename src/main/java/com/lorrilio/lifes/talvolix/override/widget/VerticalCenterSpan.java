/*
 * Draws a run of text at its own size and color, centered vertically on the line instead of
 * sharing the line's baseline. getSize and draw both use a copy of the line's paint with the
 * span's size and color applied. That way the width reserved matches what is drawn, and the
 * caller's paint is not modified.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.talvolix.commonlib.helper.SystemHelper;

/**
 * 自定义纵向居中ReplacementSpan
 * <p>
 * 用于span的字体与正文字体不一致的时候的纵向居中对齐
 */
public class VerticalCenterSpan extends ReplacementSpan {

    private int mColor = Color.BLACK; // 文字颜色

    /**
     * Holds pixels, converted from the sp value in the constructor.
     */
    private int mFontSizeSp;

    public VerticalCenterSpan(int fontSizeSp) {
        this(fontSizeSp, Color.BLACK);
    }

    public VerticalCenterSpan(int fontSizeSp, int color) {
        super();
        mFontSizeSp = SystemHelper.sp2px(fontSizeSp);
        mColor = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint paint2 = getCustomTextPaint(paint);
        return (int) paint2.measureText(String.valueOf(text.subSequence(start, end)));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint paint2 = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = paint2.getFontMetricsInt();
        // Shifts the baseline so the text's middle meets the line's middle. With top 0, bottom 60,
        // y 45, ascent -30 and descent 8, the text middle is 34 and the line middle 30, so the
        // text is drawn at 41.
        canvas.drawText(String.valueOf(text.subSequence(start, end)), x, y - ((y + fm.descent + y + fm.ascent) / 2f - (top + bottom) / 2f), paint2);
    }

    // 获取自定义paint
    private Paint getCustomTextPaint(Paint srcPaint) {
        Paint paint = new Paint(srcPaint);
        paint.setTextSize(mFontSizeSp);
        paint.setColor(mColor);
        return paint;
    }
}
