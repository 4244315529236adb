/*
 * Draws a vertical strip of index letters and reports which letter the finger is over. onDraw
 * splits the height evenly among LETTERS and centers each letter horizontally. dispatchTouchEvent
 * maps the touch Y position to the same slots and calls the listener with the letter while
 * pressing or moving, and calls onNoChooseLetter when the touch ends or is canceled.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.lifes.talvolix.R;

public class SideBar extends View {

    // 右侧导航条字母
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Orange antialiased fill-and-stroke text at 40 px, set once in init and used for every
     * letter.
     */
    private final Paint mPaint = new Paint();
    private OnLetterChangedListener mOnLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.orange));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2F);
        mPaint.setTextSize(40F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight(); // 右侧导航栏总高度
        int width = getWidth(); // 右侧导航栏总宽度
        // Integer division, so slots are equal and any remainder stays empty at the bottom. For
        // example, a height of 560 split over 27 letters gives 20 px per slot.
        int singleHeight = height / LETTERS.length; // 平均分配每个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {

            // width / 2 is integer division before half the measured text width is subtracted, so
            // the letter is centered to within one pixel.
            float xPos = width / 2 - mPaint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i. With 20 px slots, "#" is drawn at y 20
            // and "Z" at y 540.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 计算移动到当前的位置
        int index = (int) (event.getY() / getHeight() * LETTERS.length);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (index > -1 && index < LETTERS.length) {
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onChooseLetter(LETTERS[index]);
                    }
                }

                // Redraws on press, but not on move, because the letters drawn do not depend on
                // the touch.
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (index > -1 && index < LETTERS.length) {
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onChooseLetter(LETTERS[index]);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Only ACTION_UP and ACTION_CANCEL report that no letter is chosen. Other actions reach no branch.
                if (mOnLetterChangedListener != null) {
                    mOnLetterChangedListener.onNoChooseLetter();
                }

                invalidate();
                break;
        }
        // Always claims the event, so this view gets the whole gesture and nothing beneath it
        // receives these touches.
        return true;

    }

    /**
     * The listener is optional. With none set, touches are still consumed but nothing is reported.
     */
    public SideBar setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.mOnLetterChangedListener = listener;
        return this;
    }


    public interface OnLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }
}
