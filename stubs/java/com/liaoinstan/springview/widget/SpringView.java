// Stand-in for SpringView's com.liaoinstan.springview.widget.SpringView: holds the content view; pulled down at the
// top it reveals the header and calls onRefresh, pulled up at the end it reveals the footer and calls onLoadmore.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * The SpringView library reads its type, give and header settings from XML attributes and offers
 * setType, setGive and callFresh. This stub uses attrs only as FrameLayout does and has none of
 * those methods. It always moves the content together with the header or footer, as the library's
 * FOLLOW type does, and it never overlaps them.
 */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final FrameLayout headerBox, footerBox;
    private final int touchSlop, defaultLimit;
    private BaseHeader header, footer;
    private View headerView, footerView;
    private OnFreshListener listener;
    private boolean enable = true;
    /** 1 while the header is dragged, -1 for the footer, 0 otherwise. */
    private int dragging;
    private boolean busy, pastLimit;
    private float downY;
    private int offset;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultLimit = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerBox = new FrameLayout(context);
        footerBox = new FrameLayout(context);
        headerBox.setVisibility(INVISIBLE);
        footerBox.setVisibility(INVISIBLE);
        addView(headerBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footerBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setHeader(BaseHeader header) {
        this.header = header;
        headerView = attach(header, headerBox);
    }

    public void setFooter(BaseHeader footer) {
        this.footer = footer;
        footerView = attach(footer, footerBox);
    }

    private View attach(BaseHeader handler, FrameLayout box) {
        box.removeAllViews();
        View view = handler.getView(LayoutInflater.from(getContext()), box);
        if (view != box && view.getParent() == null) {
            box.addView(view);
        }
        return view;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Turns pulling on or off. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Ends a refresh or load and hides header and footer. */
    public void onFinishFreshAndLoad() {
        if (busy) {
            busy = false;
            BaseHeader handler = offset > 0 ? header : footer;
            if (handler != null) {
                handler.onFinishAnim();
            }
        }
        moveTo(0);
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerBox && child != footerBox) {
                return child;
            }
        }
        return null;
    }

    /** Whether view or a shown descendant can still scroll in direction (negative: up). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag once the finger has moved far enough the way the content can't scroll. */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && header != null && !canScroll(content(), -1)) {
            dragging = 1;
        } else if (dy < -touchSlop && footer != null && !canScroll(content(), 1)) {
            dragging = -1;
        } else {
            return false;
        }
        downY = y;
        pastLimit = false;
        if (dragging > 0) {
            header.onPreDrag(headerView);
        } else {
            footer.onPreDrag(footerView);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || busy) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return dragging != 0 || startDrag(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enable || busy) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0 || startDrag(ev.getY())) {
                    int dy = (int) ((ev.getY() - downY) / 2);
                    moveTo(dragging > 0 ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        int direction = dragging;
        dragging = 0;
        if (pastLimit && listener != null) {
            busy = true;
            moveTo(direction * limit(direction > 0 ? headerBox : footerBox));
            if (direction > 0) {
                header.onStartAnim();
                listener.onRefresh();
            } else {
                footer.onStartAnim();
                listener.onLoadmore();
            }
        } else {
            moveTo(0);
        }
    }

    private int limit(View box) {
        return box.getHeight() > 0 ? box.getHeight() : defaultLimit;
    }

    /** Shifts the content by offset (positive shows the header, negative the footer). */
    private void moveTo(int offset) {
        this.offset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        headerBox.setTranslationY(offset - headerBox.getHeight());
        footerBox.setTranslationY(footerBox.getHeight() + offset);
        headerBox.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footerBox.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (offset == 0) {
            pastLimit = false;
            return;
        }
        BaseHeader handler = offset > 0 ? header : footer;
        View view = offset > 0 ? headerView : footerView;
        int distance = Math.abs(offset);
        handler.onDropAnim(view, distance);
        boolean past = distance >= limit(offset > 0 ? headerBox : footerBox);
        if (past != pastLimit && !busy) {
            pastLimit = past;
            handler.onLimitDes(view, !past);
        }
    }
}
