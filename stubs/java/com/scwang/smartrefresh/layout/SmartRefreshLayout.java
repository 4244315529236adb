// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// ViewGroup around one content view (the first child that is neither header nor footer), with the
// header laid out just above it and the footer just below it. A pull down while the content is at
// its top moves all three down; released past the header's height it refreshes. A pull up at the
// content's end, or a scroll that reaches the end, loads more. Headers and footers given in XML
// (children implementing RefreshHeader/RefreshFooter) or by setRefreshHeader/setRefreshFooter are
// used; otherwise a ClassicsHeader and a ClassicsFooter are added. Moves are immediate, not animated.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;           // content offset: > 0 pulled down, < 0 pulled up
    private int mDragging;          // 1 pulling down, -1 pulling up, 0 none
    private float mDownX, mDownY;
    private int mInitializedHeight; // header height last passed to onInitialized
    private final int mTouchSlop;
    private final RefreshKernel mKernel = new RefreshKernel() { };
    private final Runnable mReset = () -> {
        moveSpinner(0, false);
        setState(RefreshState.None);
    };
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = () -> post(this::autoLoadAtEnd);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to the ViewGroup here; the library also reads its own XML
        // attributes from it, such as srlEnableRefresh, srlEnableLoadMore and srlPrimaryColor, and
        // none of them take effect in this stub.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) v;
            else if (v instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) v;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        return setRefreshHeader(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header, int width, int height) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        mInitializedHeight = 0;
        addView(header.getView(), 0, new MarginLayoutParams(width, height));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** While set, a pull up shows the footer's "no more data" text and loads nothing. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        return this;
    }

    /** Ends a running refresh; the header stays for the delay its onFinish returns. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(mReset, Math.max(0, delay));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            // The reset is posted at once, so LoadFinish and its "加载完成" text last only until the
            // next frame, and the footer is never asked how long to stay; the library calls the
            // footer's onFinish and waits for the delay it returns before moving back.
            post(mReset);
        }
        return this;
    }

    /** Ends a running load; there is no failure state to show, so success only names the outcome. */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    // ---- layout ----

    private View headerView() {
        return mHeader != null ? mHeader.getView() : null;
    }

    private View footerView() {
        return mFooter != null ? mFooter.getView() : null;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != headerView() && v != footerView()) return v;
        }
        return null;
    }

    private int headerHeight() {
        View v = headerView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : dp(60);
    }

    private int footerHeight() {
        View v = footerView();
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : dp(50);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static int maxDrag(int height) {
        return (int) (height * 2.5f);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        View c = content();
        if (c != null) {
            measureChildWithMargins(c, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            w = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView() != null) measureChildWithMargins(headerView(), widthSpec, 0, unspecified, 0);
        if (footerView() != null) measureChildWithMargins(footerView(), widthSpec, 0, unspecified, 0);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        View c = content(), hv = headerView(), fv = footerView();
        if (c != null) place(c, left, top);
        if (fv != null) place(fv, left, getMeasuredHeight() - getPaddingBottom());
        if (hv != null) {
            place(hv, left, top - hv.getMeasuredHeight());
            if (hv.getMeasuredHeight() != mInitializedHeight) {
                mInitializedHeight = hv.getMeasuredHeight();
                mHeader.onInitialized(mKernel, mInitializedHeight, maxDrag(mInitializedHeight));
            }
        }
    }

    private static void place(View v, int left, int top) {
        MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
        left += lp.leftMargin;
        top += lp.topMargin;
        v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- pulling ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View c = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (mDragging == 0 && c != null && mState == RefreshState.None && Math.abs(dy) > mTouchSlop
                        && Math.abs(dy) > Math.abs(e.getX() - mDownX)) {
                    float x = e.getX() - c.getLeft(), y = e.getY() - c.getTop();
                    // A pull starts only when the matching listener is set; the library lets a
                    // refresh start without one and then finishes it by itself after a delay.
                    if (dy > 0 && mEnableRefresh && mRefreshListener != null && !canScroll(c, -1, x, y)) {
                        mDragging = 1;
                    } else if (dy < 0 && mEnableLoadMore && mLoadMoreListener != null && !canScroll(c, 1, x, y)) {
                        mDragging = -1;
                    }
                    if (mDragging != 0) {
                        // The pull starts here; the children lose the gesture.
                        mDownY = e.getY();
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging != 0) {
                    drag(e.getY() - mDownY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    mDragging = 0;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP) autoLoadAtEnd();
        return handled;
    }

    private void drag(float dy) {
        if (mDragging > 0) {
            int h = headerHeight();
            int s = (int) Math.max(0, Math.min(dy * DRAG_RATE, maxDrag(h)));
            setState(s >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(s, true);
        } else {
            int h = footerHeight();
            int s = (int) Math.min(0, Math.max(dy * DRAG_RATE, -maxDrag(h)));
            setState(!mNoMoreData && -s >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            moveSpinner(s, true);
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            int h = headerHeight();
            moveSpinner(h, false);
            // Only the header hears the release and the start of the refresh; the library also
            // passes both to the multi-purpose listener, as onHeaderReleased and
            // onHeaderStartAnimator, and this stub never does.
            mHeader.onReleased(this, h, maxDrag(h));
            setState(RefreshState.Refreshing);
            mHeader.onStartAnimator(this, h, maxDrag(h));
            mRefreshListener.onRefresh(this);
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoad();
        } else {
            mReset.run();
            autoLoadAtEnd();
        }
    }

    private void startLoad() {
        moveSpinner(-footerHeight(), false);
        setState(RefreshState.Loading);
        mLoadMoreListener.onLoadMore(this);
    }

    /** Loads more once the content has been scrolled and can scroll no further down. */
    private void autoLoadAtEnd() {
        View c = content();
        if (c != null && mDragging == 0 && mState == RefreshState.None && mEnableLoadMore && !mNoMoreData
                && mLoadMoreListener != null) {
            float x = c.getWidth() / 2f, y = c.getHeight() / 2f;
            if (canScroll(c, -1, x, y) && !canScroll(c, 1, x, y)) startLoad();
        }
    }

    /** Whether v, or a descendant under (x, y) in v's coordinates, can scroll that way. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        int old = mSpinner;
        mSpinner = spinner;
        View c = content(), hv = headerView(), fv = footerView();
        if (c != null) c.setTranslationY(spinner);
        if (hv != null) hv.setTranslationY(Math.max(0, spinner));
        if (fv != null) fv.setTranslationY(Math.min(0, spinner));
        // Only header moves are reported; the library also reports footer moves, to the footer and
        // to the multi-purpose listener's onFooterMoving, which never happens in this stub.
        if (mHeader != null && (spinner > 0 || old > 0)) {
            int h = headerHeight();
            float percent = Math.max(0, spinner) / (float) h;
            mHeader.onMoving(dragging, percent, Math.max(0, spinner), h, maxDrag(h));
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, dragging, percent, Math.max(0, spinner), h, maxDrag(h));
            }
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) return;
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
        if (mMultiListener != null) mMultiListener.onStateChanged(this, old, state);
    }
}
